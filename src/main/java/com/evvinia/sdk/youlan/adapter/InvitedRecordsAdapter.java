/*
 * Lists InvitedRecordVo invite records, reusing rows through a ViewHolder tag. Rows with vType 1
 * hide the bonus label and value and prefix the time with a label. Other rows show the bonus text
 * JLJF and the bare time. Both kinds mask the phone number through
 * PhoneNumFormat.phoneNumFormatMid, and the divider is hidden under the last row.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.InvitedRecordVo;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.PhoneNumFormat;

import java.util.List;

public class InvitedRecordsAdapter extends BaseAdapter {
	private Context mContext;
	private List<InvitedRecordVo> mData;

	public InvitedRecordsAdapter(Context context, List<InvitedRecordVo> mList) {
		mContext = context;
		mData = mList;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invite_friends_list, null);
			holder.tv_invite_time = (TextView) convertView.findViewById(R.id.tv_invite_time);
			holder.tv_invite_phoneNum = (TextView) convertView.findViewById(R.id.tv_invite_phoneNum);
			holder.tv_bonus_tag = (TextView) convertView.findViewById(R.id.tv_bonus_tag);
			holder.tv_bonus = (TextView) convertView.findViewById(R.id.tv_bonus);
			holder.v_line = convertView.findViewById(R.id.v_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		InvitedRecordVo data = mData.get(position);
		// Both branches set the bonus views' visibility, because a reused row may have shown the
		// other kind of record.
		if (1 == data.getvType()) {// 不显示奖励
			holder.tv_bonus_tag.setVisibility(View.GONE);
			holder.tv_bonus.setVisibility(View.GONE);
			// Both branches format ReferTime with DATE_TIME_FORMAT_MODE_USER; only this branch
			// adds the label prefix.
			holder.tv_invite_time.setText("邀请时间："
					+ DateFormat.defulatFromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_USER, data.getReferTime()));
			holder.tv_invite_phoneNum.setText(PhoneNumFormat.phoneNumFormatMid(data.getReferPhone()));
		} else {
			holder.tv_bonus_tag.setVisibility(View.VISIBLE);
			holder.tv_bonus.setVisibility(View.VISIBLE);
			holder.tv_invite_time.setText(
					DateFormat.defulatFromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_USER, data.getReferTime()));
			holder.tv_invite_phoneNum.setText(PhoneNumFormat.phoneNumFormatMid(data.getReferPhone()));
			// The bonus text is set only here. In the other branch the view is hidden, so its old
			// text is not seen.
			holder.tv_bonus.setText(data.getJLJF());// 获得奖励
		}

		// position + 1 equal to the size marks the last row: with 3 records, position 2 hides the
		// divider and positions 0 and 1 show it.
		if (position + 1 == mData.size()) {
			holder.v_line.setVisibility(View.GONE);
		} else {
			holder.v_line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_invite_time;
		TextView tv_invite_phoneNum;
		TextView tv_bonus_tag;
		TextView tv_bonus;
		View v_line;
	}
}
