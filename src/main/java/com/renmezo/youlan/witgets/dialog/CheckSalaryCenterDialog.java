/*
 * A centered BaseDialog with three clickable views, registered in onCreateData, whose clicks
 * onClick forwards by id to onDialogClickListener, leaving what each view does to the caller.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CheckSalaryCenterDialog<D extends CheckSalaryCenterDialog> extends BaseDialog<D> {


    public CheckSalaryCenterDialog(Context context) {
        super(context);
        setScaleWidth(0.9f);
        setGravity(Gravity.CENTER);

    }

    /**
     * Hands on both this dialog and the clicked id, so the listener can act on the dialog
     * directly; without a listener nothing happens.
     */
    @Override
    public void onClick(View v, int id) {
        if(onDialogClickListener != null){
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
    }

    @Override
    public void show(int animFlag) {
        super.show(animFlag);
    }


    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.relogin, R.id.seek_service, R.id.close);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_checksalary_center;
    }
}
