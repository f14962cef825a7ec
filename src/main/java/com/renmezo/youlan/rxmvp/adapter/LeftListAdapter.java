/*
 * Fills a ListView with job type entries, one text row each, and marks selected entries with a
 * white background and a visible side indicator. Other entries get a grey background with the
 * indicator hidden. The rows are read from the caller's list at bind time, so changes to
 * isSelected appear after the list is redrawn.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * @Description: 左侧菜单列表适配器
 */
public class LeftListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference and not copied, so the caller's later edits to this list change what
	 * getCount and getView return.
	 */
	private List<JobTypeDataModel.JobType> leftStr;

	public LeftListAdapter(Context context, List<JobTypeDataModel.JobType> leftStr) {
		this.leftStr = leftStr;
		this.context = context;
	}

	@Override
	public int getCount() {
		return leftStr.size();
	}

	@Override
	public Object getItem(int position) {
		return leftStr.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Inflates and looks up views only for a new row. A recycled row gets its Holder back from
		// the view tag set here.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.left_list_item, null);
			holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
			holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
			holder.item_left_vw = convertView.findViewById(R.id.item_left_vw);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.updataView(position);
		return convertView;
	}

	private class Holder {
		private TextView item_text;
		private LinearLayout ll_content;
		private View item_left_vw;

		/**
		 * Sets both background and indicator on every call, because a recycled row may carry the
		 * other state. INVISIBLE keeps the indicator's space, so the text does not shift. Each
		 * change is also reported to the GrowingIO VdsAgent.
		 */
		public void updataView(final int position) {
			JobTypeDataModel.JobType jobTypeOne = leftStr.get(position);
			item_text.setText(jobTypeOne.getPostName());
			if (jobTypeOne.isSelected()) {
				ll_content.setBackgroundColor(Color.WHITE);
				item_left_vw.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(item_left_vw, View.VISIBLE);
			} else {
				ll_content.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
				item_left_vw.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(item_left_vw, View.INVISIBLE);
			}
		}

	}
}
