/*
 * Binds a PlatformRecommendJobFragment to its inflated layout. The constructor looks up twelve
 * required views in the source view and stores them in the fragment's fields. It then attaches a
 * debouncing click listener to five views, and each listener forwards to the fragment's
 * onViewClicked. unbind reverses both steps and can run only once.
 */
package com.renmezo.youlan.mvp.view.popularplatform.recruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.LoadingLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformRecommendJobFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private PlatformRecommendJobFragment target;

    /**
     * These five fields keep each view that got a click listener, so unbind can detach the
     * listener. Of these views, only tv_recommend_search is also stored on the fragment.
     */
    private View view7f0a0dfa;
    private View view7f0a0270;
    private View view7f0a0e04;
    private View view7f0a00dd;
    private View view7f0a0df4;

    public PlatformRecommendJobFragment_ViewBinding(final PlatformRecommendJobFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is absent or the view has
        // another type. A layout change therefore breaks binding at once instead of leaving a null
        // field.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.ll_loading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'll_loading'", LoadingLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.ll_labs = Utils.findRequiredViewAsType(source, R.id.ll_labs, "field 'll_labs'", LinearLayout.class);
        target.rv_labs = Utils.findRequiredViewAsType(source, R.id.rv_labs, "field 'rv_labs'", RecyclerView.class);
        // Kept as a plain View with no cast, so any view type under this id is accepted.
        target.view_gray_oval2 = Utils.findRequiredView(source, R.id.view_gray_oval2, "field 'view_gray_oval2'");
        target.tv_recommend_address = Utils.findRequiredViewAsType(source, R.id.tv_recommend_address, "field 'tv_recommend_address'", TextView.class);
        target.tv_recommend_job = Utils.findRequiredViewAsType(source, R.id.tv_recommend_job, "field 'tv_recommend_job'", TextView.class);
        target.tv_recommend_salary = Utils.findRequiredViewAsType(source, R.id.tv_recommend_salary, "field 'tv_recommend_salary'", TextView.class);
        // One lookup serves both the field and the click handler, and the description string names
        // both bindings a missing view would break.
        view = Utils.findRequiredView(source, R.id.tv_recommend_search, "field 'tv_recommend_search' and method 'onViewClicked'");
        target.tv_recommend_search = Utils.castView(view, R.id.tv_recommend_search, "field 'tv_recommend_search'", TextView.class);
        view7f0a0dfa = view;
        // DebouncingOnClickListener drops further clicks until the main thread runs its re-enable
        // step, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the three after it get only a listener, with no fragment field.
        // onViewClicked must tell all five apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.fl_close, "method 'onViewClicked'");
        view7f0a0270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        view7f0a0e04 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home_fast_find_job, "method 'onViewClicked'");
        view7f0a00dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommend_edit, "method 'onViewClicked'");
        view7f0a0df4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlatformRecommendJobFragment target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the fragment's view fields are null, so fragment code that touches them
        // afterwards throws NullPointerException.
        target.tv_title = null;
        target.mRefreshLayout = null;
        target.appbarlayout = null;
        target.ll_loading = null;
        target.mRecycler = null;
        target.ll_labs = null;
        target.rv_labs = null;
        target.view_gray_oval2 = null;
        target.tv_recommend_address = null;
        target.tv_recommend_job = null;
        target.tv_recommend_salary = null;
        target.tv_recommend_search = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the fragment.
        view7f0a0dfa.setOnClickListener(null);
        view7f0a0dfa = null;
        view7f0a0270.setOnClickListener(null);
        view7f0a0270 = null;
        view7f0a0e04.setOnClickListener(null);
        view7f0a0e04 = null;
        view7f0a00dd.setOnClickListener(null);
        view7f0a00dd = null;
        view7f0a0df4.setOnClickListener(null);
        view7f0a0df4 = null;
    }
}
