/*
 * Lists protocol entries by their XMMC name as tappable text and reports each tap by row position
 * to a listener supplied by the caller. The caller must register that listener through
 * setPopItemClickListener before any tap, because onClick calls it with no null check.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.ProtocolVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class ProtocolListAdapter extends BaseAdapter {
	
	/**
	 * One callback shared by all rows; it is null until set, and a tap while it is null throws
	 * NullPointerException.
	 */
	private PopItemClickListener mItemListener;
	
	private Context mContext;
	
	private List<ProtocolVo> mData;

	public ProtocolListAdapter(Context context, List<ProtocolVo> data) {
		mContext = context;
		mData = data;
	}

	public void setPopItemClickListener(PopItemClickListener mItemButListener) {
		this.mItemListener = mItemButListener;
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_djs_multiple_protocol, null);
			view.btn_protocol = (TextView) convertView.findViewById(R.id.btn_protocol);
			convertView.setTag(view);
		} else {
			view = (ViewHolder) convertView.getTag();
		}
		
		ProtocolVo data = mData.get(position);
		view.btn_protocol.setText(data.getXMMC());
		
		// A fresh click listener is attached on every bind, so a recycled row reports the position
		// it now shows, not the one it was created for. The GrowingIO VdsAgent call records the
		// click before it is forwarded.
		view.btn_protocol.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				mItemListener.listener(position);
			}
		});

		return convertView;
	}
	
	class ViewHolder{
		TextView btn_protocol;
	}
	
	/**
	 * Receives the zero-based adapter position of the tapped protocol.
	 */
	public static interface PopItemClickListener {
		abstract void listener(int position);
	}
}
