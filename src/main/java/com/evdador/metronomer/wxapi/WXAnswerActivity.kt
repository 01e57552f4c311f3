/*
 * Receives WeChat's callbacks: each start or new intent goes to the shared WeChat API, which calls
 * back onReq or onResp on this activity, so subclasses implement only onResp.
 */
package com.evdador.metronomer.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evdador.metronomer.base_metronomer.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * A screen WeChat opens with its answer: the SDK reads the intent and calls onResp, where the
 * subclass hands the answer on. It shows nothing and closes at once.
 */
abstract class WXAnswerActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While wxApi is still null, before the SDKs are set up, nothing is handled, but the
        // screen still closes.
        BaseApplication.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        BaseApplication.wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
}
