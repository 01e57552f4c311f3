/*
 * Lets the user sign in with QQ or WeChat once an agreement box is ticked, then stores the
 * server's result and reports it back. Each button first sets loginType; without agreement the box
 * shakes and a dialog opens, and its confirm re-clicks the same button. QQ goes through the SDK
 * login, onActivityResult, qqLoginListener, loginWithQq for the profile and then
 * requestServerLogin. WeChat sends an auth request and waits for an EB_WxLoginCode event, which
 * drives loginWithWx. Both server calls end in onLoginSuccess, which persists the result, calls
 * the callback given to start and finishes.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import repository.ApiRepository
import com.google.gson.Gson
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.evdador.metronomer.R
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.bean_metronomer.ApiResponse
import com.evdador.metronomer.bean_metronomer.LoginBean
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.bean_metronomer.QQLogin
import com.evdador.metronomer.bean_metronomer.QQTokenInfo
import com.evdador.metronomer.bean_metronomer.event.EB_WxLoginCode
import com.evdador.metronomer.databinding.ActivityLoginBinding
import com.evdador.metronomer.net_metronomer.ApiObserver
import com.evdador.metronomer.utils_metronomer.AppUtil
import com.evdador.metronomer.utils_metronomer.LiveDataBus
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ToastUtil
import app.dialog.LoginAgreementDialog
import app.dialog.TipDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity<ActivityLoginBinding>() {


    /**
     * 1 means QQ and 2 means WeChat; it stays 0 until a button is tapped. AgreementAcceptListener
     * reads it to pick which button to re-click, and onLoginSuccess saves it and passes loginType
     * == 2 into the stored bean.
     */
    var loginType: Int = 0

    private val agreementDialog: LoginAgreementDialog by lazy {
        LoginAgreementDialog(this, AgreementAcceptListener(this))
    }

    override fun initData() {
        setupToolbar(binding.toolbar.toolbar, "登录")

        // Pairs each bracketed title in readView with the listener at the same list index: privacy
        // first, then the user agreement.
        AppUtil.showTextViewLightRecord(this, binding.readView, arrayListOf("《隐私政策》", "《用户协议》"), arrayListOf(
            View.OnClickListener { v ->
                onPrivacyClick(this, v)
            },
            View.OnClickListener { v ->
                onAgreementClick(this, v)
            }
        ))

        // Reads the loginType saved by the last successful login. 1 marks the QQ button and 2 the
        // WeChat button as last used; 0 (never logged in) or any other value leaves both labels
        // unchanged.
        val lastLoginType = SpUtils.getInt("spKeyLoginLast", 0)
        when (lastLoginType) {
            1 -> {
                binding.tvLoginQq.text = "QQ一键登录(上次登录)"
            }

            2 -> {
                binding.tvLoginWx.text = "微信一键登录(上次登录)"
            }

            else -> {

            }
        }
    }

    override fun initView() {
        // This registration lets onEventMainThread receive the WeChat code, and onDestroy
        // unregisters it, so the two calls must stay paired.
        EventBus.getDefault().register(this)
    }

    override fun initListener() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.tvLoginQq.setOnClickListener { v ->
            onQqLoginClick(this, anim, v)
        }
        binding.tvLoginWx.setOnClickListener { v ->
            onWxLoginClick(this, anim, v)
        }
        binding.aggreeView.setOnClickListener { v ->
            onAgreeClick(this, v)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the QQ login result back to the Tencent SDK, which reports it to qqLoginListener;
        // without this call the QQ path never reaches onComplete.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
    }

    private val qqLoginListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            showLoading("登录中...")
            // The response is read as JSON into QQTokenInfo. The token and openid are set on the
            // shared Tencent instance before loginWithQq runs, because that method builds UserInfo
            // from the instance's qqToken.
            val tokenInfo = Gson().fromJson(response.toString(), QQTokenInfo::class.java)
            BaseApplication.tencent!!.setAccessToken(tokenInfo.access_token, tokenInfo.expires_in.toString())
            BaseApplication.tencent!!.setOpenId(tokenInfo.openid)
            loginWithQq(tokenInfo.openid, tokenInfo.access_token)
        }

        // On this path showLoading has not run before onComplete, so error, cancel and warning
        // leave nothing to dismiss.
        override fun onError(e: UiError?) {}

        override fun onCancel() {

        }

        override fun onWarning(code: Int) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Only a real finish clears the shared callback; a destroy for recreation keeps it for the
        // new instance.
        if (isFinishing) statusCallback = null
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so loginWithWx can show loading and
     * observe with this activity as owner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginCode: EB_WxLoginCode) {
        loginWithWx(loginCode.code)
    }

    /**
     * Second QQ step: with the token and openid already set, fetches the QQ profile and forwards
     * it, with the openid and token, to the server login. Loading is expected to be showing
     * already, and only an error here dismisses it.
     */
    fun loginWithQq(openid: String, accessToken: String) {
        val userInfoListener = object : IUiListener {
            override fun onComplete(response: Any?) {
                val login = Gson().fromJson(response.toString(), QQLogin::class.java)
                requestServerLogin(openid, login, accessToken)
            }

            override fun onError(e: UiError?) {
                dismissLoading()
            }

            override fun onCancel() {

            }

            override fun onWarning(code: Int) {

            }
        }
        val userInfo = UserInfo(this, BaseApplication.tencent!!.qqToken)
        userInfo.getUserInfo(userInfoListener)
    }

    /**
     * Exchanges the WeChat auth code for a LoginBean on the server, observing the result with this
     * activity as lifecycle owner.
     */
    private fun loginWithWx(code: String) {
        showLoading("登录中...")
        ApiRepository.loginByWxCode(this, code)
            .observe(this, object : ApiObserver<LoginBean>() {
                override fun onSuccess(result: ApiResponse<LoginBean>?) {
                    // Only a non-null response with non-null data reaches onLoginSuccess; without
                    // data the loading is dismissed.
                    result?.let { res ->
                        res.data?.let { onLoginSuccess(it) } ?: dismissLoading()
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    dismissLoading()
                    TipDialog(this@LoginActivity).setTitleAndContent("登录提示", msg.toString())
                        .setButtonTexts("知道了").show()
                }
            })
    }

    /**
     * Saves the bean under spKeyLoginBean and loginType under spKeyLoginLast, which initData reads
     * next time to label the button. It greets VIP and other users differently, passes the VIP
     * flag to the start callback, posts DATA_FRESH through LiveDataBus and closes the screen.
     */
    private fun onLoginSuccess(bean: LoginBean) {
        dismissLoading()
        val infoBean = LoginUserInfoBean(
            bean.isVIP,
            loginType == 2,
            bean.memberId,
            bean.openId,
            bean.wx.nickname,
            bean.wx.headimgurl,
            bean.v_t
        )
        SpUtils.put<LoginUserInfoBean>("spKeyLoginBean", infoBean)
        SpUtils.put("spKeyLoginLast", loginType)
        if (infoBean.isVIP) {
            ToastUtil.showToast(this, "尊敬的VIP会员，欢迎回来")
        } else {
            ToastUtil.showToast(this, "登录成功")
        }
        statusCallback?.onLoginResult(infoBean.isVIP)
        LiveDataBus.with("DATA_FRESH").postStickyData("DATA_FRESH")

        finish()
    }

    /**
     * Handled the same way as loginWithWx, but sends the QQ openid, profile and token.
     */
    private fun requestServerLogin(openid: String, login: QQLogin, accessToken: String) {
        ApiRepository.loginByQq(openid, login, accessToken)
            .observe(this, object : ApiObserver<LoginBean>() {
                override fun onSuccess(result: ApiResponse<LoginBean>?) {
                    result?.let { res ->
                        res.data?.let { onLoginSuccess(it) } ?: dismissLoading()
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    dismissLoading()
                    TipDialog(this@LoginActivity).setTitleAndContent("登录提示", msg.toString())
                        .setButtonTexts("知道了").show()
                }
            })
    }

    /**
     * onLoginResult receives the VIP flag of a successful login; it is not called on failure.
     */
    interface LoginStatusCallback {

        fun onLoginResult(isVip: Boolean)

    }

    companion object {

        /**
         * Each start replaces the previous callback. It lives in the companion, so it outlives a
         * recreated activity; a login screen that finishes clears it.
         */
        var statusCallback: LoginStatusCallback? = null

        fun start(context: Context, callback: LoginStatusCallback?) {
            statusCallback = callback
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /**
         * loginType is set before the agreement check, so the dialog's confirm knows which button
         * to re-click.
         */
        fun onQqLoginClick(activity: LoginActivity, anim: Animation, v: View) {
            with(activity) {
                loginType = 1
                val isAgreed = binding.aggreeView.isSelected
                if (!isAgreed) {
                    binding.aggreeView.startAnimation(anim)
                    agreementDialog.show()
                    return
                }
                // Login starts only when the SDK instance exists and has no valid session. If a
                // session is already valid, its openid and token go straight to the second step.
                if (BaseApplication.tencent != null && !BaseApplication.tencent!!.isSessionValid) {
                    Tencent.setIsPermissionGranted(true)
                    BaseApplication.tencent?.login(this, "all", qqLoginListener)
                } else if (BaseApplication.tencent != null) {
                    showLoading("登录中...")
                    // A valid session skips the SDK login, so loading is shown here instead of in
                    // qqLoginListener.
                    loginWithQq(BaseApplication.tencent!!.qqToken.openId, BaseApplication.tencent!!.qqToken.accessToken)
                }
            }
        }

        fun onWxLoginClick(activity: LoginActivity, anim: Animation, v: View) {
            with(activity) {
                loginType = 2
                val isAgreed = binding.aggreeView.isSelected
                if (!isAgreed) {
                    binding.aggreeView.startAnimation(anim)
                    agreementDialog.show()
                    return
                }
                // Requests a WeChat auth code with the snsapi_userinfo scope. This activity gets
                // the code only through an EB_WxLoginCode event.
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                BaseApplication.wxApi?.sendReq(req)
            }
        }


        fun onAgreeClick(activity: LoginActivity, v: View) {
            with(activity) {
                // The selected state of aggreeView is the agreement flag that both login handlers
                // check.
                binding.aggreeView.isSelected = binding.aggreeView.isSelected.not()
            }
        }

        fun onPrivacyClick(activity: LoginActivity, v: View) {
            TextShowActivity.startWithType(activity, TextShowActivity.TYPE_PRIVACY)
        }

        fun onAgreementClick(activity: LoginActivity, v: View) {
            TextShowActivity.startWithType(activity, TextShowActivity.TYPE_USER)
        }
    }

}
