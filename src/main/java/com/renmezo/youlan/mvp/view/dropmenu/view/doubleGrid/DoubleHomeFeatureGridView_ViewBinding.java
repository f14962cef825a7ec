/*
 * ButterKnife binding that sets DoubleHomeFeatureGridView's grid and button fields from a view
 * tree and clears them on unbind.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeFeatureGridView_ViewBinding implements Unbinder {
  private DoubleHomeFeatureGridView target;

  public DoubleHomeFeatureGridView_ViewBinding(DoubleHomeFeatureGridView target) {
    this(target, target);
  }

  /**
   * Every lookup throws an exception naming the field when the id is missing or its view is of
   * another type, so the layout must provide all three.
   */
  public DoubleHomeFeatureGridView_ViewBinding(DoubleHomeFeatureGridView target, View source) {
    this.target = target;

    target.mFeatureGrid = Utils.findRequiredViewAsType(source, R.id.grid_features, "field 'mFeatureGrid'", TagFlowLayout.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

  /**
   * Drops the target before nulling the fields, so a repeated call throws instead of running
   * twice.
   */
  @Override public void unbind() {
    DoubleHomeFeatureGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeatureGrid = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
