package com.tellerel.type4and5;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

/**
 * Handles clicks inside the red packet dialog of the fragment it holds. It always
 * closes that fragment's redPacketCenterDialog rather than the dialog passed in.
 */
class RedPacketCenterDialogClickListener implements OnDialogClickListener {
  final PlatformHomeJobListFragment5 fragment;

  RedPacketCenterDialogClickListener(final PlatformHomeJobListFragment5 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDialogClick(Dialog dialog, int id) {
    // Any id other than these two is ignored and leaves the dialog open.
    if (id == R.id.img_colose) {
      this.fragment.redPacketCenterDialog.dismiss();
    } else if (id == R.id.img_go) {
      Bundle bundle = new Bundle();
      bundle.putInt("type", 70);
      PlatformForFragmentActivity.newInstance(this.fragment._mActivity, bundle);
      // Dismissal happens only after the activity has been asked to open, with "type" set to 70.
      this.fragment.redPacketCenterDialog.dismiss();
    }
  }
}
