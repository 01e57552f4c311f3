/*
 * Dialog listener for the user-info success dialog: confirming closes the pay screen.
 */
package com.evdador.metronomer.view_metronomer.activity

import listener.ConfirmListener

class PayResultDialogCallback(private val activity: PayActivity) : ConfirmListener {

    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.finish()
    }
}
