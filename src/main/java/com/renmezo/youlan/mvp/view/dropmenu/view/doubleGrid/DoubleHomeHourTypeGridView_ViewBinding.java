/*
 * Links the six view fields of DoubleHomeHourTypeGridView to the views found by their ids, so that
 * ButterKnife.bind in the panel's init fills them. unbind clears the fields again.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeHourTypeGridView_ViewBinding implements Unbinder {
  private DoubleHomeHourTypeGridView target;

  public DoubleHomeHourTypeGridView_ViewBinding(DoubleHomeHourTypeGridView target) {
    // The panel is itself the View that holds the inflated layout, so it serves as the lookup
    // source too.
    this(target, target);
  }

  /**
   * Each lookup is required and typed, so a missing id or a wrong view class fails here rather
   * than when the field is used later.
   */
  public DoubleHomeHourTypeGridView_ViewBinding(DoubleHomeHourTypeGridView target, View source) {
    this.target = target;

    target.grid_jiesuan = Utils.findRequiredViewAsType(source, R.id.grid_jiesuan, "field 'grid_jiesuan'", TagFlowLayout.class);
    target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", TagFlowLayout.class);
    target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'", TagFlowLayout.class);
    target.mGridSalary = Utils.findRequiredViewAsType(source, R.id.grid_salary, "field 'mGridSalary'", TagFlowLayout.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DoubleHomeHourTypeGridView target = this.target;
    // A second unbind throws, because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_jiesuan = null;
    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.mGridSalary = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
