// Stands in for com.tencent.tauth.IUiListener (QQ Connect SDK): the answer of a QQ sign-in or
// profile request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
