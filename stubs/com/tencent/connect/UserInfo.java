// Stands in for com.tencent.connect.UserInfo (QQ Connect SDK): the profile of the local QQ sign-in
// stand-in, answered as the SDK's get_user_info JSON (ret, msg, nickname, gender, figureurl_qq).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token == null || !token.isSessionValid()) {
                listener.onError(new UiError(100030, "not signed in", null));
                return;
            }
            String openId = token.getOpenId();
            try {
                // The profile is made up here instead of fetched from QQ's servers as the SDK
                // does, and it has no figureurl_qq_1 or figureurl_qq_2, which the SDK's answer
                // carries.
                listener.onComplete(new JSONObject()
                        .put("ret", 0)
                        .put("msg", "")
                        .put("nickname", "QQ用户" + openId.substring(openId.length() - 4))
                        .put("gender", "")
                        .put("figureurl_qq", ""));
            } catch (JSONException e) {
                listener.onError(new UiError(-2, e.getMessage(), null));
            }
        });
    }
}
