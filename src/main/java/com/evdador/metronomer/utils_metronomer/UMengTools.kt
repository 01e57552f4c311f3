/*
 * Wraps the Umeng analytics SDK: preInit and umInit set it up with the app key and a channel name
 * read from the app's manifest meta-data, and the two event methods report custom events through
 * MobclickAgent. preInit also switches on automatic page collection and event handling for
 * processes, and is meant to be called before umInit, following the SDK's two-step setup.
 */
package com.evdador.metronomer.utils_metronomer

import android.content.Context
import android.content.pm.PackageManager
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.util.HashMap

object UMengTools {

    fun preInit(context: Context) {

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", getChannelName(context))

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        UMConfigure.setProcessEvent(true)

    }

    fun umInit(context: Context) {
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY",
            getChannelName(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
    }

    fun singleMobClick(context: Context, eventId: String) {
        // The event id is sent both as the event and as its label.
        MobclickAgent.onEvent(context, eventId, eventId)
    }


    /*
    参数1 Context 参数2 eventId 字符串 参数3 map 类型
    */

    fun mapMobClick(
        context: Context, eventId: String, format: String,
        resolution: String? = "unChanged", rate: String? = "unChanged"
    ) {
        // Omitted resolution and rate arguments are recorded as "unChanged" in the attribute map.
        val map: MutableMap<String, Any> = HashMap()

        map["conversion_format"] = format
        map["resolution"] = resolution!!
        map["rate"] = rate!!

        MobclickAgent.onEventObject(context, eventId, map)
    }

    private fun getChannelName(context: Context): String {
        // Stays the literal "UMENG_CHANNEL" when the application info or its meta-data is null, or
        // when the lookup throws; if the meta-data exists but lacks the key, toString on the null
        // value gives "null".
        var channelName = "UMENG_CHANNEL"
        try {
            val packageManager = context.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            if (applicationInfo != null && applicationInfo.metaData != null) {
                channelName = applicationInfo.metaData["UMENG_CHANNEL"].toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return channelName
    }
}
