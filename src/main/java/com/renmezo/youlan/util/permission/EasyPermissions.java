/*
 * Static helpers for Android runtime permissions, where the host is an Activity, a support
 * Fragment or a framework Fragment. requestPermissions may first show a rationale dialog, then
 * asks through the host itself so the system result comes back to it. onRequestPermissionsResult
 * takes that result together with receivers and splits it into granted and denied lists. It calls
 * the PermissionCallbacks receivers, and when everything was granted it reflectively runs their
 * AfterPermissionGranted methods for that request code.
 */
package com.renmezo.youlan.util.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：检查、申请（需要时先说明理由）、分发申请结果
 */
public class EasyPermissions {

    /**
     * 申请结果的回调
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Returns true for an empty list, and stops at the first permission that is not granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限。host 是 Activity 或 Fragment；曾被拒绝过时先弹框说明 rationale
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode, final String... perms) {
        // Any other host type, or a fragment not attached to an activity, returns here without
        // requesting anything.
        Activity activity = getActivity(host);
        if (activity == null) {
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            // Once one permission wants a rationale, the OR short-circuits and the rest are not
            // queried; one is enough to show the dialog.
            showRationale = showRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (showRationale) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executePermissionsRequest(host, perms, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports every requested permission as denied, including any
                            // already granted, and only to hosts that implement
                            // PermissionCallbacks.
                            if (host instanceof PermissionCallbacks) {
                                List<String> denied = new ArrayList<>();
                                for (String perm : perms) {
                                    denied.add(perm);
                                }
                                ((PermissionCallbacks) host).onPermissionsDenied(requestCode, denied);
                            }
                        }
                    })
                    .show();
        } else {
            executePermissionsRequest(host, perms, requestCode);
        }
    }

    /**
     * 把系统返回的申请结果分给 receivers：已授予、被拒绝两组；全部授予时再调用标注了
     * {@link AfterPermissionGranted}(requestCode) 的方法
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant entry counts as denied. For example, permissions [CAMERA,
            // RECORD_AUDIO] with grantResults [GRANTED] give granted [CAMERA] and denied
            // [RECORD_AUDIO].
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Each receiver gets the same two lists. Empty lists are not reported, so empty result
        // arrays trigger no callback.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
            // Runs for every receiver, whether or not it implements PermissionCallbacks, but only
            // when nothing was denied and at least one permission was granted.
            if (!granted.isEmpty() && denied.isEmpty()) {
                runAnnotatedMethods(receiver, requestCode);
            }
        }
    }

    private static void executePermissionsRequest(Object host, String[] perms, int requestCode) {
        // Fragments request through themselves, so the result is delivered to the fragment's own
        // onRequestPermissionsResult.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(perms, requestCode);
        } else if (host instanceof android.app.Fragment) {
            ((android.app.Fragment) host).requestPermissions(perms, requestCode);
        } else {
            Activity activity = getActivity(host);
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
            }
        }
    }

    private static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        } else if (host instanceof android.app.Fragment) {
            return ((android.app.Fragment) host).getActivity();
        }
        return null;
    }

    private static void runAnnotatedMethods(Object receiver, int requestCode) {
        // Walks up from the concrete class and stops before Object, so annotated methods declared
        // in superclasses, private ones included, are found too.
        for (Class<?> c = receiver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                AfterPermissionGranted ann = method.getAnnotation(AfterPermissionGranted.class);
                // Only zero-parameter methods with a matching code are invoked. setAccessible
                // allows private methods, and any exception, including one thrown by the method
                // itself, is printed and swallowed so later methods still run.
                if (ann != null && ann.value() == requestCode && method.getParameterTypes().length == 0) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
