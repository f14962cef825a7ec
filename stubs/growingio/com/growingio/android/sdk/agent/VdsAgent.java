// Stand-in for the GrowingIO agent's VdsAgent (com.growingio.android.sdk.agent): the calls that
// take the place of a platform call (show a dialog, toast, popup or dialog fragment, set a chrome
// client) make that platform call; the event hooks only pass through. Nothing is collected or sent.
// A dialog fragment its caller has shown already (show() then this call) is not shown twice.
package com.growingio.android.sdk.agent;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

public class VdsAgent {

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public static void showDialogFragment(android.support.v4.app.DialogFragment dialogFragment,
                                          android.support.v4.app.FragmentManager manager, String tag) {
        manager.executePendingTransactions();
        if (!dialogFragment.isAdded()) dialogFragment.show(manager, tag);
    }

    public static void showDialogFragment(androidx.fragment.app.DialogFragment dialogFragment,
                                          androidx.fragment.app.FragmentManager manager, String tag) {
        manager.executePendingTransactions();
        if (!dialogFragment.isAdded()) dialogFragment.show(manager, tag);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, android.content.DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, View parent, View view, int position, long id) {
    }

    public static void onChildClick(Object listener, View parent, View view, int groupPosition, int childPosition, long id) {
    }

    public static void onGroupClick(Object listener, View parent, View view, int groupPosition, long id) {
    }

    public static void handleClickResult(Boolean handled) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onFragmentResume(Object fragment) {
    }

    public static void onFragmentPause(Object fragment) {
    }

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
