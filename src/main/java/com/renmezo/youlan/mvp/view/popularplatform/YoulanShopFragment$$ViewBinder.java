/*
 * Binds the shop fragment's views. bind looks up four required views in the source by ID, casts
 * each one to its field type and stores it on the target, then sends clicks on the back button to
 * the target's onViewClicked. unbind clears those four fields again, so the target must be bound
 * before use and must treat the fields as possibly null after unbinding.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class YoulanShopFragment$$ViewBinder<T extends YoulanShopFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_job_no_data, "field 'mLlJobNoData'");
        target.mLlJobNoData = (LinearLayout) finder.castView(view, R.id.ll_job_no_data, "field 'mLlJobNoData'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = (View) finder.findRequiredView(source, R.id.rl_job_data, "field 'mRlJobData'");
        target.mRlJobData = (RelativeLayout) finder.castView(view, R.id.rl_job_data, "field 'mRlJobData'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");

        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished on the main thread, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped here; the back button keeps its listener.
        target.mLlJobNoData = null;
        target.mRecycler = null;
        target.mRlJobData = null;
        target.mRefreshLayout = null;
    }
}
