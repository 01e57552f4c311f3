// Stands in for com.tencent.tauth.Tencent (QQ Connect SDK). A plain local sign-in: there is no QQ
// app or server; signing in answers this install's own identity (openid and access token made
// once from UUIDs and kept in SharedPreferences) as the JSON the SDK gives
// ({access_token, openid, expires_in}).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

public class Tencent {
    /** Seconds a sign-in lasts: 90 days. */
    private static final long EXPIRES_IN = 90L * 24 * 3600;
    private static Tencent instance;
    private static boolean permissionGranted;

    private final String appId;
    private final Context context;
    private final QQToken qqToken = new QQToken();

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) instance = new Tencent(appId, context);
        return instance;
    }

    /** The user's consent to the privacy terms; sign-in is refused without it. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Sign-in answers at once rather than through an activity result, so nothing comes here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Returns nothing, where the SDK's login returns an int, and opens no QQ screen; activity and
     * scope are not used, the answer always reaches listener later on the main thread, and
     * onCancel is never called.
     */
    public void login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!permissionGranted) {
                listener.onError(new UiError(-1, "privacy permission not granted", null));
                return;
            }
            try {
                JSONObject answer = new JSONObject()
                        .put("ret", 0)
                        .put("openid", localId("openid"))
                        .put("access_token", localId("access_token"))
                        .put("expires_in", EXPIRES_IN);
                listener.onComplete(answer);
            } catch (JSONException e) {
                listener.onError(new UiError(-2, e.getMessage(), null));
            }
        });
    }

    /** An id made once per install and kept. */
    private String localId(String key) {
        SharedPreferences prefs = context.getSharedPreferences("qq_signin_" + appId, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        qqToken.setAccessToken(accessToken, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        qqToken.setOpenId(openId);
    }

    public QQToken getQqToken() {
        return qqToken;
    }

    public boolean isSessionValid() {
        return qqToken.isSessionValid();
    }

    public void logout(Context context) {
        qqToken.clear();
    }
}
