/*
 * Binds the views of FilterBrokerHomeView's inflated layout to its fields, and routes clicks on
 * four of them to its onViewClicked. unbind clears the same eleven fields. bind looks up each id
 * under source and casts the view to the field's type. For the two filter tabs, the mask and the
 * list container, it also attaches a debouncing listener that forwards the clicked view. It must
 * run after the layout is inflated, because every lookup is required and fails if the id is
 * absent.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * Typed to the view class so that bind can write its package-visible fields and call its handler
 * directly.
 */
public class FilterBrokerHomeView$$ViewBinder<T extends com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterBrokerHomeView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing under source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_home_job_city, "field 'mTvHomeJobCity'");
    target.mTvHomeJobCity = finder.castView(view, R.id.tv_home_job_city, "field 'mTvHomeJobCity'");
    view = finder.findRequiredView(source, R.id.iv_home_job_city, "field 'mIvHomeJobCity'");
    target.mIvHomeJobCity = finder.castView(view, R.id.iv_home_job_city, "field 'mIvHomeJobCity'");
    // The description names both the field and the handler, because this one view feeds both.
    view = finder.findRequiredView(source, R.id.ll_home_job_city, "field 'mLlHomeJobCity' and method 'onViewClicked'");
    target.mLlHomeJobCity = finder.castView(view, R.id.ll_home_job_city, "field 'mLlHomeJobCity'");
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_job_post, "field 'mTvHomeJobPost'");
    target.mTvHomeJobPost = finder.castView(view, R.id.tv_home_job_post, "field 'mTvHomeJobPost'");
    view = finder.findRequiredView(source, R.id.iv_home_job_post, "field 'mIvHomeJobPost'");
    target.mIvHomeJobPost = finder.castView(view, R.id.iv_home_job_post, "field 'mIvHomeJobPost'");
    view = finder.findRequiredView(source, R.id.ll_home_job_post, "field 'mLlHomeJobPost' and method 'onViewClicked'");
    target.mLlHomeJobPost = finder.castView(view, R.id.ll_home_job_post, "field 'mLlHomeJobPost'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'mLlHeadLayout'");
    target.mLlHeadLayout = finder.castView(view, R.id.ll_head_layout, "field 'mLlHeadLayout'");
    view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'mViewMaskBg' and method 'onViewClicked'");
    // There is no cast here: the field is declared as a plain View, so the found view is assigned
    // as it is.
    target.mViewMaskBg = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_left, "field 'mLvLeft'");
    target.mLvLeft = finder.castView(view, R.id.lv_left, "field 'mLvLeft'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'mLvRight'");
    target.mLvRight = finder.castView(view, R.id.lv_right, "field 'mLvRight'");
    view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'mLlContentListView' and method 'onViewClicked'");
    target.mLlContentListView = finder.castView(view, R.id.ll_content_list_view, "field 'mLlContentListView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the target stops holding the view tree; the click listeners set in
   * bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.mTvHomeJobCity = null;
    target.mIvHomeJobCity = null;
    target.mLlHomeJobCity = null;
    target.mTvHomeJobPost = null;
    target.mIvHomeJobPost = null;
    target.mLlHomeJobPost = null;
    target.mLlHeadLayout = null;
    target.mViewMaskBg = null;
    target.mLvLeft = null;
    target.mLvRight = null;
    target.mLlContentListView = null;
  }
}
