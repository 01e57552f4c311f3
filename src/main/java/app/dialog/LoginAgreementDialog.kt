/*
 * A top-anchored agreement dialog wires everything in init. It makes the two bracketed titles in
 * tvContent clickable, and each title opens TextShowActivity with the privacy or user type.
 * Agreeing calls the optional listener's onConfirm and then dismisses the dialog. Cancelling only
 * dismisses it, with no callback.
 */
package app.dialog

import android.content.Context
import android.view.View
import app.preset.BaseBindingDialog
import app.preset.BaseBindingDialog.DialogGravity
import com.evdador.metronomer.databinding.DialogLoginAgreementBinding
import com.evdador.metronomer.utils_metronomer.AppUtil
import com.evdador.metronomer.view_metronomer.activity.TextShowActivity
import listener.ConfirmListener

class LoginAgreementDialog(context: Context, listener: ConfirmListener?) :
    BaseBindingDialog<DialogLoginAgreementBinding>(context, DialogGravity.TOP) {

    init {
        // The titles and click listeners are matched by position.
        AppUtil.showTextViewLightRecord(
            context,
            binding.tvContent,
            arrayListOf("《隐私政策》", "《用户协议》"),
        arrayListOf(
            View.OnClickListener { _ ->
                TextShowActivity.startWithType(context, TextShowActivity.TYPE_PRIVACY)
            },
            View.OnClickListener { _ ->
                TextShowActivity.startWithType(context, TextShowActivity.TYPE_USER)
            }

        ))
        binding.tvAgrrment.setOnClickListener { listener?.onConfirm();dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
