/*
 * Handles clicks in the fragment's red packet dialog: one button only closes it, and the other
 * opens PlatformForFragmentActivity with type 70 in a Bundle before closing it.
 */
package com.tellerel.type2_location;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogClickListener implements OnDialogClickListener {
    /**
     * The fragment's redPacketCenterDialog is dereferenced on both handled clicks, so it must be
     * set before any click arrives.
     */
    final PlatformHomeJobListFragment2_location fragment;

    RedPacketDialogClickListener(PlatformHomeJobListFragment2_location fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, int viewId) {
        // Any other view id matches no case and leaves the dialog open.
        switch (viewId) {
            case R.id.img_colose:
                fragment.redPacketCenterDialog.dismiss();
                break;
            case R.id.img_go:
                Bundle bundle = new Bundle();
                bundle.putInt("type",70);
                PlatformForFragmentActivity.newInstance(fragment._mActivity,bundle);
                fragment.redPacketCenterDialog.dismiss();
                break;
        }
    }
}
