/*
 * Backs a popup list that mixes group header rows and coupon rows for combined payment, binding
 * each AccountsInfoVo from the caller's list to a recycled item view. getView picks the row kind
 * from the item's vType, shows the matching section of the shared layout and hides the other, then
 * fills texts, colours and icons from the item's fields. The caller owns the list and its
 * selection and availability flags; the adapter only reads them when rows are bound.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class PayCombinationPopuAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Holds the caller's list itself rather than a copy, so getCount and getView see later changes
	 * to it; a null list fails in getCount.
	 */
	private List<AccountsInfoVo> mDatas;

	public PayCombinationPopuAdapter(Context mContext,
			List<AccountsInfoVo> datas) {
		this.mContext = mContext;
		this.mDatas = datas;
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row inflates the layout once and stores a HolderView of its child views as the
		// tag; a recycled row reads the holder back, so the findViewById lookups run only on first
		// use.
		HolderView holder = null;
		if (convertView == null) {
			holder = new HolderView();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.popu_item_pay_combination, null);
			holder.ll_group = (LinearLayout) convertView
					.findViewById(R.id.ll_group);
			holder.v_left_line = convertView.findViewById(R.id.v_left_line);
			holder.v_right_line = convertView.findViewById(R.id.v_right_line);
			holder.tv_group_name = (TextView) convertView
					.findViewById(R.id.tv_group_name);

			holder.ll_coupon_info = (LinearLayout) convertView
					.findViewById(R.id.ll_coupon_info);
			holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
			holder.tv_condition = (TextView) convertView
					.findViewById(R.id.tv_condition);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_line_vertical = (ImageView) convertView
					.findViewById(R.id.iv_line_vertical);
			holder.iv_status = (ImageView) convertView
					.findViewById(R.id.iv_status);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		AccountsInfoVo data = mDatas.get(position);
		// vType 1 marks a group header that shows only its label, with lines and text in
		// ime_text_color0 when the group is available and ime_text_color when not; any other vType
		// is drawn as a coupon.
		if (1 == data.getvType()) {
			holder.ll_group.setVisibility(View.VISIBLE);
			holder.ll_coupon_info.setVisibility(View.GONE);
			holder.tv_group_name.setText(data.getLable());
			if (data.isAvailableState()) {
				holder.v_left_line.setBackgroundResource(R.color.ime_text_color0);
				holder.v_right_line.setBackgroundResource(R.color.ime_text_color0);
				holder.tv_group_name.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color0));
			} else {
				holder.v_left_line.setBackgroundResource(R.color.ime_text_color);
				holder.v_right_line.setBackgroundResource(R.color.ime_text_color);
				holder.tv_group_name.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color));
			}
		} else {
			holder.ll_group.setVisibility(View.GONE);
			holder.ll_coupon_info.setVisibility(View.VISIBLE);
			// Title, description and expiry are each hidden when StringUtil.isNull reports the
			// field empty. Every branch sets visibility explicitly because a recycled view may
			// still carry a previous row's state.
			if (StringUtil.isNull(data.getYHBT())) {
				holder.tv_name.setVisibility(View.GONE);
			} else {
				holder.tv_name.setVisibility(View.VISIBLE);
				holder.tv_name.setText(data.getYHBT());
			}
			
			if (StringUtil.isNull(data.getYHFB())) {
				holder.tv_info.setVisibility(View.GONE);
			} else {
				holder.tv_info.setVisibility(View.VISIBLE);
				holder.tv_info.setText(data.getYHFB());
			}
			
			if (StringUtil.isNull(data.getGJSJ())) {
				holder.tv_time.setVisibility(View.GONE);
			} else {
				holder.tv_time.setVisibility(View.VISIBLE);
				// GJSJ is converted by DateFormat from the DATE_TIME_FORMAT_MODE_PC pattern to
				// DATE_FORMAT_POINT and shown after the valid-until label.
				holder.tv_time.setText("有效期至："
						+ DateFormat.fromatDateSTS(
								DateFormat.DATE_TIME_FORMAT_MODE_PC,
								DateFormat.DATE_FORMAT_POINT, data.getGJSJ()));
			}
			
			//优惠劵金额满减或打折信息
			if("01".equals(data.getYHLX())){
				//满减券
				holder.tv_value.setText(MoneyFormat
					.formatMoneyMax2Decimal(data.getZDED()+"", false)+"元");
				// For type 01 the headline is ZDED in yuan. A ZDXF of 0 means no minimum spend, so
				// the condition line is hidden; otherwise it reads as spend ZDXF to use.
				if(0L == data.getZDXF()){
					holder.tv_condition.setVisibility(View.GONE);
				}else{
					holder.tv_condition.setVisibility(View.VISIBLE);
					holder.tv_condition.setText("满"+MoneyFormat.formatMoney(data.getZDXF()+"")+"元可用");
				}
			}else if("02".equals(data.getYHLX())){
				//打折券
				holder.tv_value.setText(MoneyFormat
						.formatMoneyMax2Decimal(data.getZDED()*100+"", true)+"折");
				// zk drops a trailing zero from ZDED for the condition text: ZDED 80 gives 8,
				// while ZDED 85 stays 85. The headline instead formats ZDED times 100 with the
				// second formatter flag set to true.
				long zk = 0L;
				if(data.getZDED() % 10==0){
					zk = data.getZDED() /10 ;
				}else{
					 zk = data.getZDED();
				}
				holder.tv_condition.setVisibility(View.VISIBLE);
				// With ZDYH 0 there is no cap, and the condition reads spend ZDXF to get the zk
				// discount. Otherwise it shows the minimum spend and, on a second line, ZDYH as
				// the maximum reduction.
				if(0L==data.getZDYH()){
					holder.tv_condition.setText("满"+MoneyFormat.formatMoney(data.getZDXF()+"")+"元打"+zk+"折");
				}else{
					holder.tv_condition.setText("满"+MoneyFormat.formatMoney(data.getZDXF()+"")+"元可用\n"+MoneyFormat.formatMoney(data.getZDYH()+"")+"元封顶");
				}
				
			}
			
			// The status icon appears only on available coupons; its image below still follows the
			// selection flag.
			if (data.isAvailableState()) {
				holder.iv_status.setVisibility(View.VISIBLE);
			} else {
				holder.iv_status.setVisibility(View.GONE);
			}
			
			// Selection switches the block background, the tick icon and all five texts together
			// between the ime_text_color0 set and the ime_text_color set.
			if(data.isSelected()){
				holder.ll_coupon_info.setBackgroundResource(R.drawable.blue_block);
				holder.iv_status.setImageResource(R.drawable.compay_icon_click);
				holder.tv_value.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color0));
				holder.tv_condition.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color0));
				holder.tv_name.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color0));
				holder.tv_info.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color0));
				holder.tv_time.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color0));
			}else{
				holder.ll_coupon_info.setBackgroundResource(R.drawable.gray_block);
				holder.iv_status.setImageResource(R.drawable.compay_icon_nor);
				holder.tv_value.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color));
				holder.tv_condition.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color));
				holder.tv_name.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color));
				holder.tv_info.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color));
				holder.tv_time.setTextColor(mContext.getResources()
						.getColor(R.color.ime_text_color));
			}
		}

		return convertView;
	}

	/**
	 * Holds both the header views and the coupon views, since one layout serves both row kinds.
	 */
	class HolderView {
		LinearLayout ll_group;
		View v_left_line;
		View v_right_line;
		TextView tv_group_name;

		LinearLayout ll_coupon_info;
		TextView tv_value;
		TextView tv_condition;
		TextView tv_name;
		TextView tv_info;
		TextView tv_time;
		ImageView iv_line_vertical;
		ImageView iv_status;
	}

}
