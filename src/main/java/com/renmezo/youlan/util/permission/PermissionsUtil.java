/*
 * Static forwarders to the same-named methods of the PermissionsUtil class one package up.
 * checkPermissions adds an empty string as the second argument, while the two lack checks pass
 * their arguments through unchanged.
 */
package com.renmezo.youlan.util.permission;

import android.app.Activity;
import android.content.Context;

/**
 * 权限检查与申请
 */
public class PermissionsUtil {

    public static void checkPermissions(Activity activity, String... permissions) {
        com.renmezo.youlan.util.PermissionsUtil.checkPermissions(activity, "", permissions);
    }

    public static boolean lacksPermission(Context context, String permission) {
        return com.renmezo.youlan.util.PermissionsUtil.lacksPermission(context, permission);
    }

    public static boolean lacksPermissions(Context context, String... permissions) {
        return com.renmezo.youlan.util.PermissionsUtil.lacksPermissions(context, permissions);
    }
}
