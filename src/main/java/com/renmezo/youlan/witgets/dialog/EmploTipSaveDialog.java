/*
 * A centered BaseDialog with three clickable views registered in onCreateData; onClick routes
 * every click on them, by id and with the dialog itself, to onDialogClickListener.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmploTipSaveDialog<D extends EmploTipSaveDialog> extends BaseDialog<D> {


    public EmploTipSaveDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * The listener distinguishes the three views by id; no listener means clicks are dropped.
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
        setOnCilckListener(R.id.save_exit, R.id.exit, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_save_exit_and_exit;
    }
}
