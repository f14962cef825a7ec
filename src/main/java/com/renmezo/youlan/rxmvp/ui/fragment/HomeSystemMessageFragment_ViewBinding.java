/*
 * Fills the four view fields of HomeSystemMessageFragment from its root view and clears them
 * again. The constructor looks up each id and casts it to the field's type; unbind sets them all
 * to null, which is why the fragment checks mRefreshLayout before using it.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeSystemMessageFragment_ViewBinding implements Unbinder {

    private HomeSystemMessageFragment target;

    public HomeSystemMessageFragment_ViewBinding(HomeSystemMessageFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or its view has another type.
        target.rvMessage = Utils.findRequiredViewAsType(source,
                R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.twinkling_refreshlayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.linEmptyView = Utils.findRequiredViewAsType(source,
                R.id.lin_empty_view, "field 'linEmptyView'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source,
                R.id.tv_tips_content, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSystemMessageFragment target = this.target;
        // A second unbind call throws, because the target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMessage = null;
        target.mRefreshLayout = null;
        target.linEmptyView = null;
        target.tvTips = null;
    }
}
