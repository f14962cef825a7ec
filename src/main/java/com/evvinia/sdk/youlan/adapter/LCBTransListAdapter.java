/*
 * Lists LCBTransListVo transactions, reusing rows through a ViewHolder tag. Each row shows a type
 * name that the item derives from its own JYLX. It also shows the JYJE amount through MoneyFormat,
 * coloured by whether the raw text has a minus sign. The JYSJ time is reformatted between two
 * DateFormat patterns. The item's order state from DDZT goes into tv_balance.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.LCBTransListVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class LCBTransListAdapter extends BaseAdapter {
	/**
	 * Kept so that colour resources can be read while binding; the inflater is built once from the
	 * same context.
	 */
	private Context mContext;
	private List<LCBTransListVo> mLCBList;
	private LayoutInflater mInflater;

	public LCBTransListAdapter(Context context, List<LCBTransListVo> LCBList) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		mLCBList = LCBList;
	}

	@Override
	public int getCount() {
		return mLCBList.size();
	}

	@Override
	public Object getItem(int position) {
		return mLCBList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_lcb_trans_list, null);
			holder.tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
			holder.tv_trans_money = (TextView) convertView.findViewById(R.id.tv_trans_money);
			holder.tv_trans_name = (TextView) convertView.findViewById(R.id.tv_trans_name);
			holder.tv_trans_time = (TextView) convertView.findViewById(R.id.tv_trans_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LCBTransListVo data = mLCBList.get(position);

		// The item's getTransTypeName turns the raw JYLX code into the text shown.
		holder.tv_trans_name.setText(data.getTransTypeName(data.getJYLX()));
		holder.tv_trans_money.setText(MoneyFormat.formatMoney(data.getJYJE()));
		// The sign test is a substring check on the raw JYJE text, which must be non-null here:
		// "-50.00" gets ime_text_color_y and "50.00" gets ime_text_color0. Both branches set a
		// colour so reused rows are reset.
		if(data.getJYJE().contains("-")){
			holder.tv_trans_money.setTextColor(mContext.getResources().getColor(R.color.ime_text_color_y));
		}else{
			holder.tv_trans_money.setTextColor(mContext.getResources().getColor(R.color.ime_text_color0));
		}
		// JYSJ is passed with DATE_TIME_FORMAT_MODE_PC and then DATE_TIME_FORMAT_MODE_USER as the
		// two patterns.
		holder.tv_trans_time
				.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER, data.getJYSJ()));
		// The order state from DDZT is written only when KYYE is non-empty. Otherwise tv_balance
		// is cleared.
		if(!StringUtil.isNull(data.getKYYE())){
			holder.tv_balance.setText(data.getOrderState(data.getDDZT()));// 订单状态
		}else{
			// Clearing the text is needed so a reused row does not keep the previous transaction's
			// state.
			holder.tv_balance.setText("");
		}
		return convertView;
	}

	class ViewHolder {
		// 交易名称
		TextView tv_trans_name;
		// 交易金额
		TextView tv_trans_money;
		// 交易时间
		TextView tv_trans_time;
		// 订单状态
		TextView tv_balance;
	}
}
