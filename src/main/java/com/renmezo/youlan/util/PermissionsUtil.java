/*
 * Checks and requests runtime permissions. checkPermissions asks the system directly unless a
 * listed permission was refused before and a display name is given. In that case it shows a dialog
 * that can open the app's settings page instead of asking again. Results of a direct request come
 * back to the activity under PERMISSION_REQUEST_CODE.
 */
package com.renmezo.youlan.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限检查与申请：曾被拒绝过的权限，提示去设置里打开
 */
public class PermissionsUtil {

    public static final int PERMISSION_REQUEST_CODE = 0x100;

    /**
     * 申请权限；name 是提示里的权限名，如“相机”
     */
    public static void checkPermissions(final Activity activity, String name, String... permissions) {
        boolean refused = false;
        for (String permission : permissions) {
            // shouldShowRequestPermissionRationale is true after an earlier refusal that did not
            // choose "don't ask again". One such permission in the list is enough to take the
            // dialog path.
            refused = refused || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        // With a blank name there is nothing to put in the message, so even a refused permission
        // is requested directly.
        if (refused && !StringUtils.isEmpty(name)) {
            new AlertDialog.Builder(activity)
                    .setMessage("需要" + name + "权限，请在“设置-权限”中打开")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startAppSettings(activity);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 是否缺少这个权限
     */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 是否缺少其中任一权限
     */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first missing permission. An empty list returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI makes the settings screen open on this app's own details page.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
