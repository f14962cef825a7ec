/*
 * Sets and clears the view fields of FilterCompanyTypeView using ButterKnife's binding pattern.
 * The constructor looks up each required view by id in the source view and casts it to the field's
 * type, and unbind sets the same fields back to null. The target is held only until unbind, so a
 * second unbind call fails.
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

public class FilterCompanyTypeView_ViewBinding implements Unbinder {
  private FilterCompanyTypeView target;

  /**
   * Uses the target itself as the view tree to search, which fits a custom view whose layout was
   * inflated into itself.
   */
  public FilterCompanyTypeView_ViewBinding(FilterCompanyTypeView target) {
    this(target, target);
  }

  /**
   * Each lookup fails at once if the id is missing or the view has another type, naming the field
   * in the message.
   */
  public FilterCompanyTypeView_ViewBinding(FilterCompanyTypeView target, View source) {
    this.target = target;

    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rl_welfaretype = Utils.findRequiredViewAsType(source, R.id.rl_welfaretype, "field 'rl_welfaretype'", RelativeLayout.class);
    target.tv_welfaretype = Utils.findRequiredViewAsType(source, R.id.tv_welfaretype, "field 'tv_welfaretype'", TextView.class);
    target.rl_sort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rl_sort'", RelativeLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.mLInLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'mLInLeft'", LinearLayout.class);
    target.mLInRight = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'mLInRight'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterCompanyTypeView target = this.target;
    // Clearing target first makes unbind one-shot, so a repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_address = null;
    target.tv_address = null;
    target.rl_welfaretype = null;
    target.tv_welfaretype = null;
    target.rl_sort = null;
    target.tv_sort = null;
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
