/*
 * Helpers for files on storage: recursive delete and size, directory creation under external
 * storage, cache file lookup, saving a bitmap as PNG, and readable size text. Delete and size both
 * recurse through listFiles, which returns null for plain files and unlistable paths, so one
 * routine handles files and directories alike.
 */
package com.bm.recruit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件读写、删除与大小
 */
public class FileUtils {

    public static boolean isExists(String path) {
        return path != null && new File(path).exists();
    }

    /** 删除文件或整个目录 **/
    public static void deleteFiles(String path) {
        delete(new File(path));
    }

    /**
     * Children go first because File.delete fails on a directory that still has entries; failed
     * deletes are not reported, so some files may remain.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** 清空目录下的文件，目录本身保留 **/
    public static void delAllFile(String dir) {
        File[] children = new File(dir).listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    /** 在外部存储下建目录，如 /youlanw/img/ **/
    public static File creatFile(String dir) {
        // dir is joined to the storage path as text, so it must begin with a slash; mkdirs also
        // creates missing parents, and its result is not checked.
        File file = new File(Environment.getExternalStorageDirectory() + dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /** 缓存目录下的文件，外部存储可用时用外部缓存 **/
    public static File getDiskCacheDir(Context context, String fileName) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, fileName);
    }

    /** 把图片存为缓存目录下的 png 文件 **/
    public static File getFile(Bitmap bitmap) {
        // The name comes from the current milliseconds, so each call gets a new file; the file is
        // returned even when opening or writing failed, so it may be missing or empty.
        File file = getDiskCacheDir(MyApplication.getContext(), System.currentTimeMillis() + ".png");
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /** 路径中的文件名，不含扩展名 **/
    public static String getFileName(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // Requiring dot > 0 keeps names that start with a dot whole: "/a/.nomedia" stays
        // ".nomedia", while "/a/photo.jpg" gives "photo".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** 文件或目录的大小，如 1.25MB **/
    public static String getAutoFileOrFilesSize(String path) {
        long size = getSize(new File(path));
        DecimalFormat df = new DecimalFormat("#.00");
        // Each branch divides by the unit below its limit, so the shown number is at least 1: 1536
        // bytes gives 1.5 and prints "1.50KB"; a missing path sizes to 0 and gives "0B".
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // Plain files add their length; missing paths and unlistable directories count as 0.
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }
}
