/*
 * Stores contacts as rows of username, nick and header in one SQLite table, with at most one row
 * per username.
 */
package com.bm.recruit.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bm.recruit.util.domian.User;

import java.util.List;

/**
 * The chat contacts kept in the app's database.
 */
public class UserDao {

    /**
     * Table name used by the CREATE statement and by every write.
     */
    private static final String TABLE = "uers";
    private final Helper helper;

    public UserDao(Context context) {
        helper = new Helper(context.getApplicationContext());
    }

    /** Replaces the stored contacts with the given list. */
    public void saveContactList(List<User> contactList) {
        // Deleting and inserting inside one transaction means a failed insert, or a null list,
        // rolls the whole replacement back and leaves the old contacts in place.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            for (User user : contactList) {
                ContentValues values = new ContentValues();
                values.put("username", user.getUsername());
                values.put("nick", user.getNick());
                values.put("header", user.getHeader());
                // Username is the primary key, so when two users share a name only the later one
                // is kept.
                db.replace(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Opens contacts.db at schema version 1; onCreate runs only when the file does not yet
            // exist.
            super(context, "contacts.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (username TEXT PRIMARY KEY, nick TEXT, header TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
