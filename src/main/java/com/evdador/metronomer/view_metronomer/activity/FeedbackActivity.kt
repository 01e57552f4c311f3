/*
 * Collects feedback text and an optional phone number. On submit it reports both through
 * UMengTools under the event key "jiepai-suggest", then thanks the user and closes the screen.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.text.TextUtils
import android.view.View
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityFeedBackBinding
import com.evdador.metronomer.utils_metronomer.ToastUtil
import com.evdador.metronomer.utils_metronomer.UMengTools

class FeedbackActivity: BaseActivity<ActivityFeedBackBinding>() {
    override fun initData() {
        setupToolbar(binding.toolbar.toolbar, "意见反馈")
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.submit.setOnClickListener { v ->
            onSubmitClick(this, v)
        }
    }

    companion object {
        fun onSubmitClick(activity: FeedbackActivity, v: View) {
            val content = activity.binding.content.text.toString()
            // Empty content stops here with a prompt and the screen stays open. The phone field is
            // not checked, so an empty string is passed on as is.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToast(activity, "请填写您的反馈描述")
                return
            }
            val phone = activity.binding.phoneNumber.text.toString()
            UMengTools.mapMobClick(activity, "jiepai-suggest", content, phone)
            ToastUtil.showToast(activity, "您的宝贵意见已提交，感谢您的支持")
            activity.finish()
        }
    }
}
