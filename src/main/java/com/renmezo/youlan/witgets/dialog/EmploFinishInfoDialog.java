/*
 * A centered BaseDialog with two clickable views registered in onCreateData; onClick passes each
 * click by id to onDialogClickListener so the caller chooses what to do.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmploFinishInfoDialog<D extends EmploFinishInfoDialog> extends BaseDialog<D> {


    public EmploFinishInfoDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * Both registered ids reach the same listener call, which must branch on the id; when no
     * listener is attached, clicks are ignored.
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
        setOnCilckListener(R.id.save_exit_tv, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tip_save_info;
    }
}
