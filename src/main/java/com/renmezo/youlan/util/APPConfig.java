/*
 * Holds app-wide settings that are read once, when the class loads. Server base addresses and
 * upload server settings come from system properties, with built-in defaults. It also holds the
 * storage folder name and a network-status enum. The helpers look up the package version, check
 * whether the app's process is in the foreground, and exit on a second back press. That last
 * helper keeps the time of the previous press in a static field shared by all activities.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import java.util.List;

/**
 * 应用配置：服务器地址、目录、版本与应用状态
 */
public class APPConfig {

    /**
     * 服务器地址。默认是代码里写的地址，运行时可用系统属性改指别的服务器
     * （youlan.api.host、youlan.life.host、youlan.h5.host）。
     */
    public static final String API_HOST = System.getProperty("youlan.api.host", "https://api.example/");
    public static final String LIFE_API_HOST = System.getProperty("youlan.life.host", "https://life-api.uat.example/");
    public static final String H5_HOST = System.getProperty("youlan.h5.host", "https://m.jobs.example/");

    /**
     * 图片上传的FTP服务器（主机、端口、账号），代码里没有写死，运行时用系统属性设置
     * （youlan.ftp.host、youlan.ftp.port、youlan.ftp.user、youlan.ftp.password）。
     */
    public static final String FTP_HOST = System.getProperty("youlan.ftp.host", "img.example");
    /**
     * Integer.getInteger falls back to 21 when the property is missing or is not a valid integer.
     */
    public static final int FTP_PORT = Integer.getInteger("youlan.ftp.port", 21);
    public static final String FTP_USER = System.getProperty("youlan.ftp.user", "");
    public static final String FTP_PASSWORD = System.getProperty("youlan.ftp.password", "");

    /**
     * 应用在存储卡上的目录
     */
    public static final String YLDIR = "/youlan/";

    /**
     * 网络状态
     */
    public enum NetworkStatus {
        DisConnect, Wifi, Mobile, Other
    }

    // 连按两次返回键退出的间隔
    private static final long EXIT_INTERVAL = 2000;
    /**
     * Time of the last back press that showed the hint. It starts at zero, so the first press
     * always shows the hint.
     */
    private static long mExitTime;

    /**
     * 版本名称，如 "3.2.1"
     */
    public static String getVersionCode() {
        return getVersionCode(MyApplication.getContext());
    }

    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A failed package lookup and a null versionName both give an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号（整数）
     */
    public static int getVersionNumber(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns the integer versionCode, or 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags of 0 ask only for the basic package info, which includes the version name and
            // code.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 应用是否在后台
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null process list is treated as being in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts as foreground. Every other importance level,
                // such as visible, counts as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // If no running process has this package's name, the app is also reported as in the
        // background.
        return true;
    }

    /**
     * 再按一次退出程序
     */
    public static void exit(Activity activity) {
        // Example: a first press at time T shows the hint and records T. A press at T+1500, or at
        // exactly T+2000, exits. A press at T+2500 shows the hint again and records the new time.
        if (System.currentTimeMillis() - mExitTime > EXIT_INTERVAL) {
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(activity);
        }
    }
}
