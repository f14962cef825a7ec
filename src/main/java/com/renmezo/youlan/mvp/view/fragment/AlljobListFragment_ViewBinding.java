/*
 * Fills AlljobListFragment's four @BindView fields from the inflated view and clears them again in
 * unbind. The constructor keeps the fragment as target; unbind drops that reference before nulling
 * the fields, so a second unbind throws.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AlljobListFragment_ViewBinding implements Unbinder {
  private AlljobListFragment target;

  public AlljobListFragment_ViewBinding(AlljobListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mReRefresh = Utils.findRequiredViewAsType(source, R.id.re_refresh, "field 'mReRefresh'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_all_job, "field 'mListView'", RecyclerView.class);
    target.mFvTopFilter = Utils.findRequiredViewAsType(source, R.id.fv_top_filter, "field 'mFvTopFilter'", FilterView.class);
    target.mFabGoTop = Utils.findRequiredViewAsType(source, R.id.go_top, "field 'mFabGoTop'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    AlljobListFragment target = this.target;
    // target is nulled before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReRefresh = null;
    target.mListView = null;
    target.mFvTopFilter = null;
    target.mFabGoTop = null;
  }
}
