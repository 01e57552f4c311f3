/*
 * Groups stateless Android helpers that each act on the passed Context: they open store or
 * settings pages through intents, read the app's label, version and debug flag, and turn parts of
 * a TextView into highlighted clickable spans. Others launch payment or web URLs and report device
 * and locale values. Most intent launches catch exceptions and only print or toast them, so
 * callers get no failure result. intentSetting and webStartWxActivity let exceptions reach the
 * caller.
 */
package com.evdador.metronomer.utils_metronomer

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.evdador.metronomer.R

import java.util.Locale
import java.util.regex.Pattern

/**
 * Task:APP相关工具类
 */
object AppUtil {

    fun ReviewApp(context: Context) {

        try {
            if ("Tencent".lowercase(Locale.ROOT).equals("huawei") || "Tencent".lowercase(Locale.ROOT)
                    .equals("honor")
            ) {
                //华为手机Review
                val intent = Intent("com.huawei.appmarket.intent.action.AppDetail")
                intent.setPackage("com.huawei.appmarket")
                intent.putExtra("APP_PACKAGENAME", "${context.packageName}")
                context.startActivity(intent)
            } else {
                val uri: Uri = Uri.parse("market://details?id=${context.packageName}")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // NEW_TASK lets this start from a non-Activity context such as an Application.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        } catch (e: Exception) {
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    fun getAppName(context: Context): String {
        return try {
            // Any failure reading the label yields an empty string instead of an exception.
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (_: Throwable) {
            ""
        }
    }

    fun getVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        var packageInfo: PackageInfo
        var versionCode = 0
        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // Returns the int versionCode field; 0 remains when the package lookup fails.
            versionCode = packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName'
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    // 跳转App权限管理页面
    fun intentSetting(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package:<name> URI tells the details screen which app to show.
        intent.data = Uri.fromParts("package", context.packageName, null)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun isApkInDebug(context: Context): Boolean {
        return try {
            // FLAG_DEBUGGABLE reflects the manifest's debuggable attribute; any exception reads as
            // false.
            val info: ApplicationInfo = context.applicationInfo
            (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
    }

    // 使TextView部分文字高亮,且点击
    fun showTextViewLightRecord(
        context: Context,
        textView: TextView,
        lightContentList: ArrayList<String>,
        clickList: ArrayList<View.OnClickListener>
    ) {
        // Each lightContentList entry is compiled as a regular expression, not a literal, and
        // pairs with the clickList entry at the same index, so clickList must be at least as long
        // or the index read throws. Every match gets a clickable span and a colorPrimary
        // foreground span over the same range.
        val content: String = textView.text.toString()
        val spannableString = SpannableString(content)
        for (i in lightContentList.indices) {
            val light: String = lightContentList[i]
            val listener: View.OnClickListener? = clickList[i]
            val binPattern = Pattern.compile(light)
            val m = binPattern.matcher(content)
            while (m.find()) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onClick(widget)
                    }
                }, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                    m.start(),
                    m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Text and movement method are reassigned after each match, and LinkMovementMethod
                // is what makes ClickableSpan react to taps; with no match at all, the TextView is
                // left as it was.
                textView.text = spannableString
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun webStartAlipay(context: Context, url: String?) {
        try {
            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // BROWSABLE plus a cleared component means any explicit target named in the URI is
            // dropped, so the intent resolves through activities that accept browser links.
            intent.component = null
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun webStartWxActivity(context: Context, url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // No NEW_TASK flag and no catch here, so a non-Activity context or a missing handler
        // throws to the caller.
        context.startActivity(intent)
    }

    val deviceBrand: String
        get() = Build.BRAND

    fun getIMEI(context: Context?): String {
        return "FIXEDIMEI"
    }

    /**
     * Language code of the default locale only, without country, e.g. "zh".
     */
    val systemLanguage: String
        get() = Locale.getDefault().language

    // 获取手机支持的语言集合
    val systemLanguageList: Array<Locale>
        get() = Locale.getAvailableLocales()

    // 获取设备型号
    val systemModel: String
        get() = Build.MODEL

    // 获取系统版本
    val systemVersion: String
        get() = Build.VERSION.RELEASE


}
