/*
 * Header holder for a grid section: it inflates holder_title and writes the section title into
 * that layout's root view.
 */
package com.renmezo.youlan.mvp.view.dropmenu.view.betterDoubleGrid.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.util.UIUtil;
import com.renmezo.youlan.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(Context context, ViewGroup parent) {
        super(UIUtil.infalte(context, R.layout.holder_title, parent));
    }

    /**
     * The cast needs the root of holder_title to be a TextView; any other view type throws
     * ClassCastException.
     */
    public void bind(String title) {
        ((TextView) itemView).setText(title);
    }
}
