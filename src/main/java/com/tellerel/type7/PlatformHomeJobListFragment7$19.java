package com.tellerel.type7;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

/**
 * Listener for the red packet dialog held in redPacketCenterDialog. Only the two ids below do
 * anything; any other view id leaves the dialog open.
 */
class PlatformHomeJobListFragment7$19 implements OnDialogClickListener {
        final PlatformHomeJobListFragment7 fragment;

        PlatformHomeJobListFragment7$19(final PlatformHomeJobListFragment7 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDialogClick(Dialog dialog, int viewId) {
            if (viewId == R.id.img_colose) {
                fragment.redPacketCenterDialog.dismiss();
            } else if (viewId == R.id.img_go) {
                Bundle bundle = new Bundle();
                // The value 70 under "type" is what PlatformForFragmentActivity receives for this
                // entry; the dialog is dismissed only after the launch call.
                bundle.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(fragment._mActivity, bundle);
                fragment.redPacketCenterDialog.dismiss();
            }
        }
}
