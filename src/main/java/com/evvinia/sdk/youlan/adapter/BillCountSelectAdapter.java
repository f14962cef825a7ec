/*
 * Shows each filter option as a centred, padded TextView, reusing any TextView handed back, with
 * its text coloured from the option's colour code.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;

import java.util.List;

/**
 * 账单筛选条件的格子：名称按条件的颜色显示
 */
public class BillCountSelectAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<BillSelectInfoVo> mList;

	public BillCountSelectAdapter(Context context, List<BillSelectInfoVo> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
		// The padding is 10 dp scaled by screen density. At density 2 that gives 20 px on each
		// side.
		int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		tv.setGravity(Gravity.CENTER);
		BillSelectInfoVo vo = mList.get(position);
		tv.setText(vo.getFilterName());
		// Color.parseColor throws for a null or unparsable code. Such options fall back to dark
		// grey instead of breaking the grid.
		try {
			tv.setTextColor(Color.parseColor(vo.getColorCode()));
		} catch (Exception e) {
			tv.setTextColor(Color.DKGRAY);
		}
		return tv;
	}
}
