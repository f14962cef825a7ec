/*
 * A full-width BaseDialog anchored to the bottom with two clickable views and a tip text;
 * onCreateData registers the clicks and finds the tip view, onClick forwards clicks by id to
 * onDialogClickListener, and setTips changes the tip.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class IdCardAuthenFailDialog<D extends IdCardAuthenFailDialog> extends BaseDialog<D> {

    /**
     * Assigned in onCreateData; null before that.
     */
    TextView tv_tips;

    public IdCardAuthenFailDialog(Context context) {
        super(context);
        setScaleWidth(1f);
        setGravity(Gravity.BOTTOM);
    }

    /**
     * Forwards this dialog and the clicked id; no listener means the click is dropped.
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

    /**
     * Only works once onCreateData has assigned tv_tips.
     */
    public void setTips(String tip) {
        tv_tips.setText(tip);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_close, R.id.tv_reauth);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_idcard_fail;
    }
}
