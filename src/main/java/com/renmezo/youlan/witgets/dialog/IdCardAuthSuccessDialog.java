/*
 * A full-width BaseDialog at the bottom of the screen with one clickable view, registered in
 * onCreateData; onClick hands its click, with the dialog, to onDialogClickListener.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class IdCardAuthSuccessDialog<D extends IdCardAuthSuccessDialog> extends BaseDialog<D> {


    public IdCardAuthSuccessDialog(Context context) {
        super(context);
        setScaleWidth(1f);
        setGravity(Gravity.BOTTOM);
    }


    /**
     * Only one id is registered, so the listener always receives that id; without a listener
     * nothing happens.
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
        setOnCilckListener(R.id.img_close);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_idcard_sucess;
    }
}
