/*
 * A process-wide instance posts file uploads to one background HandlerThread, and it writes or
 * deletes bitmap files in the app cache directory. The constructor starts the thread, creates the
 * UploadLogService and records the cache path, so all of these exist before any upload is posted.
 * uploadFile checks both paths, builds an UploadClient that carries the shared log service, the
 * sessionid/token/filename/platform parameters and the listener, then queues it on the thread's
 * looper. Empty paths are reported to the listener or logged, and nothing is queued.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FileManager {
	private static final String TAG="FileManager";

	/**
	 * Created on the first call to instance(Context) and reused afterwards.
	 */
	private static FileManager instance = null;

	/**
	 * The default directory used by cacheDef and deleteDef, taken from the first Context passed to
	 * instance.
	 */
	public String currentDir = null;
	private HandlerThread backgroundThread;
	private UploadLogService uploadLogService;


	private FileManager(Context context)
	{
		// The thread is started here so that getLooper() in onWaitingRunning has a looper to
		// return.
		this.backgroundThread = new HandlerThread("showWhileUpload");
		this.backgroundThread.start();
		this.obtainLogService(context);
		this.currentDir = context.getCacheDir().getAbsolutePath();
	}

	/**
	 * Later contexts are ignored once the instance exists, so the thread, the log service and
	 * currentDir all come from the first caller.
	 */
	public static FileManager instance(Context context)
	{
		if(null == instance)
		{
			instance = new FileManager(context);
		}
		return instance;
	}




	/**
	 * 上传活体照片
	 *
	 * @param fileName 本地文件路径
	 * @param serverPath 服务器路径
	 * @param token token
	 * @param sessionId sessionId
	 * @param listener 上传结果监听器
	 */
	public void uploadFaceImg(String fileName, String serverPath, String token, String sessionId, UploadClientListener listener) {
		// This is a thin wrapper that fixes the platform code at "00004". uploadIDImg passes the
		// same code, and uploadHeadImg passes "00005".
		uploadFile(fileName, serverPath, token, sessionId, "00004", listener);
	}

	/**
	 * 上传身份证照片
	 *
	 * @param fileName 本地文件路径
	 * @param serverPath 服务器路径
	 * @param token token
	 * @param sessionId sessionId
	 * @param listener 上传结果监听器
	 */
	public void uploadIDImg(String fileName, String serverPath, String token, String sessionId, UploadClientListener listener) {
		uploadFile(fileName, serverPath, token, sessionId, "00004", listener);
	}

	/**
	 * 上传头像
	 *
	 * @param fileName 本地文件路径
	 * @param serverPath 服务器路径
	 * @param token token
	 * @param sessionId sessionId
	 * @param listener 上传结果监听器
	 */
	public void uploadHeadImg(String fileName, String serverPath, String token, String sessionId, UploadClientListener listener) {
		uploadFile(fileName, serverPath, token, sessionId, "00005", listener);
	}

	/**
	 * 普通文件多媒体上传
	 *
	 * @param fileName 本地文件路径
	 * @param serverPath 服务器路径
	 * @param token token
	 * @param sessionId sessionId
	 * @param platform 平台标识
	 * @param listener 上传结果监听器
	 */
	public void uploadFile(String fileName, String serverPath, String token, String sessionId, String platform, UploadClientListener listener) {


		// A null or empty local path stops the method before any client is built. The listener
		// gets code f1010, or, with no listener, only a log line is written.
		if (fileName == null || "".equals(fileName)) {

			if(null != listener)
			{
				listener.onUploadFail(
						"f1010",
						"本地路径不能为空");
			}
			else
			{
				Log.i(TAG, "上送路径不能为空");
			}

			return;
		}

		// A null or empty server path gives code f1011 in the same way.
		if (serverPath == null || "".equals(serverPath)) {

			if(null != listener)
			{
				listener.onUploadFail(
						"f1011",
						"服务器路径不能为空");
			}
			else
			{
				Log.i(TAG, "上送文件名不能为空");
			}
			return;
		}

		File file = new File(fileName);
		UploadClient uploadClient = new UploadClient(fileName);

		uploadClient.setUploadLogService(this.uploadLogService);

		uploadClient.setFile(file);
		Map<String, String> pars = new HashMap<String, String>();

		pars.put("sessionid", sessionId);
		pars.put("token", token);
		pars.put("filename", serverPath);
		pars.put("platform", platform);
		uploadClient.setAttribute(pars);
		uploadClient.setListener(listener);
		// The upload runs later on the background thread, so this method returns before the
		// upload's outcome is known.
		this.onWaitingRunning(uploadClient);

	}


	private void onWaitingRunning(Runnable runnable)
	{
		Looper showWhileExecutingLooper = this.backgroundThread.getLooper();
		// A new Handler is made on each call, but every one is bound to the same looper. Posted
		// clients therefore run one at a time, in posting order.
		Handler analyticsThreadHandler = new Handler(showWhileExecutingLooper);

		analyticsThreadHandler.post(runnable);
	}

	public String cacheDef(Bitmap bitmap, String fileName)
	{
		return this.cache(bitmap, this.currentDir, fileName);
	}

	public String cache(Bitmap bitmap, String dir, String fileName)
	{
		// Null parts become "". For example, a null dir with "a.jpg" gives "/a.jpg".
		dir = null == dir? "": dir;

		String atFilePath = "";
        try {
			fileName = null == fileName ? "" : fileName;
			atFilePath = dir + File.separator + fileName;
			FileOutputStream fileOutputStream = new FileOutputStream(
					atFilePath);
			try {
				// The JPEG is written at quality 100. The boolean result of compress is not
				// checked here, unlike in saveBitmap.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
				fileOutputStream.flush();
			} finally {
				fileOutputStream.close();
			}

        } catch (Exception e) {
            e.printStackTrace();
			// Any failure, including opening the stream or closing it, makes the method return ""
			// instead of a path.
			atFilePath = "";
			Log.i(TAG, e.getMessage());
        }
        return atFilePath;
	}

	public void deleteDef(String fileName)
	{
		this.delete(this.currentDir, fileName);
	}

	public void delete(String dir, String fileName)
	{
		dir = null == dir? "": dir;
		fileName = null == fileName? "": fileName;
		String atFilePath = dir+File.separator+fileName;

		File file = new File(atFilePath);
		UtilForFile.deleteFile(file);
	}




	public static String getFileName(String path)
	{
		String fileName = "";
		if(null != path && !"".equals(path))
		{
			// Only text after the last separator counts, and only if that separator is not at
			// index 0 and not at the end. "/sdcard/a.jpg" gives "a.jpg", while "a.jpg", "/a.jpg"
			// and "dir/" all give "".
			int beginIndex = path.lastIndexOf(File.separator);
			if(beginIndex>0 && (beginIndex+1)<path.length())
			{
				fileName = path.substring(beginIndex + 1);
			}
		}
		return fileName;
	}

	private UploadLogService obtainLogService(Context context)
	{
		if(null == this.uploadLogService)
		{
			this.uploadLogService = new UploadLogService(context);
		}
		return this.uploadLogService;
	}




	public static String saveBitmap(Bitmap bitmap) throws IOException {

		// The file name is the current time in milliseconds, with no extension, placed in the
		// external storage root.
		String tofile = Environment.getExternalStorageDirectory()
				+ File.separator + new Date().getTime();
		Log.i(TAG, "tofile" + tofile);
		File f = new File(tofile);
		try {
			FileOutputStream out = new FileOutputStream(f);
			try {
				boolean isSuccess = bitmap
						.compress(Bitmap.CompressFormat.JPEG, 80, out);
				if (isSuccess) {
					out.flush();
				} else {
					// When compress returns false, or when an exception is caught below, the
					// method returns null instead of the path.
					tofile = null;
				}
			} finally {
				out.close();
			}
		} catch (FileNotFoundException e) {
			tofile = null;
		} catch (IOException e) {
			tofile = null;
		}
		return tofile;
	}

}
