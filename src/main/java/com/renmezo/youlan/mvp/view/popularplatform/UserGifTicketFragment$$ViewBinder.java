/*
 * Binds UserGifTicketFragment's views through ButterKnife once its layout is inflated. bind looks
 * up each required view by id in the source, casts it, and stores it in the target's
 * package-visible fields. It then attaches debounced click listeners to the back and go buttons.
 * unbind clears the same four fields; the fragment calls ButterKnife.unbind from onDestroyView, so
 * it holds no bound view references after that point.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class UserGifTicketFragment$$ViewBinder<T extends UserGifTicketFragment> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails with the given description if the id is absent, so each of these
        // ids must exist in the inflated layout.
        target.mLlTicketNoData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_ticket_no_data, "field 'mLlTicketNoData'"), R.id.ll_ticket_no_data, "field 'mLlTicketNoData'");
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
        target.mRlTicketData = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_ticket_data, "field 'mRlTicketData'"), R.id.rl_ticket_data, "field 'mRlTicketData'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'"))
                .setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners forward to the same onViewClicked, which tells the two buttons
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.btn_ticket_go, "method 'onViewClicked'"))
                .setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here; the click listeners set in bind stay on their views.
        target.mLlTicketNoData = null;
        target.mRecycler = null;
        target.mRlTicketData = null;
        target.mRefreshLayout = null;
    }
}
