/*
 * Sets up the SDKs once per process; the consent path reports agreement to UMeng before the shared
 * setup runs.
 */
package sdk

import app.sdk.SdkEntry
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.evdador.metronomer.utils_metronomer.UMengTools
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure

/**
 * Sets up the outside SDKs once the user has agreed to the privacy policy: UMeng, the WeChat API
 * and the QQ handle (handed to BaseApplication for login and pay), and the id SDK.
 */
object SdkInitializer {
    /** App ids are settings, to be replaced with the ids the platforms give this app. */
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"

    private var initialized = false

    fun initSdkWithConsent() {
        UMConfigure.submitPolicyGrantResult(BaseApplication.instance, true)
        initSdk()
    }

    /**
     * Synchronized together with the flag, so concurrent or repeated calls set things up once; the
     * flag is set last, so if a step throws it stays false and the next call starts over.
     */
    @Synchronized
    fun initSdk() {
        if (initialized) return
        val app = BaseApplication.instance
        UMengTools.preInit(app)
        val wxApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)
        // WXAnswerActivity reads this field to hand WeChat's answers back.
        BaseApplication.wxApi = wxApi
        BaseApplication.tencent = Tencent.createInstance(QQ_APP_ID, app)
        SdkEntry.init(app)
        initialized = true
    }
}
