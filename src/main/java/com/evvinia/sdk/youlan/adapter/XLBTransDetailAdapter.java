/*
 * Binds a list of transaction detail items to rows of a list view. getView inflates the row layout
 * only when no recycled view is supplied, styles it with a font and caches its subviews in a
 * ViewHolder kept as the view's tag. Every call then fills the cached views from the item at that
 * position. The backing list is held by reference and never copied, so getCount, getItem and
 * getView all read the caller's current list.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.XLBTransDetailItem;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.FontHelper;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class XLBTransDetailAdapter extends BaseAdapter {
	private List<XLBTransDetailItem> mList = null;
	private Context mContext = null;

	public XLBTransDetailAdapter(Context mContext, List<XLBTransDetailItem> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	public int getCount() {
		return mList.size();
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		RelativeLayout ime_xlb_detail_003 = null;
		TextView ime_xlb_detail_month = null;
		TextView ime_xlb_detail_income = null;
		TextView ime_xlb_detail_expenses = null;

		TextView ime_xlb_fund_name = null;
		TextView ime_xlb_fund_operation = null;
		TextView ime_xlb_fund_time = null;
		TextView ime_xlb_fund_amount = null;

		LinearLayout ime_xlb_detail_001 = null;
		LinearLayout ime_xlb_detail_002 = null;
		LinearLayout ime_xlb_detail_004 = null;
	}

	/**
	 * On a new row the layout is inflated with no parent, the font is applied once, and the views
	 * are looked up and stored in the tag. A recycled row skips all of that and only reads its
	 * ViewHolder back from the tag.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.youlan_item_list_xlb_detail, null);
			FontHelper.applyFont(mContext, convertView, "font/scyahei.ttf");

			mHolder.ime_xlb_detail_001 = (LinearLayout) convertView.findViewById(R.id.ime_xlb_detail_001);
			mHolder.ime_xlb_detail_002 = (LinearLayout) convertView.findViewById(R.id.ime_xlb_detail_002);
			mHolder.ime_xlb_detail_003 = (RelativeLayout) convertView.findViewById(R.id.ime_xlb_detail_003);
			mHolder.ime_xlb_detail_004 = (LinearLayout) convertView.findViewById(R.id.ime_xlb_detail_004);

			mHolder.ime_xlb_detail_month = (TextView) convertView.findViewById(R.id.ime_xlb_detail_month);
			mHolder.ime_xlb_detail_income = (TextView) convertView.findViewById(R.id.ime_xlb_detail_income);
			mHolder.ime_xlb_detail_expenses = (TextView) convertView.findViewById(R.id.ime_xlb_detail_expenses);

			mHolder.ime_xlb_fund_name = (TextView) convertView.findViewById(R.id.ime_xlb_fund_name);
			mHolder.ime_xlb_fund_operation = (TextView) convertView.findViewById(R.id.ime_xlb_fund_operation);
			mHolder.ime_xlb_fund_time = (TextView) convertView.findViewById(R.id.ime_xlb_fund_time);
			mHolder.ime_xlb_fund_amount = (TextView) convertView.findViewById(R.id.ime_xlb_fund_amount);

			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		XLBTransDetailItem item = mList.get(position);
		// Every row hides groups 003 and 002 and shows 001 and 004. The month, income and expenses
		// views are looked up but never filled here.
		mHolder.ime_xlb_detail_003.setVisibility(View.GONE);
		mHolder.ime_xlb_detail_001.setVisibility(View.VISIBLE);
		mHolder.ime_xlb_detail_002.setVisibility(View.GONE);
		mHolder.ime_xlb_detail_004.setVisibility(View.VISIBLE);

		mHolder.ime_xlb_fund_name.setText(item.getJEBZ());
		// The operation text is reset to empty on every bind, so a recycled row never keeps text
		// from an earlier item.
		mHolder.ime_xlb_fund_operation.setText("");
		// The date and time strings are joined with no separator and passed as one value to the
		// formatter in user display mode.
		mHolder.ime_xlb_fund_time.setText(DateFormat.defulatFromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_USER,
				item.getJYRQ() + item.getJYSJ()));
		// The amount goes through MoneyFormat and the yuan sign is appended after it.
		mHolder.ime_xlb_fund_amount.setText(MoneyFormat.formatMoney("" + item.getJYJE()) + "元");

		// Any minus sign anywhere in the raw amount string counts as an outflow and picks the
		// pay_combination colour. Every other amount uses ime_text_color0. Both branches set a
		// colour so that a recycled row never keeps the previous item's colour.
		if (item.getJYJE().contains("-")) {
			mHolder.ime_xlb_fund_amount.setTextColor(mContext.getResources().getColor(R.color.pay_combination));
		} else {
			mHolder.ime_xlb_fund_amount.setTextColor(mContext.getResources().getColor(R.color.ime_text_color0));
		}

		return convertView;
	}
}
