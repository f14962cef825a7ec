/*
 * ButterKnife binding that fills DoubleGridView's three tag grids and two buttons from a view
 * tree, and nulls them on unbind.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout;

public class DoubleGridView_ViewBinding implements Unbinder {
  private DoubleGridView target;

  /**
   * The single-argument form searches the target view itself for the ids.
   */
  public DoubleGridView_ViewBinding(DoubleGridView target) {
    this(target, target);
  }

  /**
   * Binds the top, bottom and salary grids as FlowTagLayout and confirm and cancel as Button. Each
   * id must resolve to a view of exactly that kind, or the lookup throws an exception naming the
   * field.
   */
  public DoubleGridView_ViewBinding(DoubleGridView target, View source) {
    this.target = target;

    target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", FlowTagLayout.class);
    target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'", FlowTagLayout.class);
    target.mGridSalary = Utils.findRequiredViewAsType(source, R.id.grid_salary, "field 'mGridSalary'", FlowTagLayout.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
    target.btn_cancel= Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
  }

  /**
   * After the first call the target is gone, so calling again throws; the fields are nulled only
   * after that check passes.
   */
  @Override
  public void unbind() {
    DoubleGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.mGridSalary=null;
    target.bt_confirm=null;
    target.btn_cancel=null;
  }
}
