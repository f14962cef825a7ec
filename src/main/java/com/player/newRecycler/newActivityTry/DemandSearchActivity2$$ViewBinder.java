/*
 * Binds four views from a layout onto fields of a DemandSearchActivity2 target and clears them
 * again. bind looks up each id through the ButterKnife Finder in the given source and casts the
 * view to the field's type. unbind sets the same four fields to null, so the target must not use
 * them after unbind until bind runs again.
 */
package com.player.newRecycler.newActivityTry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DemandSearchActivity2$$ViewBinder<T extends DemandSearchActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The field description is passed to both the lookup and the cast, so a missing id or a
        // view of the wrong type fails with a message naming the field.
        target.mTwinklingRefreshlayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'"), R.id.twinkling_refreshlayout, "field 'mTwinklingRefreshlayout'");
        target.mRvSearchData = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_search_data, "field 'mRvSearchData'"), R.id.rv_search_data, "field 'mRvSearchData'");
        target.searchTxtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.searchTxtTitle, "field 'searchTxtTitle'"), R.id.searchTxtTitle, "field 'searchTxtTitle'");
        target.mLinEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_empty_view, "field 'mLinEmptyView'"), R.id.lin_empty_view, "field 'mLinEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so a field added to bind needs a matching null
        // here.
        target.mTwinklingRefreshlayout = null;
        target.mRvSearchData = null;
        target.searchTxtTitle = null;
        target.mLinEmptyView = null;
    }
}
