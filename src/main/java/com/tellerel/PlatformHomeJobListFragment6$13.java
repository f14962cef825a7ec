package com.tellerel;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

/**
 * Handles clicks in redPacketCenterDialog. Any id other than the two below is ignored and leaves
 * the dialog open.
 */
class PlatformHomeJobListFragment6$13 implements OnDialogClickListener {
  final /* synthetic */PlatformHomeJobListFragment6 this$0;

  PlatformHomeJobListFragment6$13(final PlatformHomeJobListFragment6 this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onDialogClick(Dialog dialog, int view) {

      switch (view) {
          // Starts PlatformForFragmentActivity with type 70 first, then dismisses the dialog.
          case R.id.img_go:
              Bundle b = new Bundle();
              b.putInt("type", 70);
              PlatformForFragmentActivity.newInstance(this$0._mActivity, b);
              this$0.redPacketCenterDialog.dismiss();
              break;
          case R.id.img_colose:
              this$0.redPacketCenterDialog.dismiss();
              break;
      }
  }
}
