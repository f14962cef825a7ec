/*
 * Fills the five view fields of a DoubleHomeGridView by looking up each id in a source view and
 * casting it to the field's type; unbind later sets those fields back to null. Each lookup is
 * required, so a layout missing any of these ids fails at bind time rather than leaving a field
 * null.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

import zhouyou.flexbox.widget.TagFlowLayout;

public class DoubleHomeGridView_ViewBinding implements Unbinder {
    private DoubleHomeGridView target;

    /**
     * Uses the target as its own source, matching the ButterKnife.bind(this, this) call in the
     * view's init.
     */
    public DoubleHomeGridView_ViewBinding(DoubleHomeGridView target) {
        this(target, target);
    }

    public DoubleHomeGridView_ViewBinding(DoubleHomeGridView target, View source) {
        this.target = target;
        target.mTopGrid = Utils.findRequiredViewAsType(source, R.id.grid_top, "field 'mTopGrid'", TagFlowLayout
                .class);
        target.mBottomGrid = Utils.findRequiredViewAsType(source, R.id.grid_bottom, "field 'mBottomGrid'",
                TagFlowLayout.class);
        target.mGridSalary = Utils.findRequiredViewAsType(source, R.id.grid_salary, "field 'mGridSalary'",
                TagFlowLayout.class);
        target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", TextView
                .class);
        target.btn_cancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", TextView
                .class);
    }

    @Override
    public void unbind() {
        DoubleHomeGridView target = this.target;
        // Because target is cleared first, a second unbind call throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopGrid = null;
        target.mBottomGrid = null;
        target.mGridSalary = null;
        target.bt_confirm = null;
        target.btn_cancel = null;
    }
}
