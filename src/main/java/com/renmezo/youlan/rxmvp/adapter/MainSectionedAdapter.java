/*
 * Backs a sectioned list where each job type group is a header plus exactly one item, and that
 * item holds a TagFlowLayout of the group's child types. The item layout for each section is
 * cached in lmap, and each bind attaches a fresh JobTypeTagAdapter built from the current selected
 * tags. Tag picks are forwarded with the section index to the listener from
 * setOnJobTypeItemClickListener, and updateSelectTag swaps the selection and redraws.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.witgets.tagview.JobTypeTagAdapter;

import java.util.HashMap;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class MainSectionedAdapter extends SectionedBaseAdapter {
	/**
	 * Cached layouts keyed by section.
	 */
	HashMap<Integer, LinearLayout> lmap = new HashMap<Integer, LinearLayout>();
	private Context mContext;
	private List<JobTypeDataModel.JobTypeTwo> strList;
	/**
	 * Shared by every section's tag adapter, so one list carries the selection across all groups.
	 */
	private List<JobTypeDataModel.JobTypeThree> mSelectTag;
	private OnJobTypeItemClickListener onJobTypeItemClickListener;

	public List<JobTypeDataModel.JobTypeTwo> getStrList() {
		return strList;
	}

	/**
	 * Replaces the data without calling notifyDataSetChanged, unlike updateSelectTag, so the
	 * caller must trigger the redraw.
	 */
	public void setStrList(List<JobTypeDataModel.JobTypeTwo> strList) {
		this.strList = strList;
	}

	public MainSectionedAdapter(Context context, List<JobTypeDataModel.JobTypeTwo> strList,List<JobTypeDataModel.JobTypeThree> selectTag) {
		super();
		mContext = context;
		this.strList = strList;
		this.mSelectTag = selectTag;
	}

	public void updateSelectTag(List<JobTypeDataModel.JobTypeThree> selectTag){
		this.mSelectTag = selectTag;
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int section, int position) {
		return strList.get(section).getChildrenList().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		return position;
	}

	@Override
	public int getSectionCount() {
		return strList.size();

	}

	@Override
	public int getCountForSection(int section) {
		// Each section shows one row, and that row holds all of the section's children as tags.
		return 1;
	}

	@Override
	public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (lmap.get(section) == null) {
			// A convertView already cached for another section is not reused, which stops two
			// sections from sharing one layout and overwriting each other's tags.
			if (convertView == null || lmap.containsValue(convertView)) {
				LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout = (LinearLayout) inflator.inflate(R.layout.right_list_item, null);
			} else {
				layout = (LinearLayout) convertView;
			}
			lmap.put(section, layout);
		} else {
			layout = lmap.get(section);
		}
		TagFlowLayout mFlowLayout = (TagFlowLayout) layout.findViewById(R.id.grid_top);
		mFlowLayout.setMode(0);
		// Up to five tags can be picked in each flow layout.
		mFlowLayout.setMaxSelection(5);
		// 为标签布局填充数据
		JobTypeTagAdapter jobTypeTagAdapter = new JobTypeTagAdapter(mContext, strList.get(section).getChildrenList(),mSelectTag);
		jobTypeTagAdapter.setLineNum(2);
		jobTypeTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<JobTypeDataModel.JobTypeThree>() {
			@Override
			public void onSubscribe(List<JobTypeDataModel.JobTypeThree> selectedItem) {
				if(onJobTypeItemClickListener != null){
					// Passes the section index as the type argument, along with the selection list
					// the tag adapter reports.
					onJobTypeItemClickListener.onItemSortClick(section,selectedItem);
				}
			}
		});
		mFlowLayout.setAdapter(jobTypeTagAdapter);
		return layout;
	}

	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		LinearLayout layout = null;
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflator.inflate(R.layout.header_item, null);
		} else {
			layout = (LinearLayout) convertView;
		}
		// Set to non-clickable on every bind, including recycled headers.
		layout.setClickable(false);
		TextView textView = (TextView) layout.findViewById(R.id.textItem);
		textView.setText(strList.get(section).getPostName());
		return layout;
	}

	public interface OnJobTypeItemClickListener{
		void onItemSortClick(int type,List<JobTypeDataModel.JobTypeThree> secondCatalogList);
	}

	public void setOnJobTypeItemClickListener(OnJobTypeItemClickListener onJobTypeItemClickListener) {
		this.onJobTypeItemClickListener = onJobTypeItemClickListener;
	}

}
