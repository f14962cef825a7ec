/*
 * Reads the installed package's versionCode from PackageManager for the update check, and returns
 * 0 when the package lookup fails.
 */
package com.renmezo.youlan.util.update;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查更新用：本机安装的版本号
 */
public class AppUtils {

    /**
     * 版本号（versionCode），取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
