/*
 * Wires PlatformHomeFragment's home-screen views to thirteen fields and sends taps from five of
 * them to the single onViewClicked method. That method receives the tapped View, so it can tell
 * the sources apart. The five sources are tv_home_city, lin_serch, lin_select_city, tv_signd and
 * iv_home_top. bind has to run before the fragment reads any of these fields. unbind sets every
 * bound field back to null.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class PlatformHomeFragment$$ViewBinder<T extends PlatformHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup uses findRequiredView, so binding fails with the quoted field description
        // if the layout lacks any of these ids.
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
        // For a view that is both a field and a tap target, the field is cast first and the
        // listener is then set on that same view object.
        view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
        target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
        // Each clickable view gets its own DebouncingOnClickListener, and each one delegates to
        // onViewClicked with the tapped view.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_top_layout, "field 'mLlTopLayout'");
        target.mLlTopLayout = finder.castView(view, R.id.ll_top_layout, "field 'mLlTopLayout'");
        view = finder.findRequiredView(source, R.id.lin_serch, "field 'mLinSerch' and method 'onViewClicked'");
        target.mLinSerch = finder.castView(view, R.id.lin_serch, "field 'mLinSerch'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.lin_select_city, "field 'mLinSelectCity' and method 'onViewClicked'");
        target.mLinSelectCity = finder.castView(view, R.id.lin_select_city, "field 'mLinSelectCity'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
        target.mFlTopTitleContainer = finder.castView(view, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
        view = finder.findRequiredView(source, R.id.recycler_advs, "field 'mRecyclerAdvs'");
        target.mRecyclerAdvs = finder.castView(view, R.id.recycler_advs, "field 'mRecyclerAdvs'");
        view = finder.findRequiredView(source, R.id.edt_search_job, "field 'mEdtSearchJob'");
        target.mEdtSearchJob = finder.castView(view, R.id.edt_search_job, "field 'mEdtSearchJob'");
        view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'");
        target.mIvDownArrow = finder.castView(view, R.id.iv_down_arrow, "field 'mIvDownArrow'");
        view = finder.findRequiredView(source, R.id.iv_home_message, "field 'mIvHomeMessage'");
        target.mIvHomeMessage = finder.castView(view, R.id.iv_home_message, "field 'mIvHomeMessage'");
        // mViewUnread is stored as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.view_unread, "field 'mViewUnread'");
        target.mViewUnread = view;
        view = finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd' and method 'onViewClicked'");
        target.mTvSignd = finder.castView(view, R.id.tv_signd, "field 'mTvSignd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Clears all thirteen fields assigned in bind. The click listeners stay attached to their
        // views.
        target.mRefreshLayout = null;
        target.mTvHomeCity = null;
        target.mLlTopLayout = null;
        target.mLinSerch = null;
        target.mLinSelectCity = null;
        target.mFlTopTitleContainer = null;
        target.mRecyclerAdvs = null;
        target.mEdtSearchJob = null;
        target.mIvDownArrow = null;
        target.mIvHomeMessage = null;
        target.mViewUnread = null;
        target.mTvSignd = null;
        target.mIvHomeTop = null;
    }
}
