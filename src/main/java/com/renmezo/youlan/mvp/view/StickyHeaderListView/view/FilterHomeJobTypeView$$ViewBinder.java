/*
 * Wires the view fields of a FilterHomeJobTypeView to views found by resource id, and later
 * releases them. bind looks up each id in the given source with findRequiredView, casts the result
 * to the field's declared widget type with castView, and assigns it to the target. unbind nulls
 * the same seventeen fields. Callers should run bind before touching any of these fields, and run
 * unbind once the views are no longer needed.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class FilterHomeJobTypeView$$ViewBinder<T extends com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterHomeJobTypeView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup, since each view is only needed until it is
    // cast and stored.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name is the text used in that failure message.
    view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort'");
    // castView checks the found view against LinearLayout, so a layout that puts a different
    // widget type under ll_sort fails here instead of at a later use.
    target.llSort = (LinearLayout) finder.castView(view, R.id.ll_sort, "field 'llSort'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = (TextView) finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = (RelativeLayout) finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.rl_feature, "field 'rlFeature'");
    target.rlFeature = (RelativeLayout) finder.castView(view, R.id.rl_feature, "field 'rlFeature'");
    view = finder.findRequiredView(source, R.id.tv_feature, "field 'tvFeature'");
    target.tvFeature = (TextView) finder.castView(view, R.id.tv_feature, "field 'tvFeature'");
    view = finder.findRequiredView(source, R.id.ll_more, "field 'llMore'");
    target.llMore = (LinearLayout) finder.castView(view, R.id.ll_more, "field 'llMore'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'");
    target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.lv_address, "field 'lvAddress'");
    target.lvAddress = (ListView) finder.castView(view, R.id.lv_address, "field 'lvAddress'");
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = (ListView) finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = (ListView) finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
    target.llHeadLayout = (LinearLayout) finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
    target.llContentListView = (LinearLayout) finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    // viewMaskBg is declared as a plain View, so it is assigned directly with no cast step.
    target.viewMaskBg = view;
    view = finder.findRequiredView(source, R.id.lin_left, "field 'mLInLeft'");
    target.mLInLeft = (LinearLayout) finder.castView(view, R.id.lin_left, "field 'mLInLeft'");
    view = finder.findRequiredView(source, R.id.lin_right, "field 'mLInRight'");
    target.mLInRight = (LinearLayout) finder.castView(view, R.id.lin_right, "field 'mLInRight'");
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = (FrameLayout) finder.castView(view, R.id.fl_parent, "field 'flParent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the target outlive its views without keeping them reachable.
    // Any field read after this point is null until bind runs again.
    target.llSort = null;
    target.tvSort = null;
    target.rlAddress = null;
    target.tvAddress = null;
    target.rlFeature = null;
    target.tvFeature = null;
    target.llMore = null;
    target.tvMore = null;
    target.lvAddress = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.mLInLeft = null;
    target.mLInRight = null;
    target.flParent = null;
  }
}
