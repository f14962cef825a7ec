/*
 * Feeds an expandable list from three lists matched by index: income entries define the groups,
 * pay entries give each month's outgoings, and children hold that month's bills. Group and child
 * rows share one two-column row built by row(): a stretching text on the left and a wrap-content
 * text on the right. The filter set through setFilter only adds its name to each group title.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.adapter.bean.BillCountDataVo;
import com.evvinia.sdk.youlan.adapter.bean.BillListDataVo;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

/**
 * 账单按月分组：组行是月份与当月收入、支出（按筛选条件），子行是当月的账单；
 * 当月没有账单时只有一行提示。三个列表都按月份位置对齐。
 */
public class BillCountAdapter extends BaseExpandableListAdapter {

	private final Context mContext;
	private final List<BillCountDataVo> mIncome;
	private final List<BillCountDataVo> mPay;
	private final List<List<BillListDataVo>> mChildren;
	private BillSelectInfoVo mFilter;

	public BillCountAdapter(Context context, List<BillCountDataVo> income, List<BillCountDataVo> pay,
			List<List<BillListDataVo>> children) {
		mContext = context;
		mIncome = income;
		mPay = pay;
		mChildren = children;
	}

	/** 当前筛选条件（组行的标题里显示） */
	public void setFilter(BillSelectInfoVo filter) {
		mFilter = filter;
	}

	@Override
	public int getGroupCount() {
		// Groups come from the income list alone, so a pay entry beyond the income list's length
		// is never shown.
		return mIncome.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group with no matching child list counts as having no children instead of failing.
		return groupPosition < mChildren.size() ? mChildren.get(groupPosition).size() : 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mIncome.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mChildren.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private LinearLayout row(View convertView, int orientation) {
		// Any LinearLayout passed back is reused as it is, and orientation is applied only to a
		// fresh row. Both callers pass HORIZONTAL, so the rows stay alike.
		if (convertView instanceof LinearLayout) {
			return (LinearLayout) convertView;
		}
		LinearLayout row = new LinearLayout(mContext);
		row.setOrientation(orientation);
		int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
		row.setPadding(pad, pad, pad, pad);
		// Zero width with weight 1 lets the left text take all the room the right text leaves.
		row.addView(new TextView(mContext), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		row.addView(new TextView(mContext));
		return row;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		LinearLayout row = row(convertView, LinearLayout.HORIZONTAL);
		row.setBackgroundColor(Color.rgb(0xf2, 0xf2, 0xf2));
		BillCountDataVo in = mIncome.get(groupPosition);
		// When the pay list is shorter than the income list, that month shows 0 as its outgoings.
		BillCountDataVo out = groupPosition < mPay.size() ? mPay.get(groupPosition) : null;
		String date = in.getDate() == null ? "" : in.getDate();
		// The first four characters are read as the year and the next two as the month, with 年 and
		// 月 added. A value shorter than six characters, or a null shown as empty, is printed
		// unchanged.
		String month = date.length() >= 6 ? date.substring(0, 4) + "年" + date.substring(4, 6) + "月" : date;
		// A filter code of -1 means no filter, so the title gets no filter name.
		if (mFilter != null && mFilter.getFilterCode() != -1) {
			month = month + " " + mFilter.getFilterName();
		}
		((TextView) row.getChildAt(0)).setText(month);
		((TextView) row.getChildAt(1)).setText("收入 " + MoneyFormat.formatMoney("" + in.getIncome())
				+ "  支出 " + MoneyFormat.formatMoney("" + (out == null ? 0 : out.getOutpay())));
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		LinearLayout row = row(convertView, LinearLayout.HORIZONTAL);
		BillListDataVo bill = mChildren.get(groupPosition).get(childPosition);
		TextView name = (TextView) row.getChildAt(0);
		TextView money = (TextView) row.getChildAt(1);
		// A SECTION entry stands for a month with no bills and shows the placeholder in place of
		// any bill fields.
		if (bill.getType() == BillListDataVo.SECTION) {
			name.setText("本月暂无账单");
			money.setText("");
		} else {
			name.setText(bill.getOrderName() + "\n" + bill.getCreateTime());
			// Concatenating with "" turns the amount into its text before formatting, so a null
			// amount reaches formatMoney as "null".
			money.setText(MoneyFormat.formatMoney("" + bill.getOrderMoney()));
		}
		return row;
	}
}
