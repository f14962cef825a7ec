/*
 * Connects SearchMoreResultFragment to its layout: the constructor looks up the refresh layout and
 * the result list for the fragment's fields and sends back-row taps to onClick through a
 * debouncing listener; unbind reverses all of this.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchMoreResultFragment_ViewBinding implements Unbinder {
  private SearchMoreResultFragment target;

  private View rlBackView;

  public SearchMoreResultFragment_ViewBinding(final SearchMoreResultFragment target,
      View source) {
    this.target = target;
    target.refreshLayout_result = Utils.findRequiredViewAsType(source, R.id.refreshLayout_result, "field 'refreshLayout_result'", TwinklingRefreshLayout.class);
    target.recycler_result_job = Utils.findRequiredViewAsType(source, R.id.recycler_result_job, "field 'recycler_result_job'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMoreResultFragment target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_result = null;
    target.recycler_result_job = null;

    // Removing the listener lets the anonymous listener, which holds the fragment, be released.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
