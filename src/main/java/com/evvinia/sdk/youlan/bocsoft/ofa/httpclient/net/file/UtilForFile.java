package com.evvinia.sdk.youlan.bocsoft.ofa.httpclient.net.file;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 此工具类主要存放文件相关的工具类。
 */
public class UtilForFile {

	protected static final String TAG = "UtilForFile";
	
	/**
	 * Reads data from defined assets file.
	 * 
	 * @param context
	 *            The context of the activity.
	 * @param resouce
	 *            The path of assets file.
	 * @return The data we want, or null if the file cannot be read.
	 */
	public static String readStringFromFile(Context context, String resouce) {
		InputStream is = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader bufReader = null;
		StringBuffer stringBuffer = new StringBuffer();
		try {
			is = context.getAssets().open(resouce);
			inputStreamReader = new InputStreamReader(is);
			bufReader = new BufferedReader(inputStreamReader);
			String line = "";
			while ((line = bufReader.readLine()) != null) {
				stringBuffer.append(line).append("\n");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (is != null)
					is.close();
				if (inputStreamReader != null)
					inputStreamReader.close();
				if (bufReader != null)
					bufReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return stringBuffer.toString();
	}

	/**
	 * 获取assets 中的图片资源
	 * 
	 * @param context
	 *            上下文
	 * @param fileName
	 *            文件名称
	 * @return 图片，读取失败时为 null
	 */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
		Bitmap image = null;
		AssetManager am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;

	}
	
	
    /**
     * 删除一个文件(文件夹)
     * 
     * @param file 要删除的文件或文件夹
     */
    public static void deleteFile(File file) {
        if (file != null && !"".equals(file)) {
            Log.i(TAG, "delete file path=" + file.getAbsolutePath());
            if (file.exists()) {                   //判断文件是否存在
                if (file.isFile()) {               //判断是否是文件
                    file.delete();                 //删除文件
                } else if (file.isDirectory()) {   //否则如果它是一个目录
                    File[] files = file.listFiles();   //声明目录下所有的文件 files[];
                    for (int i = 0; i < files.length; i++) {   //遍历目录下所有的文件
                        deleteFile(files[i]);      //把每个文件用这个方法进行迭代
                    }
                }
                file.delete();                     //删除文件夹
            } else {
                Log.e(TAG, "delete file no exists " + file.getAbsolutePath());
            }
        }
    }
	
	
}
