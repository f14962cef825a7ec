/*
 * A centered BaseDialog that can be cancelled by touching outside it and that shows a number set
 * through setGodNum; onCreateData only finds that text view and registers no click ids.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RedPacketTipDialog<D extends RedPacketTipDialog> extends BaseDialog<D> {

    /**
     * Assigned in onCreateData; null before that.
     */
    TextView tv_godnum;

    public RedPacketTipDialog(Context context) {
        super(context);
        setScaleWidth(0.7f);
        setGravity(Gravity.CENTER);
        // A touch outside the dialog window cancels it, a standard Android Dialog setting.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Forwards any click that reaches it, by id, to onDialogClickListener, provided one is set.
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
        tv_godnum = (TextView) findViewById(R.id.tv_godnum);

    }

    /**
     * Requires onCreateData to have run first, since tv_godnum is still null before that.
     */
    public void setGodNum(String num) {
        tv_godnum.setText(num);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_redpacket_tip;
    }
}
