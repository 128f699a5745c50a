// Stand-in for the Easemob IM SDK: the callback of an asynchronous call such as login.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
