/*
 * Click callback that receives the dialog, typed as D, and an int identifying which button was
 * pressed.
 */
package com.renmezo.youlan.witgets.dialog.commondialog;

import android.app.Dialog;

/**
 * @function 通用Dialog点击接口
 */
public interface OnDialogClickListener<D extends Dialog> {
    void onDialogClick(D dialog, int btnType);
}
