/*
 * Shows an about screen with four tappable rows and sends each tap to a handler in the companion
 * object, which receives the activity and the tapped view. The update row makes no request and
 * only shows a toast. The privacy and agreement rows open TextShowActivity with a type constant,
 * and the settings row hands off to AppUtil.intentSetting.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.view.View
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.databinding.ActivityAboutAuthorBinding
import com.evdador.metronomer.utils_metronomer.AppUtil
import com.evdador.metronomer.utils_metronomer.ToastUtil

class AboutAuthorActivity : BaseActivity<ActivityAboutAuthorBinding>() {


    override fun initData() {

    }

    override fun initView() {
        setupToolbar(binding.toolbar.toolbar, "关于我们")
    }

    override fun initListener() {
        // 检测更新
        binding.llCheckUpdate.setOnClickListener { v ->
            onCheckUpdateClick(this, v)
        }
        binding.llPrivacy.setOnClickListener { v ->
            onPrivacyClick(this, v)
        }
        // 用户协议
        binding.llAgreement.setOnClickListener { v ->
            onAgreementClick(this, v)
        }
        // 跳转系统设置
        binding.llSetting.setOnClickListener { v ->
            onSettingClick(this, v)
        }
    }

    companion object {
        /**
         * Always answers with the same fixed message, whatever the installed version.
         */
        fun onCheckUpdateClick(activity: AboutAuthorActivity, v: View) {
            ToastUtil.showToast(activity, "当前已经是最新版本")
        }

        /**
         * The privacy and agreement handlers differ only in the type constant passed to
         * TextShowActivity.
         */
        fun onPrivacyClick(activity: AboutAuthorActivity, v: View) {
            TextShowActivity.startWithType(activity, TextShowActivity.TYPE_PRIVACY)
        }

        fun onAgreementClick(activity: AboutAuthorActivity, v: View) {
            TextShowActivity.startWithType(activity, TextShowActivity.TYPE_USER)
        }

        fun onSettingClick(activity: AboutAuthorActivity, v: View) {
            AppUtil.intentSetting(activity)
        }
    }


}
