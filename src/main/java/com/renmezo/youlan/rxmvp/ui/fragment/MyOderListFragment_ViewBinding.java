/*
 * Connects the five view fields of MyOderListFragment to views found by id in the inflated layout,
 * failing if any view is missing or has another type; unbind sets those fields back to null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyOderListFragment_ViewBinding implements Unbinder {
  private MyOderListFragment target;

  public MyOderListFragment_ViewBinding(MyOderListFragment target, View source) {
    this.target = target;

    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.linEmptyView = Utils.findRequiredViewAsType(source, R.id.lin_empty_view, "field 'linEmptyView'", LinearLayout.class);
    target.flColse = Utils.findRequiredViewAsType(source, R.id.fl_close, "field 'flColse'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is cleared on the first call; the nulled
    // mRefreshLayout is what makes the fragment's null checks drop late responses.
    MyOderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessage = null;
    target.mRefreshLayout = null;
    target.tvTitle = null;
    target.linEmptyView = null;
    target.flColse = null;
  }
}
