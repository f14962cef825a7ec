/*
 * Back-key handler for dialogs whose behaviour is fixed at construction by an OnKeyType value.
 * Depending on that value, it dismisses the dialog and finishes the host activity, dismisses only,
 * or leaves both open. The static factories pass the raw numbers 0, 1 and 2, which match the
 * OnKeyType constants.
 */
package com.renmezo.youlan.witgets.dialog.commondialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * @function 弹框的返回键监听器
 */
public class SimpleOnKeyListener implements DialogInterface.OnKeyListener {

    private @OnKeyType
    int onKeyType;
    private Activity activity;

    /**
     * onKeyType is not range-checked, and activity is used only when the type is
     * DISMISS_KILL_ACTIVITY.
     */
    public SimpleOnKeyListener(Activity activity, int onKeyType) {
        this.onKeyType = onKeyType;
        this.activity = activity;
    }

    public static SimpleOnKeyListener dismissNotKillActivity(Activity activity) {
        return new SimpleOnKeyListener(activity, 1);
    }

    public static SimpleOnKeyListener dismissKillActivity(Activity activity) {
        return new SimpleOnKeyListener(activity, 0);
    }

    public static SimpleOnKeyListener notDismissNotKillActivity(Activity activity) {
        return new SimpleOnKeyListener(activity, 2);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Type 2, or any value other than 0 or 1, falls through both branches, so the dialog stays
        // open while the back press is still consumed by the return below.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (onKeyType == OnKeyType.DISMISS_KILL_ACTIVITY) {//关闭弹框，并且关闭Activity
                dialog.dismiss();
                activity.finish();
            } else if (OnKeyType.DISMISS_NOT_KILL_ACTIVITY == onKeyType) {//只关闭弹框，不关闭Activity
                dialog.dismiss();
            }
        }
        // Only the back key is consumed; other keys keep their normal action.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
