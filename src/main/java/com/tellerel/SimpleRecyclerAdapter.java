/*
 * Backs a RecyclerView from one item list: subclasses create SimpleViewHolder rows, and
 * onBindViewHolder hands each row its item and position through refreshData. Holders read the
 * click listener from here on each tap, so it may be set after rows exist.
 */
package com.tellerel;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表adapter: 持有数据列表, 子类只建ViewHolder; 点击通过 OnItemClickListener 回传数据和位置
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder<T>> {

    protected List<T> mListData = new ArrayList<>();
    private OnItemClickListener<T> mItemClickListener;

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public void setListData(List<T> listData) {
        // The caller's list is kept as is, not copied, and null gives zero rows.
        mListData = listData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder<T> holder, int position) {
        holder.refreshData(mListData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }
}
