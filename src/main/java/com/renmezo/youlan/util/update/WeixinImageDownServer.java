/*
 * Background service that downloads an image from the intent's URL into a cache file and stores
 * the file path in SharedPreferences under a key named by the intent. If the download fails or
 * yields an empty file, a bitmap decoded from a default resource is saved instead. onHandleIntent
 * runs on the IntentService worker thread and fills the fields that adWork and adIo then read, so
 * intents are processed one at a time.
 */
package com.renmezo.youlan.util.update;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.FileUtils;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信登录图像下载
 */
public class WeixinImageDownServer extends IntentService {
	private String mImgUrl;
	private int defaultResId;
	private String mImgPathKey;

	public WeixinImageDownServer() {
		// The name is given to IntentService for its worker thread.
		super("ADIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent != null) {
			mImgUrl = intent.getStringExtra("imagedownUrl");
			// Falls back to R.mipmap.app_icon when the intent has no "defaultResId".
			defaultResId = intent.getIntExtra("defaultResId",
					R.mipmap.app_icon);
			mImgPathKey = intent.getStringExtra("imagePathKey");
			adWork(intent);
		}
	}

	private void adWork(Intent intent) {
		// The file previously stored under this key is deleted first, so each key keeps at most
		// one downloaded file.
		String imgPath = AbSharedUtil.getString( mImgPathKey);
		if (!StringUtils.isEmpty(imgPath) && FileUtils.isExists(imgPath)) {
			FileUtils.deleteFiles(imgPath);
		}
		File ad = adIo(intent);
		// A zero-length result is treated like a failure and replaced by the default image.
		if (ad != null && ad.length() > 0) {
			AbSharedUtil.putString(this, mImgPathKey,
					ad.getAbsolutePath());

			String filePathStr = "";
			int currentSdk = Build.VERSION.SDK_INT;
			// From API 30 the app's internal files directory is used; below that, the external
			// storage root. The contents of APPConfig.YLDIR under that base are then cleared.
			if (currentSdk >= 30) {
				filePathStr = MyApplication.getContext().getFilesDir()
						.getAbsolutePath();
			} else {
				filePathStr = Environment.getExternalStorageDirectory()
						.getAbsolutePath();

			}

			FileUtils.delAllFile(filePathStr + APPConfig.YLDIR);
		} else {
			Bitmap dbmap = BitmapFactory
					.decodeResource(getResources(), defaultResId);
			ad = FileUtils.getFile(dbmap);
			if (ad != null) {
				AbSharedUtil.putString(getApplicationContext(), mImgPathKey,
						ad.getAbsolutePath());
			}
		}
	}

	private File adIo(Intent intent) {
		File f = null;
		InputStream is = null;
		FileOutputStream os = null;
		String name = intent.getStringExtra("nn");
		// The name is the "nn" extra, plus current milliseconds, plus ".png". A missing extra
		// yields the prefix "null" through string concatenation. The timestamp keeps each download
		// in a new file.
		name = name + System.currentTimeMillis() + ".png";
		f = FileUtils.getDiskCacheDir(getApplicationContext(), name);
		try {
			final URL url = new URL(mImgUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Requesting identity encoding means the bytes written are the raw, uncompressed body.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.connect();
			conn.getContentLength();
			is = conn.getInputStream();
			// Append mode is used, but the timestamped name means the file normally starts empty.
			os = new FileOutputStream(f, true);
			int readSize = 0;
			byte[] buffer = new byte[8192];
			// read returns -1 at the end of the stream, which ends the loop.
			while ((readSize = is.read(buffer)) > 0) {
				os.write(buffer, 0, readSize);
				os.flush();
			}

		} catch (Exception e) {
			// Any failure, including a bad URL or a network error, returns a file made from the
			// default resource instead of the partly written download.
			Log.i("updateException", e.toString());
			f = FileUtils
					.getFile(BitmapFactory.decodeResource(getResources(), defaultResId));
		} finally {
			if (os != null) {
				try {
					os.flush();
					os.close();
				} catch (Exception e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
				}
			}
		}
		return f;
	}
}
