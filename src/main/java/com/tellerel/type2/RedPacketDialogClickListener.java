/*
 * Handles clicks inside the red packet dialog owned by a PlatformHomeJobListFragment7_Banner,
 * branching on the clicked resource id. The close icon only dismisses the fragment's
 * redPacketCenterDialog. The go button first opens PlatformForFragmentActivity with a Bundle
 * holding "type" = 70, then dismisses the dialog. Any other id does nothing.
 */
package com.tellerel.type2;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogClickListener implements OnDialogClickListener {
    private PlatformHomeJobListFragment7_Banner fragment;

    /**
     * The fragment is required for both _mActivity and redPacketCenterDialog, so it must not be
     * null when a click arrives.
     */
    public RedPacketDialogClickListener(PlatformHomeJobListFragment7_Banner fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onDialogClick(Dialog dialog, int resId) {
        if(resId!= R.id.img_colose){
            if (resId == R.id.img_go) {
                // The activity is launched before dismissing the dialog, using the fragment's
                // _mActivity as the context.
                Bundle mBundle71 = new Bundle();
                mBundle71.putInt("type", 70);
                PlatformForFragmentActivity.newInstance(fragment._mActivity, mBundle71);
                fragment.redPacketCenterDialog.dismiss();
            }
        }else {
            fragment.redPacketCenterDialog.dismiss();}
    }
}
