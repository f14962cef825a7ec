/*
 * Fills the four view fields of a HomeInteractionFragment from its layout and clears them again.
 * bind looks up each id through the Finder as a required view and casts it to the field's type.
 * unbind nulls the same four fields.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeInteractionFragment$$ViewBinder<T extends HomeInteractionFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rvMessage = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_message, "field 'rvMessage'"), R.id.rv_message, "field 'rvMessage'");
        target.mRefreshLayout = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.twinkling_refreshlayout, "field 'mRefreshLayout'"), R.id.twinkling_refreshlayout, "field 'mRefreshLayout'");
        target.linEmptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_empty_view, "field 'linEmptyView'"), R.id.lin_empty_view, "field 'linEmptyView'");
        target.textView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips_content, "field 'textView'"), R.id.tv_tips_content, "field 'textView'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, fragment methods that test mRefreshLayout for null return early instead
        // of touching released views.
        target.rvMessage = null;
        target.mRefreshLayout = null;
        target.linEmptyView = null;
        target.textView = null;
    }
}
