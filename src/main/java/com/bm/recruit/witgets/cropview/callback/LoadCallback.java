/*
 * Signals whether loading an image succeeded or failed.
 */
package com.bm.recruit.witgets.cropview.callback;

public interface LoadCallback extends Callback{

    /**
     * 加载图片成功时回调
     */
    void onSuccess();


    /**
     * 加载图片失败时回调
     */
    @Override
    void onError();
}
