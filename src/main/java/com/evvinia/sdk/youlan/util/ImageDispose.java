/*
 * Resolves an image Uri to a filesystem path. File Uris give their path directly, other Uris are
 * queried through the ContentResolver for the MediaStore DATA column, and an exception or an empty
 * cursor yields null.
 */
package com.evvinia.sdk.youlan.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片处理
 */
public class ImageDispose {

	/**
	 * 由内容地址（content://）或文件地址取得图片文件路径，取不到时为 null
	 */
	public static String getPhotoPathFromContentUri(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA },
					null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			}
		} catch (Exception e) {
			return null;
		} finally {
			// The cursor is closed on every exit, including the return of a found path inside the
			// try block.
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}
}
