/*
 * Receives the cropped bitmap on success, or an error notification when cropping fails.
 */
package com.bm.recruit.witgets.cropview.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback{

    /**
     * 获取裁剪后的图片
     * @param cropped
     */
    void onSuccess(Bitmap cropped);


    /**
     * 获取裁剪bitmap 失败
     */
    @Override
    void onError();
}
