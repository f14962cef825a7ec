package com.tellerel.type6_YX;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

/**
 * Handles the red packet dialog buttons. Both close it; img_go first opens
 * PlatformForFragmentActivity with type 70.
 */
class PlatformHomeJobListFragment6_YX$19 implements OnDialogClickListener {
  final PlatformHomeJobListFragment6_YX owner;

    PlatformHomeJobListFragment6_YX$19(PlatformHomeJobListFragment6_YX fragment) {
      this.owner = fragment;
    }

  @Override
  public void onDialogClick(Dialog dialog, int id) {
    // Other ids leave the dialog open. Dismissal uses owner's field, not the dialog argument.
    switch (id) {
      case R.id.img_colose:
        owner.redPacketCenterDialog.dismiss();
        break;
      case R.id.img_go:
        Bundle bundle = new Bundle();
        bundle.putInt("type", 70);
        PlatformForFragmentActivity.newInstance(owner._mActivity, bundle);
        owner.redPacketCenterDialog.dismiss();
        break;
    }
  }
}
