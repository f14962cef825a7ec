/*
 * Connects the unread-message row's two views, its text and its clickable container, to the fields
 * of HomeTolkListAdapter.notRedMessageViewHolder. bind requires both ids to exist and cast to the
 * field types, and unbind sets both fields back to null.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renmezo.youlan.R;

public class HomeTolkListAdapter$notRedMessageViewHolder$$ViewBinder<T extends HomeTolkListAdapter.notRedMessageViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_not_red_message, "field 'mTvMessage'");
        target.mTvMessage = finder.castView(view, R.id.tv_not_red_message, "field 'mTvMessage'");
        view = finder.findRequiredView(source, R.id.lin_parent, "field 'mLinParent'");
        target.mLinParent = finder.castView(view, R.id.lin_parent, "field 'mLinParent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvMessage = null;
        target.mLinParent = null;
    }
}
