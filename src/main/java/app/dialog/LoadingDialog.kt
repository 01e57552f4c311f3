/*
 * Shows a loading dialog that cannot be cancelled, with an image that starts spinning at
 * construction, and an optional message.
 */
package app.dialog

import android.content.Context
import android.text.TextUtils
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import app.preset.BaseBindingDialog
import com.evdador.metronomer.R
import com.evdador.metronomer.databinding.DialogLoadBinding

/**
 * A null context throws at the !! before the dialog is built.
 */
class LoadingDialog(context: Context?) : BaseBindingDialog<DialogLoadBinding>(
    context!!, BaseBindingDialog.DialogGravity.ALPHA
) {

    init {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val rotateAnimation =
            AnimationUtils.loadAnimation(context, R.anim.rotate_linear)
        rotateAnimation.interpolator = LinearInterpolator()
        binding.loadingDialogImg.startAnimation(rotateAnimation)
    }

    fun setMessage(msg: String?) {
        // Null or empty input leaves the current message in place.
        if (TextUtils.isEmpty(msg)) {
            return
        }
        binding.viewMsg.text = msg
    }
}
