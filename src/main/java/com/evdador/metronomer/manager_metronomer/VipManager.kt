/*
 * Decides ads and limited-use features from VIP status, which is read from a login bean stored in
 * MMKV, and from counters kept in SpUtils.
 */
package com.evdador.metronomer.manager_metronomer

import android.app.Activity
import com.evdador.metronomer.bean_metronomer.LoginUserInfoBean
import com.evdador.metronomer.utils_metronomer.SpUtils
import app.dialog.CommentDialog

object VipManager {

    /**
     * 是否显示广告
     */
    fun shouldShowAd():Boolean{
        // Non-VIP users see ads only when the stored spKeyBooleanAd flag is true, and the flag
        // defaults to false.
        if (!isVip()){
            return SpUtils.getBoolean("spKeyBooleanAd", false)
        }else{
            return false
        }
    }

    /**
     * 检查是否可以使用功能（如果免费次数不够，自动弹出评论弹窗）
     * @param activity 当前 Activity，用于弹窗
     * @return true=不可以使用（弹窗已显示），false=可以使用
     */
    fun tryUseFreeCount(
        activity: Activity,
    ): Boolean {
        // 是VIP，直接返回可用
        if (isVip()) return false
        // 检查免费次数
        val re = SpUtils.getInt(
            "spKeyGoodComment",
            SpUtils.getInt("spKeyFreeCount", 1),
        )
        // The count comes from spKeyGoodComment, falling back to spKeyFreeCount and then to 1. For
        // example, with neither key set the first call reads 1, writes 0 and allows use; the next
        // call reads 0 and shows CommentDialog.
        return if (re <= 0) {
            // 次数不够，显示评论弹窗
            CommentDialog(activity).show()
            true
        } else {
            // 次数够用，扣减一次
            SpUtils.put("spKeyGoodComment", re - 1)
            false
        }
    }

    /**
     * 判断是否是VIP
     */
    fun isVip():Boolean{
        // A missing mmkv instance or a missing stored bean counts as not VIP.
        return SpUtils.mmkv?.decodeParcelable(
            "spKeyLoginBean",
            LoginUserInfoBean::class.java
        )?.isVIP ?: false
    }
}
