/*
 * Writes log messages to logcat through android.util.Log and appends each one as a timestamped
 * line to youlan/log.txt. The public entry points turn their first argument into a tag and pass a
 * level code to saveLog, which picks the storage root, creates the folder on first use and writes
 * one labelled line per call. One SimpleDateFormat is shared by all callers.
 */
package com.renmezo.youlan.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * log输出功能
 */
public class LogHL {
    public static final String FILE_NAME = "youlan/log.txt";
    public static String TAG = "Korea Social";
    /**
     * SimpleDateFormat is not thread-safe, so saveLog formats under a lock on this instance.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * 记录输出错误日志
     */
    public static void e(Object className, String content) {
        if (!isShowLog())
            return;
        // String.valueOf accepts any object, null included (which gives "null"), so the String
        // casts below cannot fail.
        className = String.valueOf(className);
        Log.e((String) className, content);
        // Code 1 selects the Error label in saveLog; d, i, w, v and f pass 2 to 6 in that order.
        saveLog(1, (String) className, content);
    }

    /**
     * 记录输出调试日志
     */
    public static void d(Object className, String content) {
        if (!isShowLog())
            return;
        className = String.valueOf(className);
        Log.d((String) className, content);
        saveLog(2, (String) className, content);
    }

    /**
     * 记录输出信息日志
     */
    public static void i(Object className, String content) {
        className = String.valueOf(className);
        Log.i((String) className, content);
        saveLog(3, (String) className, content);
    }

    /**
     * 记录输出警告日志
     */
    public static void w(Object className, String content) {
        if (!isShowLog())
            return;
        className = String.valueOf(className);
        Log.w((String) className, content);
        saveLog(4, (String) className, content);
    }

    /**
     * 记录输出详细日志
     */
    public static void v(Object className, String content) {
        if (!isShowLog())
            return;
        className = String.valueOf(className);
        Log.v((String) className, content);
        saveLog(5, (String) className, content);
    }

    /**
     * 记录输出文件信息日志
     */
    public static void f(Object className, String content) {
        if (!isShowLog())
            return;
        className = String.valueOf(className);
        // Writes only to the file, under the File label; nothing goes to logcat.
        saveLog(6, (String) className, content);
    }

    /**
     * 保存日志
     */
    private static void saveLog(int type, String className, String content) {
        // From API level R upward, the app's own files directory replaces the external storage
        // root as the base path.
        String tmpSDPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            Context context=MyApplication.getContext();
            tmpSDPath=context.getFilesDir().getAbsolutePath();
        }
        String path = tmpSDPath + "/" + FILE_NAME;
        File file = new File(path);
        // Setup runs only when the folder is missing: mkdirs, then an empty file, and any failure
        // sets file to null so nothing is written. If the folder already exists, the append stream
        // below creates the file when it is needed.
        if (!file.getParentFile().exists()) {
            try {
                if (!file.getParentFile().mkdirs()) {
                    file = null;
                } else {
                    if (!file.createNewFile()) {
                        file = null;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        }
        if (null == file) {
            return;
        }
        try {
            // Append mode keeps earlier entries; the file is opened and closed again on every
            // call.
            FileOutputStream fos = new FileOutputStream(file, true);
            PrintWriter pw = new PrintWriter(fos);
            Date date = new Date();
            // 格式化打印日志的时间
            String formatTime;
            synchronized (dateFormat) {
                formatTime = dateFormat.format(date);
            }
            // For example, code 1 with tag Main and content boom prints "<time> Error:>>Main<<
            // boom" followed by a carriage return; only the Info line omits the carriage return.
            // Unknown codes fall to default and write nothing.
            switch (type) {
                case 3:
                    pw.println(formatTime + " Info:>>" + className + "<<   "
                            + content);
                    break;
                case 2:
                    pw.println(formatTime + " Debug:>>" + className + "<<  "
                            + content + "\r");
                    break;
                case 1:
                    pw.println(formatTime + " Error:>>" + className + "<<  "
                            + content + "\r");
                    break;
                case 4:
                    pw.println(formatTime + " Warning:>>" + className + "<<   "
                            + content + "\r");
                    break;
                case 5:
                    pw.println(formatTime + " Verbose:>>" + className + "<<   "
                            + content + "\r");
                    break;
                case 6:
                    pw.println(formatTime + " File:>>" + className + "<<   "
                            + content + "\r");
                    break;
                default:
                    break;
            }
            pw.flush();
            pw.close();
        } catch (Exception e) {
            // Errors while writing are printed and swallowed rather than passed to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Returns true, so the level methods that check it never skip output.
     */
    private static boolean isShowLog() {
        return true;
    }
}
