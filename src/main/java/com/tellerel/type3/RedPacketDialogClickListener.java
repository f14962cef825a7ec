/*
 * Handles button clicks from the fragment's red-packet dialog. Go opens a platform screen and then
 * closes the dialog. Close only closes it.
 */
package com.tellerel.type3;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogClickListener implements OnDialogClickListener {

    /**
     * Read at click time for its activity and dialog, so both must be set by then.
     */
    final PlatformHomeJobListFragment3 fragment;

    RedPacketDialogClickListener(PlatformHomeJobListFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(Dialog dialog, int id) {
        // Other ids do nothing. The dialog argument is never used.
        switch (id) {
            case R.id.img_go:
                Bundle bundle = new Bundle();
                // The type value 70 tells PlatformForFragmentActivity which content to open.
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
