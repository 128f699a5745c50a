package com.bm.recruit.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 拍照与压缩图片用的临时文件
 */
public class PictureUtil {

    /** 图片目录下一个新的 jpg 文件 **/
    public static Uri getTempUri() {
        File dir = new File(Environment.getExternalStorageDirectory() + APPConfig.YLDIRIMG);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));
    }
}
