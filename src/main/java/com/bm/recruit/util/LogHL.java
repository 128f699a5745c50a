/*
 * Mirrors log messages to logcat and appends each one, with a timestamp and a level label, to a
 * text file under the external storage root. Each public level method turns its tag object into a
 * string, writes to logcat (f skips logcat), then hands a level constant to saveLog. saveLog opens
 * the file in append mode, writes one line and closes it again. isShowLog gates every level except
 * i and returns true. The static dateFormat is shared by all calls.
 */
package com.bm.recruit.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogHL {

    /**
     * 用于在SD卡创建一个日志文件
     */
    public static final String FILE_NAME = "jobapp/log.txt";
    /**
     * Formats timestamps as four-digit year, then month, day, hour (24-hour clock), minute and
     * second, each padded to two digits.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static String TAG = "Korea Social";

    public static void e(Object tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        // String.valueOf accepts any object, so a class or other object can serve as the tag; a
        // null tag becomes the text null.
        String mtag = String.valueOf(tag);
        Log.e(mtag, msg);
        saveLog(Log.ERROR, mtag, msg);
    }

    public static void d(Object tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        String mtag = String.valueOf(tag);
        Log.d(mtag, msg);
        saveLog(Log.DEBUG, mtag, msg);
    }

    public static void i(Object tag, String msg) {
        String mtag = String.valueOf(tag);
        Log.i(mtag, msg);
        saveLog(Log.INFO, mtag, msg);
    }

    public static void w(Object tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        String mtag = String.valueOf(tag);
        Log.i(mtag, msg);
        saveLog(Log.WARN, mtag, msg);
    }

    public static void v(Object tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        String mtag = String.valueOf(tag);
        Log.v(mtag, msg);
        saveLog(Log.WARN, mtag, msg);
    }

    /**
     * Writes only to the file, with the label File:, and never to logcat.
     */
    public static void f(Object tag, String msg) {
        if (!isShowLog()) {
            return;
        }
        String mtag = String.valueOf(tag);
        saveLog(Log.ASSERT, mtag, msg);
    }

    private static void saveLog(int level, String tag, String msg) {
        // The path is rebuilt on every call from the current external storage directory plus
        // FILE_NAME, so the file sits in a jobapp folder at that root.
        String mFileName = Environment.getExternalStorageDirectory() + "/" + FILE_NAME;
        File file = new File(mFileName);
        // The folder and an empty file are created only when the folder is missing; when it
        // already exists, the append-mode FileOutputStream below creates the file if needed.
        if (!file.getParentFile().exists()) {
            try {
                if (!file.getParentFile().mkdirs() || !file.createNewFile()) {
                    file = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        }
        // A null file means creating the folder or the file failed, and the entry is then left out
        // of the file.
        if (file != null) {
        } else {
            return;
        }

        try {
            // Passing true opens the file in append mode so earlier entries are kept; a stream is
            // opened and closed for each entry.
            FileOutputStream fos = new FileOutputStream(file, true);
            PrintWriter pw = new PrintWriter(fos);
            Date date = new Date();
            String mdate = dateFormat.format(date);
            switch (level) {
                case Log.ERROR:
                    // Example: the timestamp, a space, Error:>>MyTag<<, two spaces and the
                    // message, then a carriage return ahead of the line separator that println
                    // adds.
                    pw.println(mdate + " Error:" + ">>" + tag + "<<  " + msg + "\r");
                    break;
                case Log.DEBUG:
                    pw.println(mdate + " Debug:" + ">>" + tag + "<<  " + msg + "\r");
                    break;
                case Log.INFO:
                    // The Info line has three spaces after the tag and no carriage return.
                    pw.println(mdate + " Info:" + ">>" + tag + "<<   " + msg);
                    break;
                case Log.WARN:
                    pw.println(mdate + " Warning:" + ">>" + tag + "<<   " + msg + "\r");
                    break;
                case Log.VERBOSE:
                    pw.println(mdate + " Verbose:" + ">>" + tag + "<<   " + msg + "\r");
                    break;
                case Log.ASSERT:
                    pw.println(mdate + " File:" + ">>" + tag + "<<   " + msg + "\r");
                    break;
                default:
            }
            // Flushing before close pushes the buffered line into the file; a level with no case
            // reaches here with nothing written.
            pw.flush();
            pw.close();
        } catch (Exception e) {
            // Failures are printed and not rethrown, so the caller's code carries on.
            e.printStackTrace();
        }
    }

    private static boolean isShowLog() {
        return true;
    }
}
