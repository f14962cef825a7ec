/*
 * Builds one TextView tag per item, sizing and spacing it from the screen width. Data arrives
 * through onlyAddAll or clearAndAddAll, and each of these notifies observers. getView fills the
 * text only when the item is a String. The positions value given at construction picks the layout:
 * 100 gives a compact tag, and any other value gives a column-width tag whose margins depend on
 * its column in a row of four.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.util.AppUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.MyApplication;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

	private final List<T> mDataList;
	private final Context mContext;

	private FilterEntity selectedEntity;
	/**
	 * Layout mode: 100 selects the compact style in getView, and any other value selects the
	 * column style.
	 */
	private int mPositions=5;
	/**
	 * Screen width in pixels, read once in the constructor.
	 */
	private int  widht;

	public TagAdapter(Context context, int positions) {
		mContext = context;
		mDataList = new ArrayList<>();//T对象的集合
		mPositions=positions;
		DisplayMetrics dm = AppUtils.getScreenDisplayMetrics(context);
		widht = dm.widthPixels;
	}

	public int getCount() {
		return mDataList.size();
	}

	public Object getItem(int position) {
		return mDataList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isSelectedPosition(int position) {
		// Always false, so no tag is reported as initially selected.
		return false;
	}

	/**
	 * 做每一个标签的渲染.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new view is inflated on every call and convertView is not reused.
		View view = LayoutInflater.from(mContext).inflate(R.layout.tag_item,null);
		TextView comment = (TextView)view.findViewById(R.id.tv_tag);
		LinearLayout.LayoutParams lp;
		int intjianju;
		if(mPositions==100){
			 // Compact tag: a quarter of the screen width minus 60dp wide, and 32dp high.
			 lp = new LinearLayout.LayoutParams(widht/4- DensityUtil.dip2px(mContext,60), DensityUtil.dip2px(mContext,32));
			 // Spacing unit in pixels, e.g. width 1080, 4 columns, 10dp = 30px: (270 - 30) / 20 = 12.
			 intjianju = ((widht/MyApplication.getmNumber()-DensityUtil.dip2px(mContext,10))/20);
			comment.setTextSize(11);
		}else {
			 // Column tag: the screen width divided by MyApplication.getmNumber(). Spacing unit
			 // example: width 1080, 4 columns, 30dp = 90px gives (270 - 90) / 14 = 12.
			 lp = new LinearLayout.LayoutParams(widht/MyApplication.getmNumber(), DensityUtil.dip2px(mContext,40));
			 intjianju = ((widht/MyApplication.getmNumber()-DensityUtil.dip2px(mContext,30))/14);
		}


		Log.d("with==",widht+"");
		Log.d("withjianju==",intjianju+"");

		if(mPositions==100){
			lp.setMargins(DensityUtil.dip2px(mContext,10), DensityUtil.dip2px(mContext,10), DensityUtil.dip2px(mContext,0),0);
			comment.setLayoutParams(lp);
		}else {
			// The first column of each row of four gets a triple left margin, and the last column
			// gets no right margin; for example, position 4 counts as first and position 7 as
			// last.
			if(position%4==0) {
				lp.setMargins(intjianju*3, DensityUtil.dip2px(mContext,5), intjianju,0);
				comment.setLayoutParams(lp);
			}else if((position+1)%4==0) {
				lp.setMargins(intjianju, DensityUtil.dip2px(mContext,5), DensityUtil.dip2px(mContext,0),0);
				comment.setLayoutParams(lp);
			}else {
				lp.setMargins(intjianju, DensityUtil.dip2px(mContext,5), intjianju,0);
				comment.setLayoutParams(lp);
			}
		}



		T data = mDataList.get(position);
		// Items that are not Strings leave the inflated text view untouched.
		if(data instanceof  String){
			String name = (String) data;
			if(!TextUtils.isEmpty(name)){
				comment.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(comment, View.VISIBLE);
				comment.setText(name);
			}else {
				// INVISIBLE rather than GONE keeps the empty tag's space, so the columns stay
				// aligned.
				comment.setVisibility(View.INVISIBLE);
				VdsAgent.onSetViewVisibility(comment, View.INVISIBLE);
			}
		}

		return view;
	}

	/**
	 * Appends without clearing; a null list makes addAll throw.
	 */
	public void onlyAddAll(List<T> datas) {
		mDataList.addAll(datas);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents, and observers are notified once through onlyAddAll.
	 */
	public void clearAndAddAll(List<T> datas) {
		mDataList.clear();
		onlyAddAll(datas);
	}
}
