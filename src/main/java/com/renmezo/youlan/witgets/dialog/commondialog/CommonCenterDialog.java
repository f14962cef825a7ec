package com.renmezo.youlan.witgets.dialog.commondialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;

/**
 * @function 通用的居中提示框：标题、内容、确定、取消，点击确定/取消回调其id
 */
public class CommonCenterDialog extends BaseDialog<CommonCenterDialog> {

    public CommonCenterDialog(Context context) {
        super(context);
        setScaleWidth(0.8f);
        setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_common_center;
    }

    @Override
    public void onCreateData() {
        setOnCilckListener(R.id.centerdialog_ok, R.id.centerdialog_cancle);
    }

    @Override
    public void onClick(View v, int id) {
        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }
}
