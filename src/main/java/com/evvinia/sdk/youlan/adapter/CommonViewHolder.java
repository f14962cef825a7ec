/*
 * Ties a per-row cache of looked-up views to one inflated row by storing the holder as that row's
 * tag, so a recycled row brings its holder back.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一行的控件缓存
 */
public class CommonViewHolder {

	private final View mConvertView;
	private final SparseArray<View> mViews = new SparseArray<View>();

	private CommonViewHolder(Context context, ViewGroup parent, int layoutId) {
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// get recognises one of its own rows only by this tag. A row tagged with anything else is
		// inflated anew.
		mConvertView.setTag(this);
	}

	/** 复用已有的行或新建一行 */
	public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
		if (convertView != null && convertView.getTag() instanceof CommonViewHolder) {
			return (CommonViewHolder) convertView.getTag();
		}
		return new CommonViewHolder(context, parent, layoutId);
	}

	public View findViewById(int id) {
		// A found view is searched for in the row only once. A missing id stores null and is
		// searched for again on every call.
		View v = mViews.get(id);
		if (v == null) {
			v = mConvertView.findViewById(id);
			mViews.put(id, v);
		}
		return v;
	}

	public View getConvertView() {
		return mConvertView;
	}
}
