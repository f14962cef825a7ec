package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * 断点上传记录：文件路径与服务器分配的 sourceid
 */
public class UploadLogService {

	private final DBHelper helper;

	public UploadLogService(Context context) {
		helper = new DBHelper(context.getApplicationContext());
	}

	/** 文件已有的 sourceid，没有时为 null */
	public String getBindId(File file) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select sourceid from uploadlog where uploadfilepath=?",
				new String[] { file.getAbsolutePath() });
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public void save(String sourceid, File file) {
		ContentValues values = new ContentValues();
		values.put("uploadfilepath", file.getAbsolutePath());
		values.put("sourceid", sourceid);
		helper.getWritableDatabase().insertWithOnConflict("uploadlog", null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void delete(File file) {
		helper.getWritableDatabase().delete("uploadlog", "uploadfilepath=?",
				new String[] { file.getAbsolutePath() });
	}

	private static class DBHelper extends SQLiteOpenHelper {

		DBHelper(Context context) {
			super(context, "youlan_upload.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS uploadlog (uploadfilepath TEXT PRIMARY KEY, sourceid TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
