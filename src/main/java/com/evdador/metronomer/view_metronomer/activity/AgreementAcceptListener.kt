package com.evdador.metronomer.view_metronomer.activity

import app.dialog.LoginAgreementDialog

class AgreementAcceptListener(private val activity: LoginActivity) :
    LoginAgreementDialog.AgreeListener {

    /**
     * This ticks the agreement and replays the click that opened the dialog. Any loginType other
     * than 1 replays the WeChat button.
     */
    override fun onAgree() {
        activity.binding.aggreeView.isSelected = true
        if (activity.loginType == 1) {
            activity.binding.tvLoginQq.performClick()
        } else {
            activity.binding.tvLoginWx.performClick()
        }
    }
}
