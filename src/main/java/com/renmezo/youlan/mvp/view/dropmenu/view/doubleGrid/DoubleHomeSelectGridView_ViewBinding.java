/*
 * Binds mSelectGrid of DoubleHomeSelectGridView to the grid_select view, found in source or in the
 * target itself. It clears that field on unbind, and a second unbind throws.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeSelectGridView_ViewBinding implements Unbinder {
  private DoubleHomeSelectGridView target;

  public DoubleHomeSelectGridView_ViewBinding(DoubleHomeSelectGridView target) {
    this(target, target);
  }

  public DoubleHomeSelectGridView_ViewBinding(DoubleHomeSelectGridView target, View source) {
    this.target = target;

    target.mSelectGrid = Utils.findRequiredViewAsType(source, R.id.grid_select, "field 'mSelectGrid'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DoubleHomeSelectGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectGrid = null;
  }
}
