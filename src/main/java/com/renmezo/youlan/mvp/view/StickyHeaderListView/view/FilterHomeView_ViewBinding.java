/*
 * Binds sixteen child views of a FilterHomeView to its fields and later clears them. The
 * constructor resolves each resource id under a source view and casts it to the field's type.
 * unbind() nulls each of those fields again. It must come after construction and can run only
 * once.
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
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class FilterHomeView_ViewBinding implements Unbinder {
  /**
   * This reference stays non-null until unbind(). Its null state is the guard against clearing
   * twice.
   */
  private FilterHomeView target;

  public FilterHomeView_ViewBinding(FilterHomeView target) {
    // The view serves as its own lookup root, so its layout has to be inflated before this
    // constructor is called.
    this(target, target);
  }

  public FilterHomeView_ViewBinding(FilterHomeView target, View source) {
    this.target = target;

    // If an id is absent under source, or the found view is not of the given class, ButterKnife
    // throws IllegalStateException naming the quoted field.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    // The sort container must be a RelativeLayout in this layout, since that is the cast applied.
    target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", RelativeLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
    target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    // Only this lookup skips the type cast, so the mask may be any kind of View.
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.mLInLeft = Utils.findRequiredViewAsType(source, R.id.lin_left, "field 'mLInLeft'", LinearLayout.class);
    target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterHomeView target = this.target;
    // The first unbind() nulls target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped first, then the view's own fields.
    this.target = null;

    // The fields are cleared in the same order they were bound, leaving the target with no
    // references to its children.
    target.tvCategory = null;
    target.ivCategoryArrow = null;
    target.tvSort = null;
    target.ivSortArrow = null;
    target.tvFilter = null;
    target.ivFilterArrow = null;
    target.llCategory = null;
    target.llSort = null;
    target.llFilter = null;
    target.lvLeft = null;
    target.lvRight = null;
    target.llHeadLayout = null;
    target.llContentListView = null;
    target.viewMaskBg = null;
    target.mLInLeft = null;
    target.flParent = null;
  }
}
