/*
 * Handles clicks in the fragment's red-packet center dialog. The close control only dismisses the
 * dialog, while the go control opens PlatformForFragmentActivity with type 70 and then dismisses
 * it.
 */
package com.tellerel.type2_location;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketCenterDialogClickListener implements OnDialogClickListener {
    final PlatformHomeJobListFragment2_location fragment;

    RedPacketCenterDialogClickListener(PlatformHomeJobListFragment2_location fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, int id) {
        // This dismisses the fragment's redPacketCenterDialog field, not the dialog argument. Any
        // other id does nothing.
        if (id == R.id.img_colose) {
            this.fragment.redPacketCenterDialog.dismiss();
        } else if (id == R.id.img_go) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 70);
            PlatformForFragmentActivity.newInstance(this.fragment._mActivity, bundle);
            this.fragment.redPacketCenterDialog.dismiss();
        }
    }
}
