/*
 * Fills five view fields of the target (three grids plus the confirm and cancel buttons) from
 * views found by id under source, and unbind nulls those same five fields.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class DoubleHomeGridView$$ViewBinder<T extends com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleHomeGridView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by its cast into the
    // target field's type, so a missing or wrongly typed view stops binding at that field.
    View view;
    view = finder.findRequiredView(source, R.id.grid_top, "field 'mTopGrid'");
    target.mTopGrid = finder.castView(view, R.id.grid_top, "field 'mTopGrid'");
    view = finder.findRequiredView(source, R.id.grid_bottom, "field 'mBottomGrid'");
    target.mBottomGrid = finder.castView(view, R.id.grid_bottom, "field 'mBottomGrid'");
    view = finder.findRequiredView(source, R.id.grid_salary, "field 'mGridSalary'");
    target.mGridSalary = finder.castView(view, R.id.grid_salary, "field 'mGridSalary'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so after this call the target no longer holds any of these
    // views.
    target.mTopGrid = null;
    target.mBottomGrid = null;
    target.mGridSalary = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
