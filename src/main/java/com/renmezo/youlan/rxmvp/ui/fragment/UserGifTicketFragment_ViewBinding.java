/*
 * Connects a UserGifTicketFragment to its inflated layout: the constructor looks up four views by
 * id into the fragment's fields and routes taps on rl_back and btn_ticket_go to onViewClicked.
 * unbind reverses this by nulling the fields and detaching both listeners. It may run at most
 * once, since a second call throws. The two click views are kept here because the fragment has no
 * field for them.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserGifTicketFragment_ViewBinding implements Unbinder {
    private UserGifTicketFragment target;

    private View viewRlBack;
    private View viewBtnTicketGo;

    public UserGifTicketFragment_ViewBinding(final UserGifTicketFragment target, View source) {
        this.target = target;

        target.mLlTicketNoData = Utils.findRequiredViewAsType(source, R.id.ll_ticket_no_data, "field 'mLlTicketNoData'", LinearLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mRlTicketData = Utils.findRequiredViewAsType(source, R.id.rl_ticket_data, "field 'mRlTicketData'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        viewRlBack = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat taps before calling doClick.
        viewRlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewBtnTicketGo = Utils.findRequiredView(source, R.id.btn_ticket_go, "method 'onViewClicked'");
        viewBtnTicketGo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserGifTicketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's null checks on mRefreshLayout rely on these fields being cleared here.
        target.mLlTicketNoData = null;
        target.mRecycler = null;
        target.mRlTicketData = null;
        target.mRefreshLayout = null;

        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewBtnTicketGo.setOnClickListener(null);
        viewBtnTicketGo = null;
    }
}
