/*
 * Binds FilterFamousCorpView's fields to views found in a source view and routes clicks on five of
 * them to onViewClicked; unbind reverses this. Each view is found with a required lookup, so a
 * missing id or a wrong type fails during construction. The binding keeps its own references to
 * the clickable views so that unbind can still remove their listeners after it has cleared the
 * target's fields. unbind works once, and a second call throws.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class FilterFamousCorpView_ViewBinding  implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private FilterFamousCorpView target;

    /**
     * Extra references to the clickable views, needed because unbind nulls the target's fields
     * before it removes the listeners.
     */
    private View llCategoryView;

    private View rlTypeView;

    private View rlScaleView;

    private View viewMaskBgView;

    private View llContentListView;

    public FilterFamousCorpView_ViewBinding(FilterFamousCorpView target) {
        // Searches the custom view itself, which works because init inflates the layout into this
        // view.
        this(target, target);
    }

    public FilterFamousCorpView_ViewBinding(final FilterFamousCorpView target, View source) {
        this.target = target;

        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
        target.mIvCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'mIvCategoryArrow'", ImageView.class);
        // Reused for each clickable view: it is found once as a plain View to attach the listener,
        // then cast to the field's type.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_category, "field 'mLlCategory' and method 'onViewClicked'");
        target.mLlCategory = Utils.castView(view, R.id.ll_category, "field 'mLlCategory'", LinearLayout.class);
        llCategoryView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mIvTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_type_arrow, "field 'mIvTypeArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onViewClicked'");
        target.mRlType = Utils.castView(view, R.id.rl_type, "field 'mRlType'", RelativeLayout.class);
        rlTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvScaleArrow = Utils.findRequiredViewAsType(source, R.id.iv_scale_arrow, "field 'mIvScaleArrow'", ImageView.class);
        target.mTvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'mTvScale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_scale, "field 'mRlScale' and method 'onViewClicked'");
        target.mRlScale = Utils.castView(view, R.id.rl_scale, "field 'mRlScale'", RelativeLayout.class);
        rlScaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'mLlHeadLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg' and method 'onViewClicked'");
        // No cast is needed because the field is a plain View.
        target.mViewMaskBg = view;
        viewMaskBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'mLvLeft'", ListView.class);
        target.mLvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'mLvRight'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_content_list_view, "field 'mLlContentListView' and method 'onViewClicked'");
        target.mLlContentListView = Utils.castView(view, R.id.ll_content_list_view, "field 'mLlContentListView'", LinearLayout.class);
        llContentListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mFlParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'mFlParent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FilterFamousCorpView target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCategory = null;
        target.mIvCategoryArrow = null;
        target.mLlCategory = null;
        target.mTvType = null;
        target.mIvTypeArrow = null;
        target.mRlType = null;
        target.mIvScaleArrow = null;
        target.mTvScale = null;
        target.mRlScale = null;
        target.mLlHeadLayout = null;
        target.mViewMaskBg = null;
        target.mLvLeft = null;
        target.mLvRight = null;
        target.mLlContentListView = null;
        target.mFlParent = null;

        // Listeners are removed through the saved references, since the target fields were already
        // nulled above.
        llCategoryView.setOnClickListener(null);
        llCategoryView = null;
        rlTypeView.setOnClickListener(null);
        rlTypeView = null;
        rlScaleView.setOnClickListener(null);
        rlScaleView = null;
        viewMaskBgView.setOnClickListener(null);
        viewMaskBgView = null;
        llContentListView.setOnClickListener(null);
        llContentListView = null;
    }
}
