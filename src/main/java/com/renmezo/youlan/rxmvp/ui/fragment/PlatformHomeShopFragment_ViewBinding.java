/*
 * Looks up every required view in the inflated layout, stores each in the matching fragment field,
 * and routes clicks on the back button to onViewClicked; unbind reverses all of it.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PlatformHomeShopFragment_ViewBinding implements Unbinder {

    private PlatformHomeShopFragment target;

    private View rlBackView;

    /**
     * findRequiredView fails if an id is missing from the layout, and castView fails if the view
     * is not of the expected class, so a layout that does not match is caught when binding.
     */
    public PlatformHomeShopFragment_ViewBinding(final PlatformHomeShopFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // The debouncing listener drops rapid repeat clicks before the fragment's own double-click
        // check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vw_space = Utils.findRequiredView(source, R.id.vw_space, "field 'vw_space'");
        target.vw_top_space = Utils.findRequiredView(source, R.id.vw_top_space, "field 'vw_top_space'");
        target.mLlJobNoData = Utils.findRequiredViewAsType(source, R.id.ll_job_no_data, "field 'mLlJobNoData'", LinearLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRlJobData = Utils.findRequiredViewAsType(source, R.id.rl_job_data, "field 'mRlJobData'", RelativeLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        PlatformHomeShopFragment target = this.target;
        // Clearing target first means a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.vw_space = null;
        target.vw_top_space = null;
        target.mLlJobNoData = null;
        target.mRecycler = null;
        target.mRlJobData = null;
        target.mRefreshLayout = null;
        target.edtSearch = null;

        // The listener is removed so the back button no longer keeps a reference to the fragment.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
