/*
 * Fetches a URL over a blocking HTTP connection with 10-second connect and read timeouts and
 * decodes the body into a bitmap.
 */
package com.bm.recruit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片
 */
public class ImageUtils {

    /** 下载 url 的图片，失败时为 null；须在子线程调用 **/
    public static Bitmap getBitmapStream(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, a timeout or an error status that makes
            // getInputStream throw, yields null; decodeStream also gives null for data it cannot
            // decode.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
