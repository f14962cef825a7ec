/*
 * Binds the five tag grids and two buttons of DoubleHomeJobGridView to their fields. Each view is
 * looked up by id in source, or in the target itself when only the target is given, then
 * type-checked and stored. unbind nulls those fields again and may run only once.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeJobGridView_ViewBinding implements Unbinder {
  private DoubleHomeJobGridView target;

  public DoubleHomeJobGridView_ViewBinding(DoubleHomeJobGridView target) {
    this(target, target);
  }

  public DoubleHomeJobGridView_ViewBinding(DoubleHomeJobGridView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type, so the inflated layout must contain all seven ids.
    target.grid_jiesuan = Utils.findRequiredViewAsType(source, R.id.grid_jiesuan, "field 'grid_jiesuan'", TagFlowLayout.class);
    target.mJobGrid = Utils.findRequiredViewAsType(source, R.id.grid_jobs, "field 'mJobGrid'", TagFlowLayout.class);
    target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", TagFlowLayout.class);
    target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'", TagFlowLayout.class);
    target.mGridSalary = Utils.findRequiredViewAsType(source, R.id.grid_salary, "field 'mGridSalary'", TagFlowLayout.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView.class);
    target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

  @Override
  public void unbind() {
    DoubleHomeJobGridView target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grid_jiesuan = null;
    target.mJobGrid = null;
    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.mGridSalary = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
