/*
 * When the agreement dialog is confirmed, ticks the agreement box and re-clicks the QQ button if
 * loginType is 1, otherwise the WeChat button, so the blocked login resumes.
 */
package com.evdador.metronomer.view_metronomer.activity

import listener.ConfirmListener

class AgreementAcceptListener(private val activity: LoginActivity) :
    ConfirmListener {

    override fun onConfirm() {
        activity.binding.aggreeView.isSelected = true
        if (activity.loginType == 1) {
            activity.binding.tvLoginQq.performClick()
        } else {
            activity.binding.tvLoginWx.performClick()
        }
    }
}
