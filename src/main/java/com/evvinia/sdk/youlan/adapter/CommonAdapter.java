/*
 * Leaves row creation to CommonViewHolder, which inflates the item layout or returns the holder of
 * a recycled row. It then asks the subclass to fill that row with the item at the position.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 单一布局列表的通用适配器：子类在 setConvert 里把一条数据填到一行上
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mDatas;
	private final int mItemLayoutId;

	public CommonAdapter(Context mContext, List<T> mDatas, int itemLayoutId) {
		this.mContext = mContext;
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem still needs a non-null list, so it is only safe to
		// call while the count is above zero.
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommonViewHolder holder = CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId);
		// Holders are reused, so setConvert must set every view it touches. Otherwise a recycled
		// row keeps old values.
		setConvert(holder, getItem(position), position);
		return holder.getConvertView();
	}

	public abstract void setConvert(CommonViewHolder convertView, T item, int position);
}
