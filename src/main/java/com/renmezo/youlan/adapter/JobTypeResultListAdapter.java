/*
 * Lists search results over a three-level job type tree for a ListView, highlighting the search
 * words in each row. Each JobTypeTagModel holds indexes into jobTypeArrayList, and getView follows
 * them to build a "level1/level2/level3" label. changeData swaps in new results and redraws;
 * setmKeyWords does not redraw, so it should be called before changeData.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.rxmvp.data.model.JobTypeTagModel;
import com.renmezo.youlan.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JobTypeResultListAdapter extends BaseAdapter {

    private List<JobTypeTagModel> mTags;
    private String mKeyWords;
    private Context mContext;
    private ArrayList<JobTypeDataModel.JobType> jobTypeArrayList;

    public JobTypeResultListAdapter(Context context, List<JobTypeTagModel> tags, ArrayList<JobTypeDataModel.JobType> TypeArrayList) {
        this.mTags = tags;
        this.mContext = context;
        this.jobTypeArrayList = TypeArrayList;

    }

    /**
     * When no list is held yet, the given list itself is kept; otherwise its items are copied into
     * the current list, so the first list passed in remains the one the adapter edits.
     */
    public void changeData(List<JobTypeTagModel> mList) {
        if (mTags == null) {
            this.mTags = mList;
        } else {
            mTags.clear();
            mTags.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void setmKeyWords(String text) {
        this.mKeyWords = text;
    }


    @Override
    public int getCount() {
        return mTags == null ? 0 : mTags.size();
    }

    @Override
    public JobTypeTagModel getItem(int position) {
        return mTags == null ? null : mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // getView only runs for positions below getCount, which is 0 while mTags is null, so mTags
        // is non-null here.
        JobTypeTagModel model = mTags.get(position);
        // getPosition picks the top level, getSection a child of it, and getRow a grandchild;
        // indexes 2, 0, 1 give top entry 2, its child 0, and that child's child 1. An index past
        // the end of any list throws IndexOutOfBoundsException.
        JobTypeDataModel.JobType jobType = jobTypeArrayList.get(model.getPosition());
        JobTypeDataModel.JobTypeTwo jobTypeTwo = jobType.getChildrenList().get(model.getSection());
        JobTypeDataModel.JobTypeThree jobTypeThree = jobTypeTwo.getChildrenList().get(model.getRow());
        // Matches of mKeyWords within the joined names are coloured #31C4B6 by
        // StringUtils.getHighLightKeyWord.
        holder.name.setText(StringUtils.getHighLightKeyWord(Color.parseColor("#31C4B6"), jobType.getPostName() + "/" + jobTypeTwo.getPostName()+ "/"+jobTypeThree.getPostName(), mKeyWords));

        return convertView;
    }


    public static class ResultViewHolder {
        TextView name;
    }

}
