/*
 * Turns a WeChat login answer into an EventBus event that carries its code.
 */
package com.evdador.metronomer.wxapi

import com.evdador.metronomer.bean_metronomer.event.EB_WxLoginCode
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's answer to the login request (SendAuth); a granted login's code goes on to
 * LoginActivity as EB_WxLoginCode.
 */
class WXEntryActivity : WXAnswerActivity() {

    override fun onResp(resp: BaseResp?) {
        // Denied or cancelled logins and other answer types post nothing, so the listener hears
        // only of a success.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(EB_WxLoginCode(resp.code))
        }
    }
}
