/*
 * Keeps values as files in one folder under the app cache directory, named by the URL-encoded key
 * and shared through a single lazily created instance. Strings are stored as UTF-8 and other
 * values by Java serialization, each behind a one-byte tag. Each getter returns null when the file
 * is missing, holds the other kind, or cannot be decoded. A null value or any failed write deletes
 * the key's file, so an older value never survives a failed put.
 */
package com.bm.recruit.dao;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Strings and Serializable objects kept under keys, one file per key in the app's cache folder.
 */
public class ACache {

    /**
     * Created on the first get and then returned to every caller.
     */
    private static ACache sInstance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    /**
     * Uses the application context so the instance keeps no Activity; the first call fixes the
     * folder and later contexts are ignored.
     */
    public static synchronized ACache get(Context context) {
        if (sInstance == null) {
            sInstance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return sInstance;
    }

    public void put(String key, String value) {
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8), 's');
    }

    /**
     * Strings take the tagged string form, so put("k", "a") followed by getAsObject("k") returns
     * null, while getAsString("k") returns "a".
     */
    public void put(String key, Serializable value) {
        if (value instanceof String) {
            put(key, (String) value);
            return;
        }
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            write(key, bytes.toByteArray(), 'o');
        } catch (IOException e) {
            // Serialization failures, such as a field that is not Serializable, delete the key
            // instead of leaving its older value.
            remove(key);
        }
    }

    public String getAsString(String key) {
        byte[] data = read(key, 's');
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key, 'o');
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new java.io.ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    /**
     * Encoding turns any key into a single file name, for example "a/b c" becomes "a%2Fb+c"; every
     * Java platform must support UTF-8.
     */
    private File file(String key) {
        try {
            return new File(dir, java.net.URLEncoder.encode(key, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // Each file starts with one byte telling a string ('s') from an object ('o').
    private synchronized void write(String key, byte[] data, char kind) {
        if (data == null) {
            remove(key);
            return;
        }
        // Recreates the folder in case it was removed after construction.
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file(key));
            try {
                out.write(kind);
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            remove(key);
        }
    }

    private synchronized byte[] read(String key, char kind) {
        File f = file(key);
        // A zero-length file has no tag byte, so it is treated as missing.
        if (!f.isFile() || f.length() < 1) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(f);
            try {
                // The buffer is sized from the file length and filled in a loop because one read
                // may return fewer bytes; off counts the bytes actually read, so a 6-byte file "s"
                // + "hello" yields the 5-byte body "hello".
                byte[] data = new byte[(int) f.length()];
                int off = 0;
                while (off < data.length) {
                    int n = in.read(data, off, data.length - off);
                    if (n < 0) {
                        break;
                    }
                    off += n;
                }
                if (data[0] != kind) {
                    return null;
                }
                byte[] body = new byte[off - 1];
                System.arraycopy(data, 1, body, 0, body.length);
                return body;
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }
}
