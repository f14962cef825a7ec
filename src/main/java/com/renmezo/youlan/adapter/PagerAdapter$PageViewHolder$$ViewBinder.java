/*
 * Wires the eight views of an interview list row to the holder's fields by resource id. Each
 * lookup uses findRequiredView, so a layout lacking any of these ids fails binding with an error
 * naming the field, and castView assigns the view as the field's declared type. unbind nulls the
 * same eight fields, so afterwards the holder keeps no view references and must be bound again
 * before use.
 */
package com.renmezo.youlan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class PagerAdapter$PageViewHolder$$ViewBinder<T extends PagerAdapter.PageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description only appears in the error raised when the id is absent or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_job_stutas, "field 'mTvJobStutas'");
        target.mTvJobStutas = finder.castView(view, R.id.tv_job_stutas, "field 'mTvJobStutas'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.fram_item, "field 'mFramItem'");
        target.mFramItem = finder.castView(view, R.id.fram_item, "field 'mFramItem'");
        view = finder.findRequiredView(source, R.id.btn_user_post_commend, "field 'mBtnUserPostCommend'");
        target.mBtnUserPostCommend = finder.castView(view, R.id.btn_user_post_commend, "field 'mBtnUserPostCommend'");
        view = finder.findRequiredView(source, R.id.lin_take_navigation, "field 'mLinTakeNavigation'");
        target.mLinTakeNavigation = finder.castView(view, R.id.lin_take_navigation, "field 'mLinTakeNavigation'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared here, and the two lists must stay in step when a
        // field is added.
        target.mTvJobStutas = null;
        target.mTvTitle = null;
        target.mTvCompany = null;
        target.mTvTime = null;
        target.mTvAddress = null;
        target.mFramItem = null;
        target.mBtnUserPostCommend = null;
        target.mLinTakeNavigation = null;
    }
}
