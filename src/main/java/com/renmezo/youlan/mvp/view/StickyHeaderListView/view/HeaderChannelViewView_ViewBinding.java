/*
 * Looks up the channel header's grid and linear layout in an inflated view and stores them in its
 * fields; unbind later nulls both and clears the target reference, so a second unbind throws.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HeaderChannelViewView_ViewBinding implements Unbinder {
  private HeaderChannelViewView target;

  public HeaderChannelViewView_ViewBinding(HeaderChannelViewView target, View source) {
    this.target = target;

    target.gvChannel = Utils.findRequiredViewAsType(source, R.id.gv_channel, "field 'gvChannel'", FixedGridView.class);
    // The resource id differs from the field name here, so renaming either one means editing this
    // lookup.
    target.mLetTolke = Utils.findRequiredViewAsType(source, R.id.lin_let_tolke, "field 'mLetTolke'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderChannelViewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvChannel = null;
    target.mLetTolke = null;
  }
}
