/*
 * Shows a dialog with a width scale of 0.75 that holds a number text, a close image and a copy
 * label. Clicks on the close image and the copy label go to the base dialog's listener with their
 * type.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;

public class VipDialog<D extends VipDialog> extends BaseDialog<D> {
    private TextView tv_num;

    public VipDialog(Context context) {
        super(context);
        setScaleWidth(0.75f);
    }


    @Override
    public void onClick(View view, int type) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, type);
        }
    }





    /**
     * Writes into the view found in onCreateData, so it must be called after onCreateData has run.
     */
    public void setNumText(String num) {
        tv_num.setText(num);
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.img_close,R.id.tv_copy);
        tv_num = (TextView) findViewById(R.id.tv_num);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_vip;
    }
}
