/*
 * Looks up a RecyclerView, a refresh layout, an empty-view container and a tips text by resource
 * ID and stores them in a HomeSystemMessageFragment's fields. unbind later sets those same four
 * fields to null.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeSystemMessageFragment$$ViewBinder<T extends com.renmezo.youlan.rxmvp.ui.fragment.HomeSystemMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout missing any of these IDs makes bind fail at that line,
    // and the fields after it stay unassigned.
    target.rvMessage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'");
    target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'"), R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
    target.linEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'"), R.id.lin_empty_view, "field 'linEmptyView'");
    target.tvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips_content, "field 'tvTips'"), R.id.tv_tips_content, "field 'tvTips'");
  }

  @Override
  public void unbind(T target) {
    // Drops the fragment's references to the views so the fragment object no longer keeps them
    // alive.
    target.rvMessage = null;
    target.mRefreshLayout = null;
    target.linEmptyView = null;
    target.tvTips = null;
  }
}
