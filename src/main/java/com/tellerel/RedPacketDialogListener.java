/*
 * Handles clicks inside the fragment's red-packet dialog. The close button only dismisses the
 * dialog. The go button opens PlatformForFragmentActivity with a type of 70 from the fragment's
 * activity and then dismisses the dialog. Any other id is ignored.
 */
package com.tellerel;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogListener implements OnDialogClickListener {
    /**
     * Supplies both the dialog to dismiss and the activity used for navigation.
     */
    final PlatformHomeJobListFragment6 fragment;

    RedPacketDialogListener(PlatformHomeJobListFragment6 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, int resId) {
        switch (resId) {
            case R.id.img_colose:
                fragment.redPacketCenterDialog.dismiss();
                break;
            case R.id.img_go:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 70);
                // The activity starts before the dialog is dismissed.
                PlatformForFragmentActivity.newInstance(fragment._mActivity, bundle);
                fragment.redPacketCenterDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
