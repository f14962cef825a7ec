/*
 * Connects CommunitySearchFragment's fields and click handling to the views of an inflated layout.
 * bind looks up each view by resource id, casts it into the matching field of target, and gives
 * five clickable views a debouncing listener that forwards to target.onClick. unbind sets the ten
 * view fields back to null. bind has to run before the fragment reads any of these fields.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;

/**
 * The type parameter lets any subclass of CommunitySearchFragment use the same field assignments,
 * since the fields are set through the target reference.
 */
public class CommunitySearchFragment$$ViewBinder<T extends CommunitySearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the handler method, so an error for a
        // missing view tells which binding needed it.
        view = finder.findRequiredView(source, R.id.tv_search_left, "field 'tv_search_left' and method 'onClick'");
        target.tv_search_left = finder.castView(view, R.id.tv_search_left, "field 'tv_search_left'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, then calls doClick. Every wired view forwards to the same target.onClick, which
        // tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_right, "field 'tv_search_right' and method 'onClick'");
        target.tv_search_right = finder.castView(view, R.id.tv_search_right, "field 'tv_search_right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // et_search gets a field only; no click listener is attached to it.
        target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'iv_search_clear' and method 'onClick'");
        target.iv_search_clear = finder.castView(view, R.id.iv_search_clear, "field 'iv_search_clear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_loading_select_search = finder.castView(finder.findRequiredView(source, R.id.ll_loading_select_search, "field 'll_loading_select_search'"), R.id.ll_loading_select_search, "field 'll_loading_select_search'");
        target.flow_layout_history = finder.castView(finder.findRequiredView(source, R.id.flow_layout_history, "field 'flow_layout_history'"), R.id.flow_layout_history, "field 'flow_layout_history'");
        target.refreshLayout_result = finder.castView(finder.findRequiredView(source, R.id.refreshLayout_result, "field 'refreshLayout_result'"), R.id.refreshLayout_result, "field 'refreshLayout_result'");
        target.ll_loading_result = finder.castView(finder.findRequiredView(source, R.id.ll_loading_result, "field 'll_loading_result'"), R.id.ll_loading_result, "field 'll_loading_result'");
        target.recycler_result = finder.castView(finder.findRequiredView(source, R.id.recycler_result, "field 'recycler_result'"), R.id.recycler_result, "field 'recycler_result'");
        target.ll_search_result = finder.castView(finder.findRequiredView(source, R.id.ll_search_result, "field 'll_search_result'"), R.id.ll_search_result, "field 'll_search_result'");
        // tv_cancle and fl_close are looked up only to attach listeners. They have no field, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here. The anonymous listeners stay on their views and keep
        // their captured target reference until those views are discarded.
        target.tv_search_left = null;
        target.tv_search_right = null;
        target.et_search = null;
        target.iv_search_clear = null;
        target.ll_loading_select_search = null;
        target.flow_layout_history = null;
        target.refreshLayout_result = null;
        target.ll_loading_result = null;
        target.recycler_result = null;
        target.ll_search_result = null;
    }
}
