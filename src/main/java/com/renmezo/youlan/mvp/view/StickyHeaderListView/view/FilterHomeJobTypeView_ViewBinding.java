/*
 * Binds seventeen child views of a FilterHomeJobTypeView to its fields, and later clears them. The
 * constructor resolves each resource id under a source view and casts the result to the declared
 * widget type. unbind() resets the same seventeen fields to null. unbind() must follow
 * construction and works once only.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class FilterHomeJobTypeView_ViewBinding implements Unbinder {
  /**
   * Holds the view until unbind() and is set to null there; that null is what marks the binding as
   * spent.
   */
  private FilterHomeJobTypeView target;

  public FilterHomeJobTypeView_ViewBinding(FilterHomeJobTypeView target) {
    // Passing the target as the source means the lookup searches the target's own inflated
    // children.
    this(target, target);
  }

  public FilterHomeJobTypeView_ViewBinding(FilterHomeJobTypeView target, View source) {
    this.target = target;

    // Here ll_sort is cast to LinearLayout, so this view's layout must use a LinearLayout for that
    // id.
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // rl_address and rl_feature must be RelativeLayouts. A missing id or a wrong widget type
    // throws IllegalStateException, with the quoted field name in the message.
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rlFeature = Utils.findRequiredViewAsType(source, R.id.rl_feature, "field 'rlFeature'", RelativeLayout.class);
    target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tvFeature'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // The mask is found without a cast, so its field accepts any View.
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.mLInLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'mLInLeft'", LinearLayout.class);
    target.mLInRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'mLInRight'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterHomeJobTypeView target = this.target;
    // A second unbind() throws, because target was already nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before touching the fields.
    this.target = null;

    // Every field set in the constructor is cleared, including both side panels and the address
    // list, so the target keeps no child views.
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
