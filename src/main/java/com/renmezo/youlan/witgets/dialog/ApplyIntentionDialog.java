/*
 * Shows a centered dialog built on BaseDialog whose buttons are all handled outside it:
 * onCreateData registers three view ids, and onClick forwards each click on them, together with
 * the dialog itself, to onDialogClickListener.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ApplyIntentionDialog<D extends EmploTipSaveDialog> extends BaseDialog<D> {


    public ApplyIntentionDialog(Context context) {
        super(context);
        setScaleWidth(0.9f);
        setGravity(Gravity.CENTER);
    }

    /**
     * The listener tells the buttons apart by the id it receives; when no listener has been set,
     * the click is simply ignored.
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
        return R.layout.dialog_intention_save;
    }
}
