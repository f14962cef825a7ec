/*
 * Handles clicks inside the fragment's red packet dialog by reading and writing fields of the
 * owning PlatformHomeJobListFragment4 directly.
 */
package com.tellerel.type4and5;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogClickListener implements OnDialogClickListener {
    final  PlatformHomeJobListFragment4 owner;
    RedPacketDialogClickListener(PlatformHomeJobListFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onDialogClick(Dialog dialog, int viewId) {
        // Any other view id matches neither case and leaves the dialog open.
        switch (viewId) {
            // Clears label and groupName, then opens PlatformForFragmentActivity with a Bundle
            // holding type 70, then dismisses redPacketCenterDialog.
            case R.id.img_go:
                owner.label = "";
                owner.groupName=owner.label;
                Bundle bunds=new Bundle();
                bunds.putInt("type",70);
                PlatformForFragmentActivity.newInstance(owner._mActivity,bunds);
                owner.redPacketCenterDialog.dismiss();
                break;
            case R.id.img_colose:
                owner.redPacketCenterDialog.dismiss();
                break;
        }
    }
}
