/*
 * Lists DJSTransInfoVo purchase records, one row each. Rows are reused through a ViewHolder kept
 * in the view's tag. Each row shows the product name, the GMJE and YJSY amounts through
 * MoneyFormat, and the GMRQ and DQRQ dates through DateFormat. It also shows a status label from
 * getState, which sets that label's text and visibility together. A DQZT of "4" also switches the
 * earnings heading.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.DJSTransInfoVo;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class DJSTransListAdapter extends BaseAdapter {
	private List<DJSTransInfoVo> mTrans;
	/**
	 * Built once from the context in the constructor; the context itself is not kept.
	 */
	private LayoutInflater mInflater;

	public DJSTransListAdapter(Context context, List<DJSTransInfoVo> trans) {
		mInflater = LayoutInflater.from(context);
		mTrans = trans;
	}

	@Override
	public int getCount() {
		return mTrans.size();
	}

	@Override
	public Object getItem(int position) {
		return mTrans.get(position);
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
			convertView = mInflater.inflate(R.layout.youlan_item_djs_trans_list, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
			holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.tv_bonus = (TextView) convertView.findViewById(R.id.tv_bonus);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_due_date = (TextView) convertView.findViewById(R.id.tv_due_date);
			holder.tv_final_invennue = (TextView) convertView.findViewById(R.id.tv_final_invennue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DJSTransInfoVo trans = mTrans.get(position);
		// DQZT "4" selects the actual-earnings heading, and any other value selects the
		// expected-earnings heading. Both branches write the heading, so reused rows stay correct.
		if("4".equals(mTrans.get(position).getDQZT())){
			holder.tv_final_invennue.setText("实际收益（元）");
		}else{
			holder.tv_final_invennue.setText("预期收益（元）");
		}
		
		holder.tv_name.setText(trans.getCPMC());
		// getState hides tv_state as a side effect for "4" or unknown codes, so the label's
		// visibility is decided here and not in the layout.
		holder.tv_state.setText(getState(holder.tv_state, trans.getDQZT()));
		// The amounts are turned into strings by concatenation before MoneyFormat, which takes
		// text.
		holder.tv_money.setText(MoneyFormat.formatMoney(trans.getGMJE()+""));
		holder.tv_bonus.setText(MoneyFormat.formatMoney(trans.getYJSY()+""));
		holder.tv_time.setText(DateFormat.defulatFromatDateSTS(DateFormat.DATE_FORMAT_POINT, trans.getGMRQ()));
		holder.tv_due_date.setText(DateFormat.defulatFromatDateSTS(DateFormat.DATE_FORMAT_POINT, trans.getDQRQ()));
		return convertView;
	}

	/**
	 * Maps DQZT "1", "2" and "3" to a label and makes the view visible. For "4", null or any other
	 * code, it hides the view and returns an empty string. A null code is handled because equals
	 * is called on the literals.
	 */
	private String getState(View v, String DQZT) {
		String s = "";
		if ("1".equals(DQZT)) {
			v.setVisibility(View.VISIBLE);
			s = "已受理";
		} else if ("2".equals(DQZT)) {
			v.setVisibility(View.VISIBLE);
			s = "投资中";
		}  else if ("3".equals(DQZT)) {
			v.setVisibility(View.VISIBLE);
			s = "申购失败";
		}  else if ("4".equals(DQZT)) {
			v.setVisibility(View.GONE);
		}else {
			v.setVisibility(View.GONE);
		}
		return s;
	}

	class ViewHolder {
		TextView tv_name;
		TextView tv_state;
		TextView tv_money;
		TextView tv_bonus;
		TextView tv_time;
		TextView tv_due_date;
		TextView tv_final_invennue;
	}
}
