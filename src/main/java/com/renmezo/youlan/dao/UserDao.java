/*
 * Keeps a local SQLite copy of the chat contact list in one table with three text columns.
 * saveContactList swaps the whole stored list inside one transaction. getContactList reads every
 * row back into a map keyed by the primary-key column. Both methods open the database through one
 * private SQLiteOpenHelper, which creates the table the first time the database file is opened.
 */
package com.renmezo.youlan.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renmezo.youlan.util.domian.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天好友列表的本地库
 */
public class UserDao {

    /**
     * The table name is used as spelled here by onCreate, the delete, the replace and the query,
     * so changing it means an existing database still has the old table.
     */
    public static final String TABLE_NAME = "uers";
    /**
     * Primary-key column: saveContactList fills it from User.getNickname, and getContactList sets
     * the same value back with setNickname and keys the map with it.
     */
    public static final String COLUMN_NAME_ID = "username";
    public static final String COLUMN_NAME_NICK = "nick";
    public static final String COLUMN_NAME_HEADER = "header";

    private static final String DATABASE_NAME = "youlan_users.db";
    private static final int DATABASE_VERSION = 1;

    private final DbOpenHelper dbHelper;

    public UserDao(Context context) {
        // Passing the application context means this DAO never keeps a reference to an Activity,
        // even if one is passed in.
        dbHelper = new DbOpenHelper(context.getApplicationContext());
    }

    /**
     * 保存好友列表（替换原有列表）
     */
    public void saveContactList(List<User> contactList) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The delete and all inserts commit together. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the previous list stays.
        db.beginTransaction();
        try {
            // Clears every row first, so the saved list replaces the old one rather than merging
            // with it. An empty list leaves the table empty.
            db.delete(TABLE_NAME, null, null);
            for (User user : contactList) {
                ContentValues values = new ContentValues();
                values.put(COLUMN_NAME_ID, user.getNickname());
                values.put(COLUMN_NAME_NICK, user.getNick());
                values.put(COLUMN_NAME_HEADER, user.getHeader());
                // replace overwrites a row with the same primary key, so if two users share a key
                // only the later one in the list is kept.
                db.replace(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 好友列表，以用户名为键
     */
    public Map<String, User> getContactList() {
        Map<String, User> users = new HashMap<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // try-with-resources closes the cursor even if a row fails to read.
        try (Cursor cursor = db.query(TABLE_NAME, new String[]{COLUMN_NAME_ID, COLUMN_NAME_NICK, COLUMN_NAME_HEADER},
                null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                User user = new User();
                // The indexes 0, 1 and 2 follow the order of the projection array above, so the
                // two lists must change together.
                user.setNickname(cursor.getString(0));
                user.setNick(cursor.getString(1));
                user.setHeader(cursor.getString(2));
                users.put(user.getNickname(), user);
            }
        }
        return users;
    }

    private static class DbOpenHelper extends SQLiteOpenHelper {

        DbOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file has no schema yet. The username column is the
            // primary key, and nick and header may be null.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_NAME_NICK + " TEXT, " + COLUMN_NAME_HEADER + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
