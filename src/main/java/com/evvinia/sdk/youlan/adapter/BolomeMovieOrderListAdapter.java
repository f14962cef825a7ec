/*
 * Lists orders in two-line rows, building a vertical LinearLayout only when no recycled view is
 * given. The first text shows the name and amount with 元. The second shows the time and state.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.adapter.bean.BolomeMovieOrderVo;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

/**
 * 场景方订单列表：每行名称与金额，下面是时间与状态
 */
public class BolomeMovieOrderListAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<BolomeMovieOrderVo> mList;

	public BolomeMovieOrderListAdapter(Context context, List<BolomeMovieOrderVo> list) {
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
		TextView title;
		TextView detail;
		// Any non-null convertView is taken to be a row built here with two TextView children. The
		// casts below rely on that.
		if (convertView == null) {
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.VERTICAL);
			// 12 dp scaled by density, for example 36 px at density 3.
			int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			row.setPadding(pad, pad, pad, pad);
			row.addView(new TextView(mContext));
			row.addView(new TextView(mContext));
			convertView = row;
		}
		title = (TextView) ((LinearLayout) convertView).getChildAt(0);
		detail = (TextView) ((LinearLayout) convertView).getChildAt(1);
		BolomeMovieOrderVo vo = mList.get(position);
		// String concatenation prints a null name, time or state as "null". The amount is turned
		// into text before formatMoney sees it.
		title.setText(vo.getName() + "  " + MoneyFormat.formatMoney("" + vo.getAmount()) + "元");
		detail.setText(vo.getTime() + "  " + vo.getState());
		return convertView;
	}
}
