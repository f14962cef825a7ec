/*
 * Connects the job browse-history fragment to its layout: the list and loading views go into its
 * fields, and the back image forwards clicks to the fragment's onViewClicked. The back view is
 * kept in a field so unbind can detach the listener it added, since that listener still refers to
 * the fragment. unbind runs once; calling it again throws because target is already null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;

/**
 * Binds JobBrowserHistoryFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class JobBrowserHistoryFragment_ViewBinding implements Unbinder {
  private JobBrowserHistoryFragment target;

  private View viewImgBack;

  public JobBrowserHistoryFragment_ViewBinding(final JobBrowserHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // The debouncing listener drops a rapid repeat tap on back, so the handler runs once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobBrowserHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_loading = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
