/*
 * Shows FreeAmountItem entries as rows, each with a label and a mark that is visible only for
 * selected entries. The first and last rows get their own background drawables. Middle rows get
 * back the background the row had when it was inflated, which is saved in the ViewHolder.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.util.FontHelper;

import java.util.List;

public class FreeAmountItemAdapter extends BaseAdapter {

	private List<FreeAmountItem> mList = null;
	private Context mContext = null;

	public FreeAmountItemAdapter(Context context, List<FreeAmountItem> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int posion) {
		return mList.get(posion);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.item_free_amount_list_line, null);
			FontHelper.applyFont(mContext, convertView, "font/scyahei.ttf");
			mHolder.tv_name = (TextView) convertView.findViewById(R.id.item_line_tv);
			mHolder.iv_state = (ImageView) convertView.findViewById(R.id.item_line_iv);
			// The inflated background is saved once. A reused row that was first or last can then
			// be reset to it when it shows a middle position.
			mHolder.bg_default = convertView.getBackground();
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		FreeAmountItem item = mList.get(position);
		// Position 0 is tested first, so a one-item list, where position 0 is also the last, gets
		// the first-row background.
		if (position == 0) {
			convertView.setBackgroundResource(R.drawable.ime_bg_02);
		} else if (position == getCount() - 1) {
			convertView.setBackgroundResource(R.drawable.ime_bg_03);
		} else {
			// Restores the saved background for middle rows.
			convertView.setBackgroundDrawable(mHolder.bg_default);
		}
		mHolder.tv_name.setText(item.getLabel());
		boolean state = item.isSelected();
		// The mark follows isSelected, and both branches set visibility because rows are reused.
		if (state) {
			mHolder.iv_state.setVisibility(View.VISIBLE);
		} else {
			mHolder.iv_state.setVisibility(View.GONE);

		}

		return convertView;
	}

	class ViewHolder {
		TextView tv_name;
		ImageView iv_state;
		Drawable bg_default;
	}
}
