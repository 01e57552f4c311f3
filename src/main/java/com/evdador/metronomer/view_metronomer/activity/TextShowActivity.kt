/*
 * Shows one local HTML page or one tutorial page in a WebView, chosen by an int type passed as an
 * intent extra. The companion starters build that intent, and initView reads the type to set the
 * toolbar title. For the tutorial type, initView also reads a parcelable bean for the title and
 * page path and loads a banner ad. initData uses the stored pageType to pick the URL. It then
 * installs the clients that send payment links to AppUtil and show JavaScript alerts as native
 * dialogs, and sets up the WebView.
 */
package com.evdador.metronomer.view_metronomer.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evdador.metronomer.base_metronomer.BaseActivity
import com.evdador.metronomer.bean_metronomer.KnowledgeBean
import com.evdador.metronomer.databinding.ActivityTextShowBinding
import com.evdador.metronomer.utils_metronomer.AppUtil
import ad.BannerAdHelper

class TextShowActivity : BaseActivity<ActivityTextShowBinding>() {
    /**
     * Also takes 5, the TYPE_WEB value.
     */
    private var pageType = 0//1：隐私政策 2：用户协议 3：会员协议 4：知识教程
    /**
     * Set only for the tutorial type, from the bean's htmlPath; null if the bean is missing.
     */
    private var urlPath: String? = ""
    private val chromeClient: WebChromeClient = TextShowChromeClient()

    /**
     * Created only for the tutorial type; for other types it stays null and the destroy call is
     * skipped.
     */
    private var bannerAd: BannerAdHelper? = null

    override fun initView() {
        // A missing extra is treated as the privacy page.
        pageType = intent.getIntExtra(INTENT_DATA_KEY, TYPE_PRIVACY)
        if (pageType == TYPE_KNOWLEDGE) {
            // From API 33 the typed overload is used; older versions need the untyped call.
            val data: KnowledgeBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(INTENT_BEAN_KEY, KnowledgeBean::class.java)
            } else {
                intent.getParcelableExtra<KnowledgeBean>(INTENT_BEAN_KEY)
            }
            setupToolbar(binding.toolbar.toolbar, data?.title)
            urlPath = data?.htmlPath

            // 横幅广告（知识教程页）
            bannerAd = BannerAdHelper().apply { loadBanner(this@TextShowActivity, binding.bannerView) }
        } else {
            // Any value other than 1 to 3 gets the last title here, including 5 and unknown
            // values.
            val title = when (pageType) {
                TYPE_PRIVACY -> "隐私政策"
                TYPE_USER -> "用户协议"
                TYPE_MEMBER -> "会员协议"
                else -> "心理测试"
            }
            setupToolbar(binding.toolbar.toolbar, title)
        }
    }

    override fun onDestroy() {
        bannerAd?.destroy()
        super.onDestroy()
    }

    override fun initListener() {
    }

    override fun initData() {
        // Type 4 and any value without its own asset fall to the last branch, which loads urlPath
        // only when it is non-null.
        if (pageType == TYPE_PRIVACY) {
            binding.webView.loadUrl("file:///android_asset/agreement/privacy.html")
        } else if(pageType == TYPE_USER) {
            binding.webView.loadUrl("file:///android_asset/agreement/user.html")
        } else if(pageType == TYPE_MEMBER) {
            binding.webView.loadUrl("file:///android_asset/agreement/member.html")
        } else if(pageType == TYPE_WEB) {
            binding.webView.loadUrl("file:///android_asset/agreement/psytest.html")
        } else {
            urlPath?.let { binding.webView.loadUrl(it) }
        }
        binding.webView.webChromeClient = chromeClient
        val webSettings = binding.webView.settings
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                // Alipay app links and WeChat pay links go to AppUtil and return true so the
                // WebView does not try to load the scheme itself.
                if (request?.url.toString().contains("platformapi/startApp")) {
                    AppUtil.webStartAlipay(this@TextShowActivity, request?.url.toString())
                    return true
                } else if (request?.url.toString().startsWith("weixin://wap/pay?")) {
                    AppUtil.webStartWxActivity(this@TextShowActivity, request?.url.toString())
                    return true
                }
                // Every other URL gets the default handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webSettings.javaScriptEnabled = true
        // Fully transparent, so the activity background shows through.
        binding.webView.setBackgroundColor(Color.TRANSPARENT) // 背景色
        // Pages are never served from the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //设置缓存模式
        webSettings.domStorageEnabled = true // 开启DOM storage API 功能
        webSettings.setGeolocationEnabled(true) // 开启地理定位
        webSettings.setSupportZoom(true) // 支持缩放
        webSettings.builtInZoomControls = true // 设置内置缩放控件，若为false，则该WebView不可缩放
        // Pinch zoom still works with the on-screen buttons hidden.
        webSettings.displayZoomControls = false // 隐藏原生的缩放控件
    }

    /**
     * Holds no activity reference; the dialog is built from the WebView's own context.
     */
    internal class TextShowChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            //newProgress是当前加载进度的值
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)

        }

        //webview 加载提示框
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            val builder = AlertDialog.Builder(view.context)
            builder.setMessage(message).setPositiveButton("确定", null)
            builder.setCancelable(false)
            builder.create().show()
            // The alert is confirmed as soon as the dialog appears, so the page's script continues
            // without waiting for a tap. Returning true stops the WebView from showing its own
            // dialog as well.
            result.confirm()
            return true
        }
    }

    companion object {
        /**
         * The same keys are written by the starters below and read in initView.
         */
        val INTENT_DATA_KEY: String = "INTENT_DATA"
        val INTENT_BEAN_KEY: String = "INTENT_DATA_BEAN"
        val TYPE_PRIVACY: Int = 1 // 隐私政策
        val TYPE_USER: Int = 2 // 用户协议
        val TYPE_MEMBER: Int = 3 // 会员协议
        val TYPE_KNOWLEDGE: Int = 4 // 知识教程
        val TYPE_WEB: Int = 5 // 心理测试

        /**
         * Meant for the non-tutorial types; passing TYPE_KNOWLEDGE here sends no bean, so the
         * title and urlPath end up null.
         */
        fun startWithType(context: Context, type: Int) {
            val intent = Intent(context, TextShowActivity::class.java)
            intent.putExtra(INTENT_DATA_KEY, type)
            context.startActivity(intent)
        }

        /**
         * Sends the type and the bean together; initView needs both for a tutorial page.
         */
        fun startWithKnowledge(context: Context, data: KnowledgeBean) {
            val intent = Intent(context, TextShowActivity::class.java)
            intent.putExtra(INTENT_DATA_KEY, TYPE_KNOWLEDGE)
            intent.putExtra(INTENT_BEAN_KEY, data)
            context.startActivity(intent)
        }
    }
}
