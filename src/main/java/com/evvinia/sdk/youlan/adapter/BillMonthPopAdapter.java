/*
 * Lists months in reused TextViews. Each item's date is turned into year-month text and coloured
 * by that item's own selected flag.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.adapter.bean.BillCountDataVo;

import java.util.List;

/**
 * 账单月份选择弹窗：月份（yyyyMM 显示为 yyyy年MM月），选中的月份高亮
 */
public class BillMonthPopAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<BillCountDataVo> mList;

	public BillMonthPopAdapter(Context context, List<BillCountDataVo> list) {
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
		int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		BillCountDataVo vo = mList.get(position);
		String date = vo.getDate() == null ? "" : vo.getDate();
		// Only the first six characters are read. A date shorter than six characters, or a null
		// shown as empty, is printed unchanged.
		tv.setText(date.length() >= 6 ? date.substring(0, 4) + "年" + date.substring(4, 6) + "月" : date);
		// Selection lives on each item rather than in the adapter, so every item the caller marks
		// is highlighted.
		tv.setTextColor(vo.isSelected() ? Color.rgb(0x3d, 0x96, 0xff) : Color.DKGRAY);
		return tv;
	}
}
