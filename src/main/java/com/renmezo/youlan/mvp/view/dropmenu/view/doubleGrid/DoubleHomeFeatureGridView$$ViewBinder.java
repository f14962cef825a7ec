/*
 * Looks up the feature grid and the confirm and cancel buttons by resource id inside source and
 * stores them in the target's fields; unbind sets the same three fields back to null.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class DoubleHomeFeatureGridView$$ViewBinder<T extends com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleHomeFeatureGridView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the quoted field name only labels that error and
    // any castView type mismatch.
    view = finder.findRequiredView(source, R.id.grid_features, "field 'mFeatureGrid'");
    target.mFeatureGrid = finder.castView(view, R.id.grid_features, "field 'mFeatureGrid'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
  }

  @Override
  public void unbind(T target) {
    target.mFeatureGrid = null;
    target.bt_confirm = null;
    target.btn_cancel = null;
  }
}
