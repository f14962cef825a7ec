/*
 * Assigns RecommendFriendCircleFragment's view fields from views found in the given source, and
 * forwards home-top image clicks to the fragment's onViewClicked through a debouncing listener.
 * unbind clears every field set here and removes that listener. It can run once; a second call
 * throws IllegalStateException.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class RecommendFriendCircleFragment_ViewBinding implements Unbinder {
  private RecommendFriendCircleFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's own field has been nulled.
   */
  private View view_iv_home_top;

  public RecommendFriendCircleFragment_ViewBinding(final RecommendFriendCircleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or has another type,
    // so the layout must hold all six views.
    target.mFlColse = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'mFlColse'", FrameLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
    target.mIvHomeTop = Utils.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'", ImageView.class);
    view_iv_home_top = view;
    // Repeat clicks arriving before the previous one has been processed are dropped, so a single
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFriendCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mFlColse = null;
    target.mTvTitle = null;
    target.mRvDetails = null;
    target.mRefreshLayout = null;
    target.mIvHomeTop = null;
    target.mAppbar = null;

    view_iv_home_top.setOnClickListener(null);
    view_iv_home_top = null;
  }
}
