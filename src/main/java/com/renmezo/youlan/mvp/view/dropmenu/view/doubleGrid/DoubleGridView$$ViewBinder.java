/*
 * Connects the five annotated fields of a DoubleGridView to views looked up by id in the given
 * source. bind finds each view as required and casts it to the field's type. unbind sets the same
 * five fields back to null, so the target stops holding the views.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.FlowTagLayout;

public class DoubleGridView$$ViewBinder<T extends DoubleGridView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view's type differs from the field's; the quoted field name is used in the resulting
        // error message.
        target.mTopGrid = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.grid_top, "field 'mTopGrid'"), R.id.grid_top, "field 'mTopGrid'");
        target.mBottomGrid = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.grid_bottom, "field 'mBottomGrid'"), R.id.grid_bottom, "field 'mBottomGrid'");
        target.mGridSalary = (FlowTagLayout) finder.castView((View) finder.findRequiredView(source, R.id.grid_salary, "field 'mGridSalary'"), R.id.grid_salary, "field 'mGridSalary'");
        target.bt_confirm = (Button) finder.castView((View) finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'"), R.id.bt_confirm, "field 'bt_confirm'");
        target.btn_cancel = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'");

    }

    @Override
    public void unbind(T target) {
        // After this, the target's view fields are null until bind runs again, so touching them in
        // between throws NullPointerException.
        target.mTopGrid = null;
        target.mBottomGrid = null;
        target.mGridSalary = null;
        target.bt_confirm = null;
        target.btn_cancel = null;

    }
}
