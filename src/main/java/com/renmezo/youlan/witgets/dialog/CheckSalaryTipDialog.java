/*
 * A centered BaseDialog with a single clickable view, registered in onCreateData; onClick hands
 * that click, with the dialog, to onDialogClickListener so the caller handles it.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CheckSalaryTipDialog<D extends CheckSalaryTipDialog> extends BaseDialog<D> {


    public CheckSalaryTipDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);

    }

    /**
     * With only one registered id, the listener receives the same id on every click; if no
     * listener is set the click is dropped.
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
        setOnCilckListener(R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_checksalary_tip;
    }
}
