/*
 * A centered BaseDialog with three clickable views registered in onCreateData; onClick forwards
 * their clicks by id to onDialogClickListener, and setText lets callers change text in the layout
 * before or after showing.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmploLeaveFinishDialog<D extends EmploLeaveFinishDialog> extends BaseDialog<D> {


    public EmploLeaveFinishDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * Forwards the dialog and the clicked id; when no listener is set, the click goes nowhere.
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
        setOnCilckListener(R.id.into_person_center, R.id.choose_job_tv,R.id.img_colose);
    }

    /**
     * Delegates to BaseDialog and returns its D result, so text can be set and further calls
     * chained on the same dialog typed as D.
     */
    @Override
    public D setText(int viewRes, String text) {
        return super.setText(viewRes, text);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_leave_office_layout;
    }
}
