/*
 * Binds recharge offers, each a PhonePayVo from the caller's list, to cells showing a face value,
 * its unit and a sale price. getView first picks the cell style from the shelf and selection
 * flags. It then chooses the texts by the item's aType: phone and oil top-ups show money amounts,
 * data top-ups show a size in megabytes, and any other type shows zeros.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.PhonePayVo;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class PhoneRechargeAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * Created once in the constructor from the given context and reused for every inflate.
	 */
	private LayoutInflater inflater;
	private List<PhonePayVo> mData;

	public PhoneRechargeAdapter(Context context, List<PhonePayVo> data) {
		mContext = context;
		mData = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder view = null;
		if (convertView == null) {
			view = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_phone_recharge, null);
			view.rl_up_bg = (RelativeLayout) convertView
					.findViewById(R.id.rl_up_bg);
			view.tv_money = (TextView) convertView
					.findViewById(R.id.tv_money);
			view.tv_unit = (TextView) convertView.findViewById(R.id.tv_unit);
			view.tv_pay_money = (TextView) convertView
					.findViewById(R.id.tv_pay_money);
			convertView.setTag(view);
		} else {
			view = (ViewHolder) convertView.getTag();
		}

		PhonePayVo data = mData.get(position);
		// Being off the shelf wins over selection, so an unshelved item uses the no style even if
		// its selected flag is true. A shelved item uses click when selected and nor otherwise.
		// Each branch sets all five properties so a recycled cell keeps no stale style.
		if(!data.isShelfFlag()){
			view.rl_up_bg.setBackgroundResource(R.drawable.recharge_up_no);
			view.tv_pay_money.setBackgroundResource(R.drawable.recharge_down_no);
			view.tv_money.setTextColor(mContext.getResources().getColor(R.color.recharge_item_no));
			view.tv_unit.setTextColor(mContext.getResources().getColor(R.color.recharge_item_no));
			view.tv_pay_money.setTextColor(mContext.getResources().getColor(R.color.recharge_item_no));
		}else if (data.isSelected()) {
			view.rl_up_bg.setBackgroundResource(R.drawable.recharge_up_click);
			view.tv_pay_money.setBackgroundResource(R.drawable.recharge_down_click);
			view.tv_money.setTextColor(mContext.getResources().getColor(R.color.recharge_item_clicked));
			view.tv_unit.setTextColor(mContext.getResources().getColor(R.color.recharge_item_clicked));
			view.tv_pay_money.setTextColor(mContext.getResources().getColor(R.color.recharge_item_clicked));
		} else {
			view.rl_up_bg.setBackgroundResource(R.drawable.recharge_up_nor);
			view.tv_pay_money.setBackgroundResource(R.drawable.recharge_down_nor);
			view.tv_money.setTextColor(mContext.getResources().getColor(R.color.recharge_item_nor));
			view.tv_unit.setTextColor(mContext.getResources().getColor(R.color.recharge_item_nor));
			view.tv_pay_money.setTextColor(mContext.getResources().getColor(R.color.recharge_item_nor));
		}

		//充值面额：充话费，充油卡无小数点，充流量有小数点
		if(data.getaType() == PhonePayVo.PHONE_PAY){
			// Phone top-up formats the face value with formatIntMoney and takes the price from
			// getPayMoney.
			view.tv_money.setText(MoneyFormat.formatIntMoney(data.getRechargeMoney()+""));
			view.tv_unit.setText("元");
			view.tv_pay_money.setText("售价:"+MoneyFormat.formatMoney(data.getPayMoney()+"")+"元");
		}else if(data.getaType() == PhonePayVo.FLOW_PAY){
			// A data top-up shows the raw string from getV and takes its price from getInprice
			// rather than getPayMoney.
			view.tv_money.setText(data.getV());
			view.tv_unit.setText("兆");
			view.tv_pay_money.setText("售价:"+MoneyFormat.formatMoney(data.getInprice()+"")+"元");
		}else if(data.getaType() == PhonePayVo.SHIYOU_OIL_PAY || data.getaType() == PhonePayVo.SHIHUA_OIL_PAY){
			// Both oil card types print the recharge money as is, with no money formatting.
			view.tv_money.setText(data.getRechargeMoney()+"");
			view.tv_unit.setText("元");
			view.tv_pay_money.setText("售价:"+MoneyFormat.formatMoney(data.getPayMoney()+"")+"元");
		}else{
			// An unknown aType falls back to fixed zero texts, so the cell never shows a previous
			// row's values.
			view.tv_money.setText("0.00");
			view.tv_unit.setText("元");
			view.tv_pay_money.setText("售价:0.00元");
		}
		return convertView;
	}

	class ViewHolder {
		RelativeLayout rl_up_bg;
		TextView tv_money;
		TextView tv_unit;
		TextView tv_pay_money;
	}
}
