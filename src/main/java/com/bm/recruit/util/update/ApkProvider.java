/*
 * Lets the installer read a downloaded package file through a content uri. uriOf puts a file's
 * absolute path into the uri path under this provider's authority, and openFile reads that path
 * back into the same file, so the two methods must keep the same path layout. getType always
 * reports the package mime type. The query, insert, delete and update methods change nothing and
 * return null or 0.
 */
package com.bm.recruit.util.update;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands a downloaded package to the installer, which may read it only through a content: uri
 * that the install intent grants it (the provider itself is not exported).
 */
public class ApkProvider extends ContentProvider {
    static final String TYPE = "application/vnd.android.package-archive";
    private static final String AUTHORITY = "com.bm.recruit.update";

    static Uri uriOf(File apk) {
        return new Uri.Builder().scheme("content").authority(AUTHORITY).path(apk.getAbsolutePath()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File apk = new File(uri.getPath());
        // Only names ending in ".apk" are opened; any other path is reported as not found.
        if (!apk.getName().endsWith(".apk")) {
            throw new FileNotFoundException(uri.toString());
        }
        // The file is opened read-only whatever mode the caller asked for.
        return ParcelFileDescriptor.open(apk, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return TYPE;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
