/*
 * Wires the views of a BrokerIncomeListFragment layout into the fragment's fields and its click
 * handler. bind looks up each required view by id in the source, casts it into the matching field,
 * and routes clicks on the close image and the back-to-top image to onViewClicked. unbind clears
 * the same eight fields, so the fragment holds no views once its view is destroyed. bind must run
 * before the fragment touches any of these fields.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

public class BrokerIncomeListFragment$$ViewBinder<T extends BrokerIncomeListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field and method in the message, when the id is
        // missing from the inflated layout, so every id here must exist in that layout. The same
        // view object then gets the click listener below.
        view = finder.findRequiredView(source, R.id.img_close, "field 'mImgClose' and method 'onViewClicked'");
        target.mImgClose = finder.castView(view, R.id.img_close, "field 'mImgClose'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // doesn't run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_top, "field 'mToolbarTop'");
        target.mToolbarTop = finder.castView(view, R.id.toolbar_top, "field 'mToolbarTop'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.iv_home_top, "field 'mIvHomeTop' and method 'onViewClicked'");
        target.mIvHomeTop = finder.castView(view, R.id.iv_home_top, "field 'mIvHomeTop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_data, "field 'mRlData'");
        target.mRlData = finder.castView(view, R.id.rl_data, "field 'mRlData'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'mLlNoData'");
        target.mLlNoData = finder.castView(view, R.id.ll_no_data, "field 'mLlNoData'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field. The fragment's network callback checks some of these for null
        // to tell that its view is already gone.
        target.mImgClose = null;
        target.mTvTitle = null;
        target.mToolbarTop = null;
        target.mRecyclerView = null;
        target.mRefresh = null;
        target.mIvHomeTop = null;
        target.mRlData = null;
        target.mLlNoData = null;
    }
}
