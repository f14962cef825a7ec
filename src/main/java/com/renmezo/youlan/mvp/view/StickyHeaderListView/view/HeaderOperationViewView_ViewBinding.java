/*
 * Binds the operation header's FixedGridView from an inflated view and releases it on unbind; each
 * binding instance supports one unbind.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class HeaderOperationViewView_ViewBinding implements Unbinder {
  private HeaderOperationViewView target;

  public HeaderOperationViewView_ViewBinding(HeaderOperationViewView target, View source) {
    this.target = target;

    // Throws during construction if the layout has no gv_operation view or that view is not a
    // FixedGridView.
    target.gvOperation = Utils.findRequiredViewAsType(source, R.id.gv_operation, "field 'gvOperation'", FixedGridView.class);
  }

  @Override
  public void unbind() {
    HeaderOperationViewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvOperation = null;
  }
}
