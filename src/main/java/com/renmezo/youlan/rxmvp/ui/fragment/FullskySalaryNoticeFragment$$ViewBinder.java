/*
 * Connects the fragment's layout views to its fields and clears them again. bind looks up each
 * required view by resource id in the source, casts it into the matching field, and routes clicks
 * on the close container to onViewClicked. unbind nulls the same five fields, so it belongs after
 * bind.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullskySalaryNoticeFragment$$ViewBinder<T extends FullskySalaryNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error raised when the id is absent from the source,
    // since a required view is never returned as null.
    view = finder.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = finder.castView(view, R.id.fl_close, "field 'mFlClose'");
    // The debouncing listener ignores taps arriving right after a handled one, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // castView checks the found view against the field's type and names the id and field if they
    // mismatch.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mRvActivity = finder.castView(finder.findRequiredView(source, R.id.rv_activity, "field 'mRvActivity'"), R.id.rv_activity, "field 'mRvActivity'");
    target.mLinEmptyView = finder.castView(finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'"), R.id.lin_empty_view, "field 'mLinEmptyView'");
    target.mTwinklingRefreshlayout = finder.castView(finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'"), R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
  }

  /**
   * Only the fields are cleared; the click listener attached in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;
  }
}
