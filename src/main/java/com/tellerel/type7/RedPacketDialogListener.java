/*
 * Handles clicks in the fragment's red-packet dialog, reaching the dialog and host activity
 * through the stored fragment's fields.
 */
package com.tellerel.type7;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogListener implements OnDialogClickListener {
    final PlatformHomeJobListFragment7 fragment;

    RedPacketDialogListener(PlatformHomeJobListFragment7 fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onDialogClick(Dialog dialog, int viewId) {
        // The close button only dismisses the dialog, the go button first opens
        // PlatformForFragmentActivity and then dismisses it, and any other view id does nothing.
        switch (viewId) {
            case R.id.img_colose:
                this.fragment.redPacketCenterDialog.dismiss();
                return;
            case R.id.img_go:
                // The target screen receives only the integer 70 under the key type.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(this.fragment._mActivity, bundle);
                this.fragment.redPacketCenterDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
