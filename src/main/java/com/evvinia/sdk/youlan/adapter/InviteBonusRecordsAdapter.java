/*
 * Shows each bonus record in a reused horizontal row. The left text stretches over the free width
 * and holds the time. The right text shows the points with a leading plus.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.adapter.bean.InviteBonusDetail;

import java.util.List;

/**
 * 邀请奖励记录：奖励时间与奖励积分
 */
public class InviteBonusRecordsAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<InviteBonusDetail> mList;

	public InviteBonusRecordsAdapter(Context context, List<InviteBonusDetail> list) {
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
		// Any non-null convertView is taken to be a row built here. The casts below rely on its
		// two TextView children.
		if (convertView == null) {
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.HORIZONTAL);
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			// Zero width with weight 1 gives the time all the width the points text leaves.
			row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
			row.addView(new TextView(mContext));
			convertView = row;
		}
		InviteBonusDetail d = mList.get(position);
		((TextView) ((LinearLayout) convertView).getChildAt(0)).setText(d.getJLSJ());
		((TextView) ((LinearLayout) convertView).getChildAt(1)).setText("+" + d.getJLJF());
		return convertView;
	}
}
