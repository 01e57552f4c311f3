/*
 * Opens a screen where the user can let this app auto-start or keep running in the background,
 * trying vendor-specific activities before standard settings pages. open chooses a vendor list
 * from the lowercased manufacturer and brand, and every candidate goes through tryStart, which
 * launches only intents the package manager can resolve. Lists stop at the first successful
 * launch. If nothing launched, Android 12+ tries the per-app battery page, and otherwise, or if
 * that also fails, the app details page opens. No result is reported to the caller.
 */
package com.evdador.metronomer.utils_metronomer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import java.util.Locale

/**
 * 厂商“自启动 / 后台耗电保护（白名单）”入口跳转辅助类。
 *
 * 任何入口都不存在时，回落到系统应用详情 / 电池设置。
 */
object BackgroundPowerSettingsHelper {

    /**
     * Action for the per-app battery usage screen, used here only when SDK_INT is at least S.
     */
    private const val ACTION_APP_BATTERY_SETTINGS = "android.settings.APP_BATTERY_SETTINGS"

    /**
     * 依次尝试，任一成功立即返回。
     */
    fun open(context: Context) {
        val pkg = context.packageName
        // Lowercasing makes the substring checks case-insensitive, and matching either brand or
        // manufacturer covers devices where the two differ, e.g. a brand of "Redmi" alone selects
        // the Xiaomi list.
        val brand = Build.BRAND.lowercase(Locale.getDefault())
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.getDefault())

        val started = when {
            manufacturer.contains("huawei") || manufacturer.contains("honor") ||
                brand.contains("huawei") || brand.contains("honor") ->
                tryHuaweiHonor(context, pkg)

            manufacturer.contains("xiaomi") || manufacturer.contains("redmi") ||
                brand.contains("xiaomi") || brand.contains("redmi") ->
                tryXiaomi(context, pkg)

            // Realme and OnePlus are matched on brand only and share the ColorOS candidates.
            manufacturer.contains("oppo") || brand.contains("oppo") ||
                brand.contains("realme") || brand.contains("oneplus") ->
                tryOppo(context)

            else -> false
        }

        // A vendor page is already open, so no generic page is launched on top of it.
        if (started) return

        // Android 12+：尝试标准「应用电池用量」
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val appBattery = Intent(ACTION_APP_BATTERY_SETTINGS).apply {
                // The package:<name> data selects which app's battery page is shown.
                data = Uri.parse("package:$pkg")
            }
            if (tryStart(context, appBattery)) return
        }

        // 最后：应用详情
        openApplicationDetails(context, pkg)
    }

    /**
     * Last resort; failures are swallowed because nothing further is left to try.
     */
    private fun openApplicationDetails(context: Context, pkg: String) {
        try {
            context.startActivity(
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", pkg, null)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        } catch (_: Exception) {
            // 静默失败
        }
    }

    private fun tryStart(context: Context, intent: Intent): Boolean {
        return try {
            // NEW_TASK is needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Resolving with MATCH_DEFAULT_ONLY first means absent vendor components return false
            // without calling startActivity; any exception, such as a SecurityException from a
            // non-exported activity, also becomes false so the next candidate is tried.
            if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                context.startActivity(intent)
                true
            } else false
        } catch (_: Exception) {
            false
        }
    }

    /**
     * 华为 / 荣耀：耗电明细、启动管理等常见页面，依次尝试多个候选。
     */
    private fun tryHuaweiHonor(context: Context, pkg: String): Boolean {
        // Startup-management screens come first; the last two entries target the same power detail
        // activity and differ only in the extra key ("packageName" vs "pkg_name") carrying the
        // package name.
        val candidates = listOf(
            Intent().apply {
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity",
                )
            },
            Intent().apply {
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                )
            },
            Intent().apply {
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.power.ui.HwPowerConsumeManageDetailActivity",
                )
                putExtra("packageName", pkg)
            },
            Intent().apply {
                component = ComponentName(
                    "com.huawei.systemmanager",
                    "com.huawei.systemmanager.power.ui.HwPowerConsumeManageDetailActivity",
                )
                putExtra("pkg_name", pkg)
            },
        )
        // any() short-circuits, so candidates after the first one that starts are never resolved
        // or launched.
        return candidates.any { tryStart(context, it) }
    }

    /**
     * None of these candidates is given the package name.
     */
    private fun tryOppo(context: Context): Boolean {
        val candidates = listOf(
            Intent().apply {
                component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.permission.startup.StartupAppListActivity",
                )
            },
            Intent().apply {
                component = ComponentName(
                    "com.coloros.safecenter",
                    "com.coloros.safecenter.startupapp.StartupAppListActivity",
                )
            },
            Intent().apply {
                component = ComponentName(
                    "com.oppo.safe",
                    "com.oppo.safe.permission.startup.StartupAppListActivity",
                )
            },
        )
        return candidates.any { tryStart(context, it) }
    }

    private fun tryXiaomi(context: Context, pkg: String): Boolean {
        // The label is added to two candidates only when non-empty; if the lookup fails, the empty
        // string simply omits that extra.
        val label = try {
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        } catch (_: Exception) {
            ""
        }

        // 性能模式 / 隐藏应用等，这里给出多组候选
        val candidates = listOf(
            Intent().apply {
                // setClassName fixes an explicit target, the same as the ComponentName form in the
                // other vendor lists.
                setClassName(
                    "com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity",
                )
                putExtra("package_name", pkg)
                if (label.isNotEmpty()) {
                    putExtra("package_label", label)
                }
            },
            Intent().apply {
                // 隐藏/性能相关
                setClassName(
                    "com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity",
                )
            },
            Intent().apply {
                setClassName(
                    "com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.PowerHideModeActivity",
                )
            },
            Intent().apply {
                // Security-center candidates follow the powerkeeper ones and pass the package
                // name; only the last also carries the label.
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.powercenter.legacypowerrank.PowerDetailActivity",
                )
                putExtra("package_name", pkg)
            },
            Intent().apply {
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.powercenter.powerui.PowerDetailActivity",
                )
                putExtra("package_name", pkg)
            },
            Intent().apply {
                // 安全中心应用详情入口
                setClassName(
                    "com.miui.securitycenter",
                    "com.miui.appmanager.ApplicationsDetailsActivity",
                )
                putExtra("package_name", pkg)
                if (label.isNotEmpty()) {
                    putExtra("package_label", label)
                }
            },
        )
        return candidates.any { tryStart(context, it) }
    }
}
