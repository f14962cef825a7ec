/*
 * A centered BaseDialog with two clickable views registered in onCreateData, whose clicks onClick
 * hands by id to onDialogClickListener for the caller to handle.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VaultOutIntroDialog<D extends VaultOutIntroDialog> extends BaseDialog<D> {


    public VaultOutIntroDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    /**
     * Passes on the dialog and the clicked id; no listener means nothing happens.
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
        setOnCilckListener(R.id.tv_goback_packet, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vaultout_intro;
    }
}
