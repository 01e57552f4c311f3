/*
 * Wraps runtime permission requests for an Activity in a singleton that reports outcomes through
 * PermissionCallback. permissionApplyTip either reports true at once when everything is granted,
 * or shows a TipDialog whose confirm button calls permissionApply. permissionApply asks
 * PermissionRequester and forwards the all-granted flag; on a permanent denial it shows
 * showAlertDialog, which offers the app settings page. The public methods store the Activity in
 * the shared weakReference, and the settings dialog reads that reference back, so it depends on an
 * earlier call having set it. Separate helpers check and request exemption from battery
 * optimizations.
 */
package com.evdador.metronomer.utils_metronomer

import app.dialog.TipDialog
import listener.ConfirmListener

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings

import java.lang.ref.WeakReference

import permission.PermissionRequester
import permission.PermissionResultCallback

/**
 * 权限操作工具类
 */
object PermissionUtil {
    //Activity 使用弱引用
    private var weakReference: WeakReference<Activity>? = null

    /**
     * 权限说明提示弹窗
     * @param activity 当前操作Activity
     * @param permissionsList 权限数组
     */
    private fun showTipDialog(activity: Activity, permissionsList: ArrayList<String>, cb: PermissionCallback) {
        // Cancel reports false here; confirm starts the real request, so in that case the callback
        // fires later from permissionApply.
        val tipDialog = TipDialog(activity)
        tipDialog.setTitleAndContent("温馨提示",
            "储存权限请求说明：\n用于保存录制的节拍音频文件以及后续的调用需要。\n录音权限请求说明：\n用于您在本软件中录制新的音频，并进行进一步的加工需要。")
            .setButtonText("取消", "开启")
            .setDialogClickListener(object : ConfirmListener {
                override fun onCancel() {
                    cb.callback(false)
                }

                override fun onConfirm() {
                    permissionApply(activity, permissionsList, cb)
                }
            }).show()
    }

    /**
     * 弹出弹窗
     * @param activity 当前操作Activity
     * @param permissionsList 权限数组
     */
    internal fun showAlertDialog(activity: Activity, permissionsList: ArrayList<String>, callback: PermissionCallback?) {
        val permissionName = getPermissionName(permissionsList)
        // The dialog cannot be dismissed by back or an outside touch. Confirm opens settings
        // through the Activity held in weakReference and does not invoke the callback; only cancel
        // reports false.
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("提示")
            .setMessage("为了您的正常使用,是否前往设置页打开" + permissionName + "权限")
            .setPositiveButton("确认") { dialog: DialogInterface?, which: Int ->
                PermissionRequester.openPermissionSettings(weakReference!!.get()!!, permissionsList)
            }.setNegativeButton(
                "取消"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                callback?.callback(false)
            }.show()
    }

    /**
     * 检测应用是否在后台运行的权限
     */
    fun checkBackgroundPermission(activity: Activity): Boolean {
        weakReference = WeakReference(activity)
        val powerManager =
            weakReference!!.get()?.getSystemService(Context.POWER_SERVICE) as PowerManager
        // True when this package is already exempt from battery optimizations, as
        // PowerManager.isIgnoringBatteryOptimizations reports.
        return powerManager.isIgnoringBatteryOptimizations(weakReference!!.get()?.packageName)
    }

    /**
     * 得到权限名
     * @param permissions 权限数组
     * @return 权限名
     */
    fun getPermissionName(permissions: List<String>?): String {
        var permissionName = ""
        // Null input is not accepted, since the size check asserts non-null. Each group is added
        // at most once and followed by 、. For example, [CAMERA, RECORD_AUDIO, CAMERA] builds
        // 相机、录音、. Names that match no check add nothing.
        permissionName = if (permissions?.size!! > 0) {
            for (x in permissions!!) {
                if (x.contains("CAMERA") && !permissionName.contains("相机")) {
                    permissionName = "${permissionName}相机、"
                } else if (x.contains("LOCATION") && !permissionName.contains("获取位置")) {
                    permissionName = "${permissionName}获取位置、"
                } else if (x.contains("PACKAGE_USAGE_STATS") && !permissionName.contains("查看使用情况")) {
                    permissionName = "${permissionName}查看使用情况、"
                } else if (x.contains("SYSTEM_ALERT_WINDOW") && !permissionName.contains("悬浮窗")) {
                    permissionName = "${permissionName}悬浮窗、"
                } else if (x.contains("MANAGE_EXTERNAL_STORAGE") || x.contains("READ_EXTERNAL_STORAGE") || x.contains("WRITE_EXTERNAL_STORAGE")) {
                    if (!permissionName.contains("手机储存"))
                        permissionName = "${permissionName}手机储存、"
                } else if (x.contains("RECORD_AUDIO") && !permissionName.contains("录音")) {
                    permissionName = "${permissionName}录音、"
                }
            }
            permissionName
        } else {
            permissionName
        }
        // Drops the trailing 、 left by the last group, turning 相机、录音、 into 相机、录音; when nothing
        // matched, the string is returned unchanged.
        if (permissionName.length > 0) {
            permissionName = permissionName.substring(0, permissionName.length - 1)
        }
        return permissionName
    }

    /**
     * 申请应用在后台运行的权限
     */
    fun permissionApplyBackground(activity: Activity) {
        weakReference = WeakReference(activity)
        // Opens the system prompt for this package's battery exemption; the outcome arrives in the
        // Activity's onActivityResult with request code 1001.
        val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
        intent.data = Uri.parse("package:" + weakReference!!.get()?.packageName)
        weakReference!!.get()?.startActivityForResult(intent, 1001)
    }

    /**
     * 权限申请方法
     * @param activity 当前操作Activity
     * @param permissionsList 权限数组
     */
    fun permissionApply(activity: Activity, permissionsList: ArrayList<String>, callback: PermissionCallback?) {
        weakReference = WeakReference(activity)
        // The outcome comes back later through the anonymous PermissionResultCallback, not as a
        // return value of this call.
        weakReference!!.get()!!.let {
            PermissionRequester.with(it).permission(permissionsList).request(object : PermissionResultCallback {
                override fun onDenied(permissions: List<String?>, never: Boolean) {
                    super.onDenied(permissions, never)
                    // Only a permanent denial leads to the settings dialog; any other denial reports
                    // false at once.
                    if (never) {
                        //如果是被永久拒绝就弹窗提示前往设置页面
                        showAlertDialog(weakReference!!.get()!!, permissionsList, callback)
                    } else {
                        callback?.callback(false)
                    }
                }

                // Only the all flag is passed on; the list of granted permissions is not
                // forwarded.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    callback?.callback(all)
                }
            })
        }
    }

    fun permissionApplyTip(
        activity: Activity,
        permissionsList: ArrayList<String>,
        permissionCallback: PermissionCallback
    ) {
        weakReference = WeakReference(activity)
        // The whole list is checked at once; if all of it is granted, the tip dialog is skipped
        // and the callback gets true synchronously.
        val have = weakReference!!.get()?.let { PermissionRequester.isGranted(it, permissionsList) }
        if (!have!!) {
            showTipDialog(activity, permissionsList, permissionCallback)
        } else {
            permissionCallback.callback(true)
        }
    }

    /**
     * Receives true only from a full grant or an earlier check. False comes from a cancelled
     * dialog, a non-permanent denial, or a grant where all is false.
     */
    interface PermissionCallback {
        fun callback(granted: Boolean)
    }
}
