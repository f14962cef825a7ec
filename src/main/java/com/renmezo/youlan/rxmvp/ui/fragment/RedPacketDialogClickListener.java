/*
 * Handles clicks in the fragment's red packet dialog: the close button dismisses it, and the go
 * button opens PlatformForFragmentActivity with type 70 before dismissing; other ids are ignored.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

class RedPacketDialogClickListener
  implements OnDialogClickListener
{
  final PlatformHomeJobListFragment2 fragment;

  RedPacketDialogClickListener(PlatformHomeJobListFragment2 fragment)
  {
    this.fragment = fragment;
  }
  
  public void onDialogClick(Dialog dialog, int id)
  {
    // Both paths dismiss redPacketCenterDialog held by the fragment, not the dialog argument.
    if (id != R.id.img_colose)
    {
      if (id == R.id.img_go)
      {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 70);
        PlatformForFragmentActivity.newInstance(fragment._mActivity, bundle);
        fragment.redPacketCenterDialog.dismiss();
      }
    }
    else
    {
      fragment.redPacketCenterDialog.dismiss();
    }
  }
}
