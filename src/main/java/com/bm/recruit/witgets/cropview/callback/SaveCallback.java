package com.bm.recruit.witgets.cropview.callback;

import android.net.Uri;

/**
 * Result of saving a bitmap: onSuccess carries the Uri written to, onError carries no cause.
 */
public interface SaveCallback extends Callback{
    /**
     * 保存bitmap 给 uri 回调
     * @param uri       The Uri of the saved bitmap.
     */
    void onSuccess(Uri uri);


    /**
     * 保存bitmap 给 uri 失败时回调
     */
    @Override
    void onError();
}
