/*
 * Remembers the item bound to a row and, on a tap anywhere in the row, passes it with the row's
 * current adapter position to its adapter's listener; subclasses draw the item in refreshView.
 */
package com.tellerel;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 简单ViewHolder: 记下当前数据, 点击整行时交给所属adapter的点击监听
 */
public abstract class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    private T mData;

    public SimpleViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<T> adapter) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // Taps are dropped when there is no adapter, no listener or no position, as right
                // after the row's item is removed.
                if (adapter != null && adapter.getOnItemClickListener() != null && position != RecyclerView.NO_POSITION) {
                    adapter.getOnItemClickListener().onItemClick(mData, position);
                }
            }
        });
    }

    void refreshData(T data, int position) {
        mData = data;
        refreshView(data);
    }

    protected abstract void refreshView(T data);

    protected Context getContext() {
        return itemView.getContext();
    }
}
