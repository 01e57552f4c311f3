/*
 * Bottom sheet offering close, log out and account removal. Both action buttons run the same local
 * sign-out, which differs only in its toast text, and then notify the listener registered through
 * the chainable setOnLogClickListener.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import listener.ConfirmListener
import app.preset.BaseBindingDialog
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.databinding.DialogLogoutBinding
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ToastUtil

class LogoutDialog(context: Context) :
    BaseBindingDialog<DialogLogoutBinding>(context, BaseBindingDialog.DialogGravity.BOTTOM) {

    private var logoutListener: ConfirmListener? = null

    fun setOnLogClickListener(listener: ConfirmListener): LogoutDialog {
        logoutListener = listener
        return this
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    /**
     * The listener runs after logout has already cleared the stored login and closed the dialog.
     */
    private fun onLogoutClick(view: View) {
        logout("退出登录")
        logoutListener?.onConfirm()
    }

    private fun onLogoffClick(view: View) {
        logout("注销账号")
        logoutListener?.onConfirm()
    }


    private fun logout(msg: String) {
        val bean = SpUtils.mmkv
            ?.decodeParcelable(
                "spKeyLoginBean",
                LoginUserInfoBean::class.java
            )

        // The stored login bean decides the branch. When one exists and isWxLogin is false, the
        // Tencent session is also logged out. With no stored bean, only the local key is cleared.
        if (bean != null && !bean.isWxLogin) {//取消第三方登录
            BaseApplication.tencent?.logout(context)
        }
        SpUtils.removeKey("spKeyLoginBean")
        ToastUtil.showToast(context, "您已" + msg)
        closeDialog()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setGravity(Gravity.BOTTOM)
        binding.dialogClose.setOnClickListener { view -> this.onCloseClick(view) }
        binding.dialogLogout.setOnClickListener { view -> this.onLogoutClick(view) }
        binding.dialogLogoff.setOnClickListener { view -> this.onLogoffClick(view) }
    }
}
