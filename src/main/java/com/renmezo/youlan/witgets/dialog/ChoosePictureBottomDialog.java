/*
 * A full-width dialog on BaseDialog anchored to the bottom of the screen, offering three choices
 * registered in onCreateData; onClick forwards whichever is tapped, by id, to
 * onDialogClickListener.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ChoosePictureBottomDialog<D extends ChoosePictureBottomDialog> extends BaseDialog<D> {

    /**
     * Keeps the context passed to the constructor.
     */
    Context mContext;

    public ChoosePictureBottomDialog(Context context) {
        super(context);
        setScaleWidth(1f);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }

    /**
     * The listener gets this dialog and the tapped id; no listener means the tap has no effect.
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
    public void onCreateData() {
        setOnCilckListener(R.id.take_picture_tv, R.id.choose_picture_tv, R.id.cancle_picture);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_choose_picture;
    }
}
