/*
 * Shows a centered dialog whose only wired controls are img_youyue_go and btn_ali_close. A tap on
 * either is passed to the dialog listener with its view id, and nothing happens when no listener
 * is set. show reports the dialog to VdsAgent after the base class has shown it.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class HomeMiniCenterDialog<D extends HomeMiniCenterDialog> extends BaseDialog<D> {

    public HomeMiniCenterDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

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
    public void show(int animType) {
        super.show(animType);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_youyue_go, R.id.btn_ali_close);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_youyue_center;
    }
}
