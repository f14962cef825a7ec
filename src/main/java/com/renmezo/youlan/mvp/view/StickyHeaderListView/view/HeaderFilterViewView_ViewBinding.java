/*
 * Binds the filter header's FilterView from an inflated view onto its field and releases it on
 * unbind.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HeaderFilterViewView_ViewBinding implements Unbinder {
  private HeaderFilterViewView target;

  public HeaderFilterViewView_ViewBinding(HeaderFilterViewView target, View source) {
    this.target = target;

    target.fvFilter = Utils.findRequiredViewAsType(source, R.id.fv_filter, "field 'fvFilter'", FilterView.class);
  }

  @Override
  public void unbind() {
    HeaderFilterViewView target = this.target;
    // A null target means unbind already ran; target is nulled before the field so that a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fvFilter = null;
  }
}
