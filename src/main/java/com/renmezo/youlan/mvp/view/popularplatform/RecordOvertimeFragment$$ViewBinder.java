/*
 * Binds the fragment's views by id into its package-private fields and wires the settings icon's
 * click to the fragment's handler; ButterKnife.bind calls bind with the inflated root view, and
 * ButterKnife.unbind calls unbind to drop the references again.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class RecordOvertimeFragment$$ViewBinder<T extends RecordOvertimeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error; castView then casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.tv_work_date_interval, "field 'mTvWorkDateInterval'");
        target.mTvWorkDateInterval = finder.castView(view, R.id.tv_work_date_interval, "field 'mTvWorkDateInterval'");
        view = finder.findRequiredView(source, R.id.tv_overtime_settings, "field 'mTvOvertimeSettings' and method 'onViewClicked'");
        target.mTvOvertimeSettings = finder.castView(view, R.id.tv_overtime_settings, "field 'mTvOvertimeSettings'");
        // DebouncingOnClickListener ignores further clicks until a posted re-enable runs, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
        target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
        target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    }

    @Override public void unbind(T target) {
        // Clearing every bound field lets the fragment drop its views after onDestroyView; the
        // fields stay null until the next bind.
        target.mTvWorkDateInterval = null;
        target.mTvOvertimeSettings = null;
        target.mToolbar = null;
        target.mAppbar = null;
        target.mRecycler = null;
        target.mRefreshLayout = null;
    }
}
