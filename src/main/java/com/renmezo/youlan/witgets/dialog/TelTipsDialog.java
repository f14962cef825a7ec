/*
 * A centered BaseDialog with two clickable views registered in onCreateData; onClick forwards
 * their clicks by id to onDialogClickListener so the caller decides the outcome.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class TelTipsDialog<D extends TelTipsDialog> extends BaseDialog<D> {


    public TelTipsDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * The listener receives this dialog and the id; without a listener the click is ignored.
     */
    @Override
    public void onClick(View v, int id) {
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
    public void show(int animFlag) {
        super.show(animFlag);
    }


    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.tv_post, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tel_tips;
    }
}
