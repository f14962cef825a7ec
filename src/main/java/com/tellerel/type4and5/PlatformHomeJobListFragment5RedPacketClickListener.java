/*
 * Routes clicks from the fragment's red packet dialog: the go button opens
 * PlatformForFragmentActivity with "type" 70 and dismisses the dialog, while close only dismisses
 * it.
 */
package com.tellerel.type4and5;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class PlatformHomeJobListFragment5RedPacketClickListener implements OnDialogClickListener {
    /**
     * Both cases dismiss this fragment's redPacketCenterDialog.
     */
    final PlatformHomeJobListFragment5 fragment;

    PlatformHomeJobListFragment5RedPacketClickListener(PlatformHomeJobListFragment5 mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, int which) {
        // Any other id falls through and leaves the dialog open.
        switch (which) {
            case R.id.img_go:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(fragment._mActivity, bundle);
                fragment.redPacketCenterDialog.dismiss();
                break;
            case R.id.img_colose:
                fragment.redPacketCenterDialog.dismiss();
                break;
        }
    }
}
