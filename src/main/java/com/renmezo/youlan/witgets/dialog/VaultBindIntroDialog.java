/*
 * A centered BaseDialog with three clickable views registered in onCreateData; onClick forwards
 * each click on them, by id and with the dialog itself, to onDialogClickListener.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VaultBindIntroDialog<D extends VaultBindIntroDialog> extends BaseDialog<D> {

    public VaultBindIntroDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * The listener must branch on the three ids; with none set, clicks are dropped.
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

        setOnCilckListener(R.id.img_colose, R.id.tv_copy_open, R.id.tv_later_bind);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vaultbind_intro;
    }
}
