/*
 * Holder for one grid item. It inflates holder_item and finds its checked text view. Each bind
 * sets the label, tags the view with its position and attaches the listener passed to the
 * constructor, so one listener can tell the rows apart by reading the tag.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.betterDoubleGrid.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.renmezo.youlan.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final FilterCheckedTextView textView;

    private View.OnClickListener mListener;

    public ItemViewHolder(Context context, ViewGroup parent, View.OnClickListener listener) {
        super(UIUtil.infalte(context, R.layout.holder_item, parent));
        mListener = listener;
        textView = (FilterCheckedTextView) ButterKnife.findById(itemView, R.id.tv_item);
    }

    public void bind(String item, int position) {
        textView.setText(item);
        // The tag is rewritten on every bind because a recycled holder can be shown at a different
        // position.
        textView.setTag(position);
        textView.setOnClickListener(mListener);
    }
}
