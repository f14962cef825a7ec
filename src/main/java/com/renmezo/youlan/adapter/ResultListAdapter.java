/*
 * Shows city search results in a ListView, with the current keyword in each name highlighted in
 * #31C4B6 by StringUtils.getHighLightKeyWord. The keyword comes from setmKeyWords, and changeData
 * swaps the rows and redraws the list.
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
import com.renmezo.youlan.mvp.model.enties.CitySelect;
import com.renmezo.youlan.util.StringUtils;

import java.util.List;

/**
 * 城市搜索结果列表，关键字高亮
 */
public class ResultListAdapter extends BaseAdapter {

    private List<CitySelect> mCities;
    private String mKeyWords;
    private Context mContext;

    public ResultListAdapter(Context context, List<CitySelect> cities) {
        this.mCities = cities;
        this.mContext = context;
    }

    public void changeData(List<CitySelect> list) {
        // With no list yet, the given list is adopted. Otherwise its contents are copied into the
        // existing list, which may be the one passed to the constructor, so that caller's list
        // changes too.
        if (mCities == null) {
            mCities = list;
        } else {
            mCities.clear();
            mCities.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Only stores the keyword; it takes effect at the next getView. Set it before the list is
     * redrawn.
     */
    public void setmKeyWords(String text) {
        this.mKeyWords = text;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CitySelect getItem(int position) {
        return mCities == null ? null : mCities.get(position);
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
        holder.name.setText(StringUtils.getHighLightKeyWord(Color.parseColor("#31C4B6"), mCities.get(position).getName(), mKeyWords));
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
