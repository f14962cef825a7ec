/*
 * Binds TestActivity's tv_go text view, refresh layout and recycler view by resource ID and sends
 * tv_go clicks to onViewClicked; unbind clears the same three fields.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder,  T target, Object source) {
        View view;
        // findRequiredView fails if the ID is absent, and the description names the field and
        // method for that error.
        view= (View) finder.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onViewClicked'");
        target.tv_go= (TextView) finder.castView(view,R.id.tv_go,"field 'tv_go'");
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view= (View) finder.findRequiredView(source, R.id.refreshlayout, "field 'refresh_Layout'");
        target.refresh_Layout= (TwinklingRefreshLayout) finder.castView(view,R.id.refreshlayout,"field 'refresh_Layout'");
        view= (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view= (RecyclerView) finder.castView(view,R.id.recycler_view,"field 'recycler_view'");
    }

    @Override
    public void unbind(T target)
    {

        // Nulling the fields stops the activity holding views after unbind.
        target.tv_go=null;
        target.refresh_Layout=null;
        target.recycler_view=null;
    }


}
