/*
 * Binds AgentFragment's refresh layout, loading layout, container, both recycler views and two
 * text views by resource ID, and sends rl_back clicks to onViewClicked. unbind nulls the seven
 * fields that bind set, so the fragment drops its view references.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AgentFragment$$ViewBinder<T extends AgentFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * target is final because the click listener captures it.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each step finds a view that must exist, then castView checks it against the field's type
        // before assigning it.
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (TwinklingRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'");
        target.ll_loading = (LoadingLayout) finder.castView(view, R.id.ll_loading, "field 'll_loading'");
        view = (View) finder.findRequiredView(source, R.id.ll_view, "field 'll_view'");
        target.ll_view = (LinearLayout) finder.castView(view, R.id.ll_view, "field 'll_view'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.recyclerViewbot, "field 'recyclerViewbot'");
        target.recyclerViewbot = (RecyclerView) finder.castView(view, R.id.recyclerViewbot, "field 'recyclerViewbot'");
        view = (View) finder.findRequiredView(source, R.id.tv_agent_num, "field 'tv_agent_num'");
        target.tv_agent_num = (TextView) finder.castView(view, R.id.tv_agent_num, "field 'tv_agent_num'");
        view = (View) finder.findRequiredView(source, R.id.tv_shop_title, "field 'tv_shop_title'");
        target.tv_shop_title = (TextView) finder.castView(view, R.id.tv_shop_title, "field 'tv_shop_title'");
        // rl_back is looked up only to attach the listener. No field keeps it, so unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through, so onViewClicked can tell which view fired.
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields set in bind are cleared here; the listener on rl_back stays attached to that
        // view.
        target.refreshLayout = null;
        target.ll_loading = null;
        target.ll_view = null;
        target.recyclerView = null;
        target.recyclerViewbot = null;
        target.tv_agent_num = null;
        target.tv_shop_title = null;
    }
}
