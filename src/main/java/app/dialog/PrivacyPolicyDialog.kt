/*
 * A bottom-anchored dialog cannot be cancelled. It shows policy text formatted with the app's name
 * and turns the two bracketed titles into links to TextShowActivity. Each button reports the
 * user's choice to the listener set through setListener and then closes the dialog.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import app.preset.BaseBindingDialog
import app.preset.BaseBindingDialog.DialogGravity
import app.preset.PolicyText
import com.evdador.metronomer.databinding.DialogPrivacyPolicyBinding
import com.evdador.metronomer.utils_metronomer.AppUtil
import com.evdador.metronomer.view_metronomer.activity.TextShowActivity
import listener.ConfirmListener

class PrivacyPolicyDialog (context: Context) : BaseBindingDialog<DialogPrivacyPolicyBinding>(context,
    DialogGravity.BOTTOM
)
{
    private var listener: ConfirmListener? = null
    /**
     * Returns this so the call can be chained. If it is never called, both buttons only close the
     * dialog.
     */
    fun setListener(confirmListener: ConfirmListener):PrivacyPolicyDialog{
        listener = confirmListener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the user has to press one of
        // the two buttons.
        setCancelable(false)


        val appName: String = AppUtil.getAppName(context)
        binding.tvContent.text = PolicyText.formatPolicyText(appName)


        binding.btCancel.setOnClickListener {
            listener?.onCancel()
            closeDialog()
        }
        binding.btSure.setOnClickListener {
            listener?.onConfirm()
            closeDialog()
        }

        // Paired by position: the first title opens the privacy page, the second the user page.
        AppUtil.showTextViewLightRecord ( context, binding.tvContent, arrayListOf("《隐私政策》", "《用户协议》"),
            arrayListOf(View.OnClickListener {
                TextShowActivity.startWithType(context, TextShowActivity.TYPE_PRIVACY)
            },
                View.OnClickListener {
                    TextShowActivity.startWithType(context, TextShowActivity.TYPE_USER)
                }))
    }

}
