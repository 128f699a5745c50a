// Stand-in for the Tencent QQ SDK: the callback of QQ sign-in and API calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
