/*
 * Wires a FilterJobView to its inflated layout: it finds eleven child views by id, stores them in
 * the target's fields, and puts a click listener on four of them (ll_city, ll_category,
 * ll_content_list_view, view_mask_bg). Each of those listeners forwards to the target's
 * onViewClicked. The four clickable views are also kept here, so unbind can detach their listeners
 * after clearing the target's fields.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class FilterJobView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the binding was already
     * released, which unbind checks.
     */
    private FilterJobView target;

    /**
     * The four views that got click listeners, each stored right after its listener is set, so
     * unbind can remove exactly those listeners.
     */
    private View view7f0a0630;
    private View view7f0a062c;
    private View view7f0a0643;
    private View view7f0a0fbe;

    /**
     * Uses the target itself as the root to search, so the target must already hold every required
     * id in its own hierarchy.
     */
    public FilterJobView_ViewBinding(FilterJobView target) {
        this(target, target);
    }

    public FilterJobView_ViewBinding(final FilterJobView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent. A layout without
        // ll_city therefore fails here instead of leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.ll_city, "field 'mLlCity' and method 'onViewClicked'");
        target.mLlCity = Utils.castView(view, R.id.ll_city, "field 'mLlCity'", LinearLayout.class);
        view7f0a0630 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked. That
        // method tells the four views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views only get a field and no listener, so none of them is stored for unbind.
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mIvCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_city_arrow, "field 'mIvCityArrow'", ImageView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
        target.mIvCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'mIvCategoryArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
        target.mLlCategory = Utils.castView(view, R.id.ll_category, "field 'mLlCategory'", LinearLayout.class);
        view7f0a062c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
        target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLvLeft'", ListView.class);
        target.mLvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mLvRight'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_content_list_view, "field 'mLlContentListView' and method 'onViewClicked'");
        target.mLlContentListView = Utils.castView(view, R.id.ll_content_list_view, "field 'mLlContentListView'", LinearLayout.class);
        view7f0a0643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg' and method 'onViewClicked'");
        // Stored as a plain View, so unlike the other clickable views it needs no cast.
        target.mViewMaskBg = view;
        view7f0a0fbe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FilterJobView target = this.target;
        // A second unbind throws instead of passing silently, because the first call cleared the
        // target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the target from touching views after unbind.
        target.mLlCity = null;
        target.mTvCity = null;
        target.mIvCityArrow = null;
        target.mTvCategory = null;
        target.mIvCategoryArrow = null;
        target.mLlCategory = null;
        target.mLlHeadLayout = null;
        target.mLvLeft = null;
        target.mLvRight = null;
        target.mLlContentListView = null;
        target.mViewMaskBg = null;

        // Removing the listeners drops the anonymous classes that capture the target, so these
        // views no longer reference it.
        view7f0a0630.setOnClickListener(null);
        view7f0a0630 = null;
        view7f0a062c.setOnClickListener(null);
        view7f0a062c = null;
        view7f0a0643.setOnClickListener(null);
        view7f0a0643 = null;
        view7f0a0fbe.setOnClickListener(null);
        view7f0a0fbe = null;
    }
}
