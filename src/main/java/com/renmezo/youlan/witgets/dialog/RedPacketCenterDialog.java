/*
 * A centered BaseDialog with two clickable views registered in onCreateData, whose clicks onClick
 * forwards by id to onDialogClickListener, leaving the response to the caller.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RedPacketCenterDialog<D extends RedPacketCenterDialog> extends BaseDialog<D> {


    public RedPacketCenterDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);

    }

    /**
     * The listener branches on the id it receives; when none is set, clicks have no effect.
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
        setOnCilckListener(R.id.img_go, R.id.img_colose);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_redpacket_center;
    }
}
