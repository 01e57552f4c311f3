/*
 * Shows the user's profile page: the login name, avatar and VIP status read from stored login
 * data, plus rows that open other screens or tools. initData is the single refresh path. It runs
 * on a sticky "DATA_FRESH" event and again after the login, logout and payment screens report
 * back, and each time it re-reads the stored bean rather than using values from the callback. The
 * customer service row copies a string resource to the clipboard. The battery row leads through a
 * guide dialog to this app's system settings page.
 */
package com.evdador.metronomer.view_metronomer.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.dialog.LogoutDialog
import com.evdador.metronomer.R
import com.evdador.metronomer.base_metronomer.BaseFragment
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.databinding.FragmentMainMineBinding
import com.evdador.metronomer.utils_metronomer.BackgroundPowerSettingsHelper
import com.evdador.metronomer.utils_metronomer.DateUtil
import com.evdador.metronomer.utils_metronomer.GlideUtils
import com.evdador.metronomer.utils_metronomer.LiveDataBus
import com.evdador.metronomer.utils_metronomer.SpUtils
import com.evdador.metronomer.utils_metronomer.ToastUtil
import com.evdador.metronomer.view_metronomer.activity.AboutAuthorActivity
import com.evdador.metronomer.view_metronomer.activity.FeedbackActivity
import com.evdador.metronomer.view_metronomer.activity.LoginActivity
import com.evdador.metronomer.view_metronomer.activity.PayActivity
import com.evdador.metronomer.view_metronomer.activity.TextShowActivity
import ad.BannerAdHelper
import listener.ConfirmListener

class MainMineFragment : BaseFragment<FragmentMainMineBinding>() {
    private var loginUser: LoginUserInfoBean? = null

    override fun initData() {
        // A null result, including when SpUtils.mmkv is null, leaves loginUser null and the page
        // in its logged-out state; the avatar click then opens login instead of logout.
        loginUser = SpUtils.mmkv?.decodeParcelable("spKeyLoginBean", LoginUserInfoBean::class.java)
        if (loginUser == null) {
            binding.userName.text = "点击头像登录"
            binding.userIcon.setImageResource(R.drawable.ic_default_icon)
            binding.vipTime.visibility = View.GONE
        } else {
            binding.userName.text = loginUser!!.nickname
            GlideUtils.loadCircleBitmap(requireContext(), loginUser?.headimgurl, binding.userIcon)
            // For a VIP, the text is the stored v_t formatted by DateUtil at day precision; a
            // non-VIP sees a prompt to buy instead. The line is shown in both cases.
            if (loginUser?.isVIP == true) {
                binding.vipTime.text =
                    "VIP到期时间:" + loginUser?.let { DateUtil.getDateString(it.v_t, DateUtil.FORMAT_TYPE_DAY) }
            } else {
                binding.vipTime.text = "点击下方购买VIP"
            }
            binding.vipTime.visibility = View.VISIBLE
        }
    }

    override fun initView() {
        LiveDataBus.with("DATA_FRESH")
            .observerSticky(this, false) {
                initData()

            }
        BannerAdHelper().loadBanner(requireActivity(), binding.bannerView)
        binding.llPower.visibility = View.GONE
    }

    override fun initListener() {

        binding.llPower.setOnClickListener {
            onBatteryLayoutClick(it)
        }


        binding.userIcon.setOnClickListener {
            onUserIconClick(it)
        }


        binding.vipBuy.setOnClickListener {
            onVipBuyClick(it)
        }
        binding.llMeasure.setOnClickListener {
            onMeasureClick(it)
        }
        binding.llAbout.setOnClickListener {
            onAboutClick(it)
        }
        binding.llSuggestion.setOnClickListener {
            onFeedbackClick(it)
        }
        binding.llBatteryManage.setOnClickListener {
            onBatteryManageClick(it)
        }
        binding.llKefu.setOnClickListener {
            onServiceClick(it)
        }

    }

    private fun onBatteryLayoutClick(view: View) {
        showBatteryDialog(activity)
    }

    /**
     * 处理用户图标点击事件
     */
    private fun onUserIconClick(view: View) {
        if (loginUser == null) {
            // 用户未登录，跳转到登录页面
            LoginActivity.start(requireContext(),
                object : LoginActivity.LoginStatusCallback {
                    // The isVip flag is not used; initData re-reads storage to pick up the new
                    // login.
                    override fun onLoginResult(isVip: Boolean) {
                        initData()
                    }
                })
        } else {
            // 用户已登录，显示退出登录对话框
            LogoutDialog(requireContext()).setOnLogClickListener(object : ConfirmListener {
                // Re-reading storage lets the page show whatever login state the dialog left
                // behind.
                override fun onConfirm() {
                    initData()
                }

                override fun onCancel() {
                }
            }).show()
        }
    }

    /**
     * 处理VIP购买点击事件
     */
    private fun onVipBuyClick(view: View) {
        PayActivity.startPayActivity(requireContext(), object : PayActivity.PayResultListener {
            // Refreshes on both success and failure, since initData reads the stored state either
            // way.
            override fun onResult(isSuccess: Boolean) {
                initData()
            }
        })
    }

    /**
     * 处理测量项点击事件
     */
    private fun onMeasureClick(view: View) {
        TextShowActivity.startWithType(
            requireContext(),
            TextShowActivity.TYPE_WEB
        )
    }

    /**
     * 处理关于作者点击事件
     */
    private fun onAboutClick(view: View) {
        val intent = Intent(requireContext(), AboutAuthorActivity::class.java)
        startActivity(intent)

    }

    /**
     * 处理意见反馈点击事件
     */
    private fun onFeedbackClick(view: View) {
        val intent = Intent(requireContext(), FeedbackActivity::class.java)
        startActivity(intent)
    }

    /**
     * 处理电池管理点击事件
     */
    private fun onBatteryManageClick(view: View) {

        // Hands off to BackgroundPowerSettingsHelper; unlike the battery guide dialog, this row
        // opens with no confirmation step.
        BackgroundPowerSettingsHelper.open(requireContext())
    }

    /**
     * 处理客服点击事件
     */
    private fun onServiceClick(view: View) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the kefu_qq string resource as plain text under the label "text", then confirms
        // with a toast.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(
                "text",
                getString(R.string.kefu_qq)
            )
        )
        ToastUtil.showToast(requireContext(), "已复制到剪切板")

    }


    /**
     * 打开应用详情界面
     */
    fun openAppSettings(context: Context) {
        // Opens the system details page for this app's own package; FLAG_ACTIVITY_NEW_TASK lets
        // this start from a Context that is not an Activity.
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
    /**
     * 弹出指导对话框
     */
    fun showBatteryDialog(context: Context?) {

        // Only the positive button acts, by calling onBatterySettingsConfirm; the negative button
        // has no listener and just closes the dialog.
        AlertDialog.Builder(context).setTitle("vivo 手机后台权限设置").setMessage(
            """
            请按以下步骤开启后台权限：
            
            1. 进入「应用信息」
            2. 选择「电量」
            3. 选择「后台耗电管理」
            4. 允许后台高耗电
        """.trimIndent()
        ).setPositiveButton("立即设置") { dialog, which ->
            onBatterySettingsConfirm(dialog, which)
        }.setNegativeButton("取消", null).show()
    }
    /**
     * 对电池管理对话框点击事件的处理逻辑
     */
    private fun onBatterySettingsConfirm(
        dialog: DialogInterface?,
        which: Int
    ) {
        // Ignores dialog and which, so any confirm opens the app details page.
        openAppSettings(requireContext())
    }

}
