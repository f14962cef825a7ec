/*
 * Looks up the four views the order-details fragment uses inside the given root view and stores
 * them on its fields, then clears those fields again in unbind. The constructor must run against a
 * layout that contains every listed id, because a required lookup fails when an id is absent or
 * the view has another class. unbind may run only once: target is nulled first, so a second call
 * throws.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;

/**
 * Binds HomeServiceOrderDetailsFragment's @BindView fields and @OnClick handlers (ButterKnife 10 form).
 */
public class HomeServiceOrderDetailsFragment_ViewBinding implements Unbinder {
  private HomeServiceOrderDetailsFragment target;

  public HomeServiceOrderDetailsFragment_ViewBinding(final HomeServiceOrderDetailsFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message raised when the view is missing or of
    // the wrong class.
    target.flClose = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'flClose'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", RecyclerView.class);
    target.twinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'twinklingRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeServiceOrderDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flClose = null;
    target.tvTitle = null;
    target.rvOrderDetails = null;
    target.twinklingRefreshLayout = null;
  }
}
