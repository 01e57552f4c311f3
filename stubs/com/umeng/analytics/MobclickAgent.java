/*
 * Stand-in for UMeng's analytics agent. The served UMeng SDK's bytecode fails the JVM's verifier
 * under Robolectric, so the members this app calls are kept here: page and event reports are
 * written to the log once UMConfigure has been initialised, and sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        report("resume", context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        report("pause", context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId, String label) {
        report(eventId, label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        report(eventId, String.valueOf(map));
    }

    private static void report(String what, String detail) {
        if (UMConfigure.isInit()) Log.d("UMeng", pageMode + " " + what + ": " + detail);
    }
}
