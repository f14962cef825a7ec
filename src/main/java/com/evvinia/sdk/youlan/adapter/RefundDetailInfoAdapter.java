/*
 * Shows the per-channel breakdown of a refund: each JSONObject in the caller's list becomes one
 * row with the original channel name, the amount, a status text and the update time. Status codes
 * are turned into text through the shared Constant.mRefundState map. Each bind also writes the
 * four raw values to the log.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class RefundDetailInfoAdapter extends BaseAdapter {

	/**
	 * Log tag, taken from the simple class name.
	 */
	private static final String TAG = RefundDetailInfoAdapter.class.getSimpleName();
	
	private Context mContext;
	private List<JSONObject> mData;

	public RefundDetailInfoAdapter(Context mContext, List<JSONObject> mList) {
		this.mContext = mContext;
		this.mData = mList;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_refund_detail_info, null);
			holder.tv_refund_channel_name = (TextView) convertView.findViewById(R.id.tv_refund_channel_name);
			holder.tv_refund_channel_amount = (TextView) convertView.findViewById(R.id.tv_refund_channel_amount);
			holder.tv_refund_channel_state = (TextView) convertView.findViewById(R.id.tv_refund_channel_state);
			holder.tv_refund_channel_time = (TextView) convertView.findViewById(R.id.tv_refund_channel_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		JSONObject json = mData.get(position);
		holder.tv_refund_channel_name.setText(json.optString("name"));// 原支付通道名称
		// tradeMoney is read as a long, formatted by MoneyFormat.formatMoney and prefixed with a
		// plus sign, marking it as an incoming amount.
		holder.tv_refund_channel_amount.setText("+"+MoneyFormat.formatMoney(json.optLong("tradeMoney")+""));// 金额
		// The refundStatus long is the key into Constant.mRefundState, and the value found there
		// is the text shown.
		holder.tv_refund_channel_state.setText(Constant.mRefundState.get(json.optLong("refundStatus")));// 退款状态
		holder.tv_refund_channel_time.setText(json.optString("updateDate"));// 退款时间
		// Logs the same four values at info level on every bind, including rebinds while
		// scrolling.
		Log.i(TAG, "name:" + json.optString("name"));
		Log.i(TAG, "tradeMoney:" + json.optLong("tradeMoney"));
		Log.i(TAG, "refundStatus:" + json.optLong("refundStatus"));
		Log.i(TAG, "updateDate:" + json.optString("updateDate"));

		return convertView;
	}

	class ViewHolder {
		TextView tv_refund_channel_name;
		TextView tv_refund_channel_amount;
		TextView tv_refund_channel_state;
		TextView tv_refund_channel_time;
	}

}
