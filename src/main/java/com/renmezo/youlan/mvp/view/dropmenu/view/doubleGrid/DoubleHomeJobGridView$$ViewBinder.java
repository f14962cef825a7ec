/*
 * Finds seven views by id and stores them in the fields of a DoubleHomeJobGridView, following
 * ButterKnife's binder contract. bind resolves each id through the Finder against the source,
 * casts the view and assigns it; unbind clears the same fields. The target's fields stay null
 * until bind runs.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeJobGridView$$ViewBinder<T extends DoubleHomeJobGridView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup is required, so a layout without one of these ids fails here instead of
		// leaving a null field; the quoted text names that field in the error.
		view = finder.findRequiredView(source, R.id.grid_jiesuan, "field 'grid_jiesuan'");
		// The cast checks that the view is a TagFlowLayout and reports the same field description
		// if it is not.
		target.grid_jiesuan = (TagFlowLayout) finder.castView(view, R.id.grid_jiesuan, "field 'grid_jiesuan'");
		view = finder.findRequiredView(source, R.id.grid_jobs, "field 'mJobGrid'");
		target.mJobGrid = (TagFlowLayout) finder.castView(view, R.id.grid_jobs, "field 'mJobGrid'");
		view = finder.findRequiredView(source, R.id.grid_top, "field 'mTopGrid'");
		target.mTopGrid = (TagFlowLayout) finder.castView(view, R.id.grid_top, "field 'mTopGrid'");
		view = finder.findRequiredView(source, R.id.grid_bottom, "field 'mBottomGrid'");
		target.mBottomGrid = (TagFlowLayout) finder.castView(view, R.id.grid_bottom, "field 'mBottomGrid'");
		view = finder.findRequiredView(source, R.id.grid_salary, "field 'mGridSalary'");
		target.mGridSalary = (TagFlowLayout) finder.castView(view, R.id.grid_salary, "field 'mGridSalary'");
		view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
		target.bt_confirm = (TextView) finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
		view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
		target.btn_cancel = (TextView) finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field that bind set drops the target's references to these views once it
		// is unbound.
		target.grid_jiesuan = null;
		target.mJobGrid = null;
		target.mTopGrid = null;
		target.mBottomGrid = null;
		target.mGridSalary = null;
		target.bt_confirm = null;
		target.btn_cancel = null;
	}
}
