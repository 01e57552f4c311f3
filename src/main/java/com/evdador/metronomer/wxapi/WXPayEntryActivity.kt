/*
 * Passes every WeChat payment result on over EventBus, failures included.
 */
package com.evdador.metronomer.wxapi

import com.evdador.metronomer.bean_metronomer.event.EB_PayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's answer to a payment (PayReq); the answer's code (0 done, -1 failed, -2 cancelled) goes
 * on to PayActivity as EB_PayResult.
 */
class WXPayEntryActivity : WXAnswerActivity() {

    override fun onResp(resp: BaseResp?) {
        // A null answer or any other command type posts nothing; errCode is passed on unchanged.
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(EB_PayResult(resp.errCode))
        }
    }
}
