/*
 * Binds PlatformHomeSecondEditionFragment's refresh layout, topic list and header views to nine
 * fields. Taps from five views go to onViewClicked: tv_home_city, lin_serch, lin_select_city,
 * tv_signd and img_career_counselor. bind must run before the fragment uses these fields, and
 * unbind clears them again.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class PlatformHomeSecondEditionFragment$$ViewBinder<T extends PlatformHomeSecondEditionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when an id is missing, so the
        // bound layout must contain every view listed here.
        view = finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
        target.twinkling_refreshlayout = finder.castView(view, R.id.twinkling_refreshlayout, "field 'twinkling_refreshlayout'");
        view = finder.findRequiredView(source, R.id.recycler_seletedtopics, "field 'recycler_seletedtopics'");
        target.recycler_seletedtopics = finder.castView(view, R.id.recycler_seletedtopics, "field 'recycler_seletedtopics'");
        view = finder.findRequiredView(source, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
        target.mFlTopTitleContainer = finder.castView(view, R.id.fl_top_title_container, "field 'mFlTopTitleContainer'");
        // The city label is both a field and a tap target, so it is cast first and then given its
        // listener.
        view = finder.findRequiredView(source, R.id.tv_home_city, "field 'mTvHomeCity' and method 'onViewClicked'");
        target.mTvHomeCity = finder.castView(view, R.id.tv_home_city, "field 'mTvHomeCity'");
        // Every DebouncingOnClickListener here passes the tapped view to onViewClicked, which
        // receives all five sources.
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
        view = finder.findRequiredView(source, R.id.iv_down_arrow, "field 'mIvDownArrow'");
        target.mIvDownArrow = finder.castView(view, R.id.iv_down_arrow, "field 'mIvDownArrow'");
        view = finder.findRequiredView(source, R.id.tv_signd, "field 'mTvSignd' and method 'onViewClicked'");
        target.mTvSignd = finder.castView(view, R.id.tv_signd, "field 'mTvSignd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // img_career_counselor has no field; only a listener is attached, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.img_career_counselor, "method 'onViewClicked'");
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
        // Nine fields are cleared, matching the nine assigned in bind. The listeners remain on
        // their views.
        target.twinkling_refreshlayout = null;
        target.recycler_seletedtopics = null;
        target.mFlTopTitleContainer = null;
        target.mTvHomeCity = null;
        target.mLlTopLayout = null;
        target.mLinSerch = null;
        target.mLinSelectCity = null;
        target.mIvDownArrow = null;
        target.mTvSignd = null;
    }
}
