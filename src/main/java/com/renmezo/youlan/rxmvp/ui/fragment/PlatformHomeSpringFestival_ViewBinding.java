/*
 * Binds the spring-festival fragment's back control, refresh layout and activity list from the
 * inflated view, and undoes this in unbind. mRlBack is both a field and a click source that
 * forwards to onViewClicked. unbind nulls the three fields, removes that one listener, and throws
 * if it is called again.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds PlatformHomeSpringFestival's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class PlatformHomeSpringFestival_ViewBinding implements Unbinder {
  private PlatformHomeSpringFestival target;

  private View viewRlBack;

  public PlatformHomeSpringFestival_ViewBinding(final PlatformHomeSpringFestival target, View source) {
    this.target = target;

    View view;
    // Found untyped once, cast to RelativeLayout for the field, and kept in viewRlBack so unbind
    // can detach the listener from this same view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_back, "field 'mRlBack'", RelativeLayout.class);
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTwinklingRefreshlayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'", TwinklingRefreshLayout.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity, "field 'mRvActivity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlatformHomeSpringFestival target = this.target;
    // target is nulled right after the check, so a second unbind fails at this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTwinklingRefreshlayout = null;
    target.mRvActivity = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
