/*
 * Handles clicks in the fragment's redPacketCenterDialog: the close image just dismisses it, while
 * the go image opens PlatformForFragmentActivity with a Bundle whose type is 70, then dismisses.
 */
package com.tellerel.type6_YX;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketCenterDialogListener implements OnDialogClickListener {
    final PlatformHomeJobListFragment6_YX fragment;

    RedPacketCenterDialogListener(final PlatformHomeJobListFragment6_YX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, int id) {
        // Any other id falls through with no action and leaves the dialog showing.
        if (id != R.id.img_colose) {
            if (id == R.id.img_go) {
                Bundle b = new Bundle();
                b.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(this.fragment._mActivity, b);
                this.fragment.redPacketCenterDialog.dismiss();
            }
        } else {
            this.fragment.redPacketCenterDialog.dismiss();
        }
    }
}
