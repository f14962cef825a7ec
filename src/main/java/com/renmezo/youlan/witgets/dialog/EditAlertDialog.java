/*
 * Centered dialog built on BaseDialog with its own layout resource. In onCreateData it registers
 * cancel and submit button ids, and onClick passes each click and its view id to
 * onDialogClickListener when one is set. The plain show also reports the dialog to VdsAgent, while
 * the overload with an animation style only defers to BaseDialog.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EditAlertDialog<D extends EditAlertDialog> extends BaseDialog<D> {

    public EditAlertDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v, int id) {
        //回调

        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }
    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }
    @Override
    public void show(int animationStyle) {
        super.show(animationStyle);
    }

    @Override
    public void onCreateData() {
        //点击提交按钮id
        setOnCilckListener(R.id.btn_cancel,R.id.btn_submit);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.edit_alert_dialog;
    }
}
