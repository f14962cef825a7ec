/*
 * ButterKnife binding that fills DoubleCompayWelfareGridView's grid field and its two button
 * fields from a view tree, and clears them on unbind.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleCompayWelfareGridView_ViewBinding implements Unbinder {
  private DoubleCompayWelfareGridView target;

  public DoubleCompayWelfareGridView_ViewBinding(DoubleCompayWelfareGridView target) {
    this(target, target);
  }

  /**
   * Each lookup throws an exception naming the field when the id is absent or its view has another
   * type, so the layout must hold all three views.
   */
  public DoubleCompayWelfareGridView_ViewBinding(DoubleCompayWelfareGridView target, View source) {
    this.target = target;

    target.mFeatureGrid = Utils.findRequiredViewAsType(source, R.id.grid_features, "field 'mFeatureGrid'", TagFlowLayout.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

  /**
   * One-shot: the target reference is dropped first, so a second call throws instead of clearing
   * twice.
   */
  @Override public void unbind() {
    DoubleCompayWelfareGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeatureGrid = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
