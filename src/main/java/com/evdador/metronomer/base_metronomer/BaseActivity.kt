/*
 * Base activity for screens backed by a ViewBinding. It pins font scale to 1.0 while attaching the
 * context, and may reset screen density by reflection before inflation. It then builds the content
 * view through the binding delegate and calls initView, initData and initListener in that order.
 * Pause and resume go to MobclickAgent, and resume also restarts both metronome sound pools. One
 * lazily created loading dialog is reused by showLoading and dismissLoading.
 */
package com.evdador.metronomer.base_metronomer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Display
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.dialog.LoadingDialog
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate
import com.evdador.metronomer.R
import com.evdador.metronomer.manager_metronomer.LegacyMetronomeSoundPool
import com.evdador.metronomer.manager_metronomer.MetronomeSoundPool
import com.evdador.metronomer.utils_metronomer.StatusBarUtils
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), ActivityBinding<VB> {


    //自定义加载弹窗
    private var loadingDialog: LoadingDialog? = null


    override fun attachBaseContext(newBase: Context) {
        val scaleFactor =  1.0f
        val configuration = newBase.getResources().getConfiguration()
        // With a font scale of 1.0, text sized in sp ignores the user's system font-size setting
        // for every subclass screen.
        configuration.fontScale = scaleFactor

        // 创建新的上下文并应用字体缩放
        val newContext = newBase.createConfigurationContext(configuration)
        super.attachBaseContext(newContext)

    }

    @SuppressLint("PrivateApi")
    fun getDisplayDensity(): Int {
        // Any failure in the reflective lookup, such as a missing class or method, falls to the
        // catch and ends with the -1 sentinel.
        try {
            // 使用反射获取WindowManager服务
            val windowManagerGlobalClass =
                Class.forName("android.view.WindowManagerGlobal")
            val getWindowManagerServiceMethod =
                windowManagerGlobalClass.getDeclaredMethod("getWindowManagerService")
            getWindowManagerServiceMethod.isAccessible = true
            val windowManager: Any =
                getWindowManagerServiceMethod.invoke(windowManagerGlobalClass)

            // 使用反射获取初始的显示密度
            val getInitialDisplayDensityMethod =
                windowManager.javaClass.getDeclaredMethod("getInitialDisplayDensity", Int::class.javaPrimitiveType)
            getInitialDisplayDensityMethod.isAccessible = true
            // Asks for the initial density of the default display, which is returned as an Int.
            return getInitialDisplayDensityMethod.invoke(windowManager, Display.DEFAULT_DISPLAY) as Int
        } catch (e: Exception) {

        }
        return -1
    }

    open fun setupToolbar(toolbar: Toolbar, title: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val toolbarTitle = toolbar.findViewById<TextView>(R.id.tv_toolbar_title)
        // Toolbars whose layout has a tv_toolbar_title TextView show the title there. Otherwise the title
        // goes to the Toolbar itself.
        if (toolbarTitle == null) {
            toolbar.title = title
        } else {
            toolbarTitle.text = title
        }

        // Navigation clicks go through onBackPressedDispatcher, so any registered back callbacks
        // see the event before the default back handling.
        toolbar.setNavigationOnClickListener {
            //点击处理
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * When getDisplayDensity returns -1, the configuration is left unchanged. Any other value
     * replaces densityDpi on the given context's resources.
     */
    fun applyDisplayDensity(context: Context) {
        val configuration = context.resources.configuration
        val densityDpi = getDisplayDensity()
        if (densityDpi != -1) {
            configuration.densityDpi = densityDpi
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }
    }

    protected val bindingDelegate = ActivityBindingDelegate<VB>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated, so the binding's views are built with the
        // adjusted density.
        applyDisplayDensity(this)

        // The binding must exist before initView, because subclasses read it through the binding
        // property.
        setContentViewWithBinding()
        StatusBarUtils.setStatusBar(this, false, true)
        // 半透明导航栏
        window
            .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView()
        initData()
        initListener()


    }


    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Both sound pools are resumed each time any subclass activity returns to the foreground.
        MetronomeSoundPool.resumeFromPause()
        LegacyMetronomeSoundPool.resumeFromPause()
    }


    /**
     * The dialog is created only on first use. The message is updated even when the dialog is
     * already visible, and show is called only if it is hidden.
     */
    fun showLoading(message: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog?.setMessage(message)
        if (!loadingDialog!!.isShowing) {
            loadingDialog?.show()
        }
    }

    /**
     * 初始化视图
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun initData()

    abstract fun initListener()

    fun dismissLoading() {
        // Any exception thrown by dismiss is caught and printed, so callers can call this at any
        // time without guarding it.
        try {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在 onCreate() 方法的 super.onCreate(savedInstanceState) 后调用此方法，
     * 但不要调用 setContentView()。
     */
    override fun Activity.setContentViewWithBinding() {
        with(bindingDelegate) {
            // with(bindingDelegate) brings the delegate's own member extension into scope, so this
            // call reaches the delegate instead of recursing into this override.
            this@setContentViewWithBinding.setContentViewWithBinding()
        }
    }
    /**
     * This is valid only after setContentViewWithBinding has run in onCreate.
     */
    override val binding: VB
        get() = bindingDelegate.binding
}
