/*
 * Connects a FullskySalaryNoticeFragment to its inflated layout. The constructor looks up each
 * required view in source by id and assigns it to the matching fragment field. It also attaches a
 * debounced listener on the close frame that calls the fragment's onViewClicked(). unbind nulls
 * those fields and detaches the listener, and it throws if called a second time.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FullskySalaryNoticeFragment_ViewBinding implements Unbinder {
  private FullskySalaryNoticeFragment target;

  /**
   * Holds the close frame so unbind can remove its listener.
   */
  private View view2131362416;

  public FullskySalaryNoticeFragment_ViewBinding(
      final FullskySalaryNoticeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the string names the field and method reported in that
    // error.
    view = Utils.findRequiredView(source, R.id.fl_close, "field 'mFlClose' and method 'onViewClicked'");
    target.mFlClose = Utils.castView(view, R.id.fl_close, "field 'mFlClose'", FrameLayout.class);
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
    target.mLinEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'mLinEmptyView'", LinearLayout.class);
    target.mTwinklingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FullskySalaryNoticeFragment target = this.target;
    // target is cleared right after this check, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlClose = null;
    target.mTvTitle = null;
    target.mRvActivity = null;
    target.mLinEmptyView = null;
    target.mTwinklingRefreshlayout = null;

    // Detaching the listener releases the anonymous object that references the fragment.
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
  }
}
