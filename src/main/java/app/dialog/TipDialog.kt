/*
 * A confirmation dialog anchored to the bottom of the screen, with a title, a content text and
 * confirm and cancel buttons. Callers set it up through setters that each return the same dialog,
 * so calls can be chained. The button clicks are wired in onCreate: cancel only closes the dialog,
 * while confirm notifies the stored listener and then closes.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import listener.ConfirmListener
import app.preset.BaseBindingDialog
import com.evdador.metronomer.databinding.DialogTipBinding
import com.evdador.metronomer.utils_metronomer.ConvertUtil

class TipDialog(context: Context) :
    BaseBindingDialog<DialogTipBinding>(context, BaseBindingDialog.DialogGravity.BOTTOM) {

    /**
     * This may stay null, in which case confirm just closes the dialog.
     */
    private var clickListener: ConfirmListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.dialogCancel.setOnClickListener { v: View -> this.onCancelClick(v) }
        binding.dialogConfirm.setOnClickListener { v: View -> this.onConfirmClick(v) }
    }

    fun setTitleAndContent(title: String, content: String): TipDialog {
        binding.dialogTip.text = title
        binding.dialogContent.text = content
        return this
    }


    private fun onCancelClick(v: View) {
        closeDialog()
    }


    private fun onConfirmClick(v: View) {
        // The listener is called before closeDialog, so it runs while the dialog is still open.
        clickListener?.onConfirm()
        closeDialog()
    }

    fun setDialogClickListener(dialogClickListener: ConfirmListener): TipDialog {
        clickListener = dialogClickListener
        return this
    }

    fun setButtonTexts(
        confirmText: String? = null,
        cancelText: String? = null,
    ): TipDialog {
        // Without a cancel button the confirm button takes the rounded corners alone
        if (TextUtils.isEmpty(cancelText)) {
            binding.dialogCancel.visibility = View.GONE
            binding.centerView.visibility = View.GONE
            binding.dialogConfirm.shapeDrawableBuilder
                .setTopRadius(ConvertUtil.dip2px(context, 10f))
                .setBottomRadius(ConvertUtil.dip2px(context, 10f))
                .commit()
        } else
            binding.dialogCancel.text = cancelText

        // confirmText is set even when it is null, so calling with the defaults clears the confirm
        // label.
        binding.dialogConfirm.text = confirmText
        return this
    }

    /**
     * Unlike setButtonTexts, this always leaves the cancel button visible and keeps the corner
     * radii as they are.
     */
    fun setButtonText(cancelText: String, confirmText: String): TipDialog {
        binding.dialogCancel.text = cancelText
        binding.dialogConfirm.text = confirmText
        return this
    }

}
