/*
 * Gives the file URI used for captured or compressed images in the app's image folder on external
 * storage.
 */
package com.bm.recruit.util;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 拍照与压缩图片用的临时文件
 */
public class PictureUtil {

    private static String sTempName;

    /** 图片目录下的 jpg 文件：一次选图的几次调用（主线程同一条消息里）得到同一个文件，下一次选图换新文件 **/
    public static Uri getTempUri() {
        File dir = new File(Environment.getExternalStorageDirectory() + APPConfig.YLDIRIMG);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (sTempName == null) {
            sTempName = System.currentTimeMillis() + ".jpg";
            // The posted reset runs on the main thread after the current message, so calls made
            // before it share one name.
            new Handler(Looper.getMainLooper()).post(() -> sTempName = null);
        }
        return Uri.fromFile(new File(dir, sTempName));
    }
}
