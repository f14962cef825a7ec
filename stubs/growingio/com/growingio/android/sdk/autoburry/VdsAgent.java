// Stand-in for the GrowingIO auto-tracking hooks (com.growingio.android.sdk.autoburry.VdsAgent).
// The code calls each hook after the platform call it reports has run, so every hook here only
// passes through: nothing is collected or sent.
package com.growingio.android.sdk.autoburry;

import android.app.NotificationManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * The show hooks take the dialog, toast, popup or fragment as a plain Object and display nothing.
 * Showing rests on the platform call that runs before the hook.
 */
public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, android.content.DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, View parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, View button, boolean isChecked) {
    }

    public static void onRatingChanged(Object listener, View ratingBar, float rating, boolean fromUser) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void showDialog(Object dialog) {
    }

    public static void showToast(Object toast) {
    }

    public static void showAtLocation(Object popupWindow, View parent, int gravity, int x, int y) {
    }

    public static void showDialogFragment(Object dialogFragment, Object manager, String tag) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
    }

    public static void onPendingIntentGetServiceBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetServiceAfter(Context context, int requestCode, Intent intent, int flags, PendingIntent pendingIntent) {
    }
}
