/*
 * Int constants choosing what the back key does: dismiss and finish the activity, dismiss only, or
 * neither.
 */
package com.renmezo.youlan.witgets.dialog.commondialog;

/**
 * @function 返回按钮操作类型
 */
public @interface OnKeyType {
    int DISMISS_KILL_ACTIVITY = 0;
    int DISMISS_NOT_KILL_ACTIVITY = 1;
    int NOT_DISMISS_NOT_KILL_ACTIVITY = 2;
}
