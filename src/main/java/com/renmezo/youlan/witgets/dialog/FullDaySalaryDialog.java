/*
 * A centered BaseDialog whose onCreateData registers two views plus the view with id lin_parent
 * for clicks; onClick forwards each of them by id to onDialogClickListener.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FullDaySalaryDialog<D extends FullDaySalaryDialog> extends BaseDialog<D> {


    public FullDaySalaryDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * Since lin_parent is registered too, its id reaches the listener just like the two other
     * views, so the listener must handle it or ignore it.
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
        setOnCilckListener(R.id.tv_receive, R.id.tv_cancle,R.id.lin_parent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fullday_salary;
    }
}
