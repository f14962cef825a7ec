/*
 * Fills the fragment's four bound view fields from the inflated layout, and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type, and fails if a
 * required view is missing. Unbind works once: it drops the target, so a second call throws
 * IllegalStateException.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeMessageChildFragment_ViewBinding implements Unbinder {
  private HomeMessageChildFragment target;

  public HomeMessageChildFragment_ViewBinding(HomeMessageChildFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'linEmptyView'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMessageChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the check above.
    this.target = null;

    target.rvMessage = null;
    target.mRefreshLayout = null;
    target.linEmptyView = null;
    target.tvTips = null;
  }
}
