/*
 * Dialog listener for the order-query success dialog: confirming closes the pay screen; cancelling
 * does nothing.
 */
package com.evdador.metronomer.view_metronomer.activity

import listener.ConfirmListener

class QueryPayDialogCallback(private val activity: PayActivity) : ConfirmListener {

    override fun onCancel() {
        //do nothing
    }

    override fun onConfirm() {
        activity.finish()
    }
}
