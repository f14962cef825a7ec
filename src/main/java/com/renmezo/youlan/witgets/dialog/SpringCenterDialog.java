/*
 * Shows a centered dialog whose go and close images forward their clicks, with a type, to the base
 * dialog's listener, and nothing happens when no listener is set. show() also reports the dialog
 * to the GrowingIO VdsAgent after the base class has shown it.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SpringCenterDialog<D extends com.renmezo.youlan.witgets.dialog.SpringCenterDialog> extends BaseDialog<D> {


    public SpringCenterDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }


    @Override
    public void onClick(View view, int type) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, type);
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int animationType) {
        super.show(animationType);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_spring_go,R.id.img_spring_close);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_spring_center;
    }
}
