/*
 * Runs the app's launch screen. initView runs twice on first launch: once to show the consent
 * dialog, and again after the user agrees, when the stored flag sends it to the normal path. That
 * path starts the SDKs and picks a countdown length depending on whether a splash ad is shown. It
 * also calls loadConfig, which writes server config, free-use counts and VIP state into SpUtils;
 * nothing waits for these requests before the countdown ends. When the countdown finishes,
 * MainActivity starts and the splash closes.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.content.Intent
import android.text.TextUtils
import app.dialog.PrivacyPolicyDialog
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.bean_metronomer.ApiResponse
import com.evdador.metronomer.bean_metronomer.AppInfo
import com.evdador.metronomer.bean_metronomer.FreeCountBean
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.bean_metronomer.UserBean
import com.evdador.metronomer.databinding.ActivitySplashBinding
import com.evdador.metronomer.manager_metronomer.PausableCountDown
import com.evdador.metronomer.manager_metronomer.VipManager
import com.evdador.metronomer.net_metronomer.ApiObserver
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.LogUtil
import com.evdador.metronomer.utils_metronomer.SpUtils
import sdk.SdkInitializer
import ad.SplashAdManager
import listener.ConfirmListener
import repository.ApiRepository

/**
 * 首先检查隐私政策是否已经确认
 * 调起隐私政策弹窗，同意后初始化SDK
 * 初始化完成后，检查广告开关，尝试显示开屏广告
 * 内置倒计时逻辑
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Set by each startCountDown call and read by onDestroy.
     */
    private var countDownTimer: PausableCountDown? = null

    override fun initView() {
        // Defaults to true, so a fresh install always sees the consent dialog first.
        if (SpUtils.getBoolean("spKeyFirstSplash", true)) {
            PrivacyPolicyDialog(this).setListener(object : ConfirmListener{
                override fun onConfirm() { // 同意隐私政策后初始化SDK
                    // The flag is cleared before initView is called again; otherwise the second
                    // pass would show the dialog again and never reach the ad and countdown path.
                    SpUtils.put("spKeyFirstSplash", false)
                    SdkInitializer.initSdkWithConsent()
                    initView()
                }
                // Declining closes the splash, so neither the SDKs nor MainActivity are started.
                override fun onCancel() { finish() }
            })
                .show()
        } else {
            // 广告
            SdkInitializer.initSdk()
            // With an ad, the countdown only starts from the ad callback and runs 500 ms; without
            // one it starts right away and runs 2000 ms.
            if (VipManager.shouldShowAd()) {
                SplashAdManager.showSplashAd(this, this, binding.frameLayout,
                    object : SplashAdManager.SplashAdListener{
                        override fun onResult(msg: String?, code: Int?) {
                            LogUtil.i("开屏广告回调: $msg, code=$code")
                            // The countdown starts whatever msg and code are, so a failed or
                            // skipped ad still leads on to MainActivity.
                            startCountDown(500)
                        }
                    })
            } else {
                LogUtil.i("广告开关关闭或为VIP，不展示开屏广告")
                startCountDown(2000)
            }
            // Runs in parallel with the ad or countdown; results that arrive later only affect
            // what is stored.
            loadConfig()
        }
    }

    fun startCountDown(millis: Long) {
        // Ticks every tenth of the total, e.g. 2000 ms ticks every 200 ms and 500 ms every 50 ms.
        // onTick does nothing, so only the finish matters.
        countDownTimer = SplashCountDownTimer(millis, this, millis / 10)
        countDownTimer?.resume()
    }

    /**
     * Keeps a reference to the activity so the finish callback can start the next screen.
     */
    class SplashCountDownTimer(
        millis: Long,
        private val activity: SplashActivity,
        interval: Long
    ) : PausableCountDown(millis, interval) {

        override fun onFinish() {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            // Finishing the splash removes it from the back stack, so Back in MainActivity does
            // not return here.
            activity.finish()
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    private fun loadConfig() {
        // 免费次数
        val freeCount = ApiRepository.freeCount()
        freeCount.observe(this,object : ApiObserver<FreeCountBean>(){
            override fun onSuccess(response: ApiResponse<FreeCountBean>?) {
                val freeCountBean = response?.data
                // A missing body leaves all stored counts as they were.
                if (freeCountBean == null) return
                // 时间戳转日期
                val dateTime = DateUtil.getDateString(SpUtils.getLong("spKeyFreeCountTime"), "yyyy-MM-dd")
                // Compares the calendar day of the last saved server timestamp with the new one.
                // On the same day the local counts are kept, including any already used up. On a
                // new day all four values are overwritten with the server's counts.
                if (dateTime == DateUtil.getDateString(freeCountBean.responseTimestamp, "yyyy-MM-dd")) {
                    LogUtil.i("免费次数 freeCountBean=$freeCountBean")
                } else {
                    SpUtils.put("spKeyFreeCountTime", freeCountBean.responseTimestamp)
                    SpUtils.put("spKeyFreeCount", freeCountBean.times)
                    SpUtils.put("spKeyFreeCountVideo", freeCountBean.videoTimes)
                    SpUtils.put("spKeyFreeCountGift", freeCountBean.giftTimes)
                    LogUtil.i("免费次数 更新次数 freeCountBean=$freeCountBean")
                }
            }
            // Errors are ignored, so the previously stored counts and flags stay in effect.
            override fun onError(code: Int, msg: String?) {
            }
        })
        // 广告开关
        val appInfo = ApiRepository.appInfo()
        appInfo.observe(this,object : ApiObserver<AppInfo>(){
            override fun onSuccess(response: ApiResponse<AppInfo>?) {
                val data = response?.data
                if(data!=null) {
                    LogUtil.i("获取广告开关接口onSuccess 评论=" + data.aBoolean + " 广告=" + data.aBooleanAd + " ")
                    SpUtils.put("spKeyBooleanAd",data.aBooleanAd)
                    SpUtils.put("spKeyBooleanComment",data.aBoolean)
                }
            }
            override fun onError(code: Int, msg: String?) {
            }
        })

        // 是否VIP
        val spKeyLoginBean = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginUserInfoBean::class.java)
        // The VIP refresh runs only for a stored login that has both a memberId and an openId.
        if(spKeyLoginBean!=null && !TextUtils.isEmpty(spKeyLoginBean.memberId) && !TextUtils.isEmpty(spKeyLoginBean.openId)) {
            val userInfo = ApiRepository.userInfo(spKeyLoginBean.memberId)
            userInfo.observe(this,object : ApiObserver<UserBean>(){
                override fun onSuccess(response: ApiResponse<UserBean>?) {
                    var data = response?.data
                    if(data!=null) {
                        // Only isVIP and v_t are copied onto the stored bean; its other fields are
                        // written back unchanged under the same key.
                        spKeyLoginBean.isVIP = data.isVIP
                        spKeyLoginBean.v_t = data.v_t
                        SpUtils.put("spKeyLoginBean",spKeyLoginBean)
                        LogUtil.i("获取VIP配置接口onSuccess $data === $spKeyLoginBean")
                    }
                }
                override fun onError(code: Int, msg: String?) {
                }
            })
        }
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets any countdown still pending when the splash is destroyed, for example when the
        // user leaves before it ends.
        countDownTimer?.reset()
    }
}
