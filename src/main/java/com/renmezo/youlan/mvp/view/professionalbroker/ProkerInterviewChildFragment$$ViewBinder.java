/*
 * Generated ButterKnife binder for ProkerInterviewChildFragment that looks up eight views in the
 * inflated layout by id, casts each to its field's type and stores it on the fragment; unbind sets
 * all eight fields back to null. ButterKnife.bind and ButterKnife.unbind in the fragment drive
 * these two methods, so the fields are only non-null between those calls.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ProkerInterviewChildFragment$$ViewBinder<T extends ProkerInterviewChildFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup; each value is stored on the target before the next
        // findRequiredView overwrites it.
        View view;
        // view_include is declared as a plain View, so no castView step is needed here.
        view = (View) finder.findRequiredView(source, R.id.view_include, "field 'view_include'");
        target.view_include = view;
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'img_close'");
        // castView checks the found view against the field type; the quoted description names the
        // field when ButterKnife reports a missing or mismatched view.
        target.img_close = (ImageView) finder.castView(view, R.id.img_close, "field 'img_close'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty_data, "field 'll_empty_data'");
        target.ll_empty_data = (LinearLayout) finder.castView(view, R.id.ll_empty_data, "field 'll_empty_data'");
        view = (View) finder.findRequiredView(source, R.id.ll_really_empty_data, "field 'll_really_empty_data'");
        target.ll_really_empty_data = (LinearLayout) finder.castView(view, R.id.ll_really_empty_data, "field 'll_really_empty_data'");
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
        target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
        view = (View) finder.findRequiredView(source, R.id.tv_open_broker, "field 'mTvOpenBroker'");
        target.mTvOpenBroker = (TextView) finder.castView(view, R.id.tv_open_broker, "field 'mTvOpenBroker'");

    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the fragment outlive its view hierarchy without holding the
        // old views.
        target.view_include = null;
        target.img_close = null;
        target.tv_title = null;
        target.mRefreshLayout = null;
        target.ll_empty_data = null;
        target.ll_really_empty_data = null;
        target.rv_list = null;
        target.mTvOpenBroker = null;

    }
}
