/*
 * Lists the accounts a user can pay from, one AccountsInfoVo per row, for choosing a payment
 * source. Balance accounts show their label and available amount, while cards show bank, card type
 * and last four digits. A lock notice and a selected tick are toggled from the item's flags, which
 * the caller keeps in the shared list.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class SelectPayAccountAdapter extends BaseAdapter {

	/**
	 * Package-private, and it is the caller's list itself rather than a copy.
	 */
	List<AccountsInfoVo> mAccountInfo;
	private Context mContext;

	public SelectPayAccountAdapter(Context mContext, List<AccountsInfoVo> mList) {
		this.mAccountInfo = mList;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return mAccountInfo.size();
	}

	@Override
	public Object getItem(int position) {
		return mAccountInfo.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder hold = null;
		if (convertView == null) {
			hold = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_select_pay_account, null);
			hold.tvAccountInfo = (TextView) convertView
					.findViewById(R.id.tv_account_info);
			hold.tvAccountAmount = (TextView) convertView
					.findViewById(R.id.tv_account_amount);
			hold.tvAccountState = (TextView) convertView
					.findViewById(R.id.tv_account_state);
			hold.ivSelectedIcon = (ImageView) convertView
					.findViewById(R.id.iv_selected_icon);
			convertView.setTag(hold);
		} else {
			hold = (ViewHolder) convertView.getTag();
		}

		AccountsInfoVo data = mAccountInfo.get(position);
		// 如果aType=1则是余额，如果aType是其它的值的时候是卡款
		if (1 == data.getaType()) {
			hold.tvAccountAmount.setVisibility(View.VISIBLE);
			hold.tvAccountInfo.setText(data.getLable());
			// The available balance is amount minus frozen amount, so an amount of 10000 with 2500
			// frozen passes 7500 to MoneyFormat.formatMoney.
			hold.tvAccountAmount
					.setText("可用余额"
							+ MoneyFormat.formatMoney(data.getAmount()
									- data.getFreezeAmount() + "") + "元");
		} else {
			// Cards hide the amount line, which a recycled balance row may have made visible. The
			// text is built from the bank name and the card type name, followed by the tail from
			// CardFormat.cardFormatTail4 in brackets.
			hold.tvAccountAmount.setVisibility(View.GONE);
			hold.tvAccountInfo.setText(data.getBankName()
					+ Constant.getCardTypeName(data.getCardType()) + "(尾号"
					+ CardFormat.cardFormatTail4(data.getAccountNo()) + ")");
		}

		// The lock text and, below, the selected icon are set in both branches, so recycled rows
		// never inherit them.
		if (data.isLock()) {
			hold.tvAccountState.setVisibility(View.VISIBLE);
		} else {
			hold.tvAccountState.setVisibility(View.GONE);
		}

		if (data.isSelected()) {
			hold.ivSelectedIcon.setVisibility(View.VISIBLE);
		} else {
			hold.ivSelectedIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView tvAccountInfo;
		TextView tvAccountAmount;
		TextView tvAccountState;
		ImageView ivSelectedIcon;
	}
}
