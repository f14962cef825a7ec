/*
 * Connects a SendWorkPeopleFragment to its root view. The constructor finds four views by id and
 * stores them in the fragment's fields, and it routes back-button taps to onViewClicked through a
 * debouncing listener. unbind reverses all of this and may be called only once per binding.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds SendWorkPeopleFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class SendWorkPeopleFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the live marker: it is non-null until unbind clears it.
   */
  private SendWorkPeopleFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewRlBack;

  public SendWorkPeopleFragment_ViewBinding(final SendWorkPeopleFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in the error message.
    target.twinkling_refreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'twinkling_refreshlayout'", TwinklingRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
    target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendWorkPeopleFragment target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twinkling_refreshlayout = null;
    target.mRecycler = null;
    target.mLlJobNoData = null;
    target.mRlJobData = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
