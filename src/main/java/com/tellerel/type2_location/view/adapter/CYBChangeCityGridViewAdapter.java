/*
 * Grid adapter that shows one city name per cell, reading from the list handed to the constructor.
 * Cells are inflated from item_change_city_grid and their tv_city_name text is set on every bind.
 */
package com.tellerel.type2_location.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;

import java.util.List;

/**
 * 切换城市的格子: 每格一个城市名
 */
public class CYBChangeCityGridViewAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Kept by reference, not copied, so later changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private final List<String> mCityNames;

    public CYBChangeCityGridViewAdapter(Context context, List<String> cityNames) {
        mContext = context;
        mCityNames = cityNames;
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid shows nothing instead of failing.
        return mCityNames == null ? 0 : mCityNames.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null guard; it is only reached for positions below
        // getCount.
        return mCityNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when there is no recycled cell; a recycled one is reused and just gets new
        // text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_change_city_grid, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(mCityNames.get(position));
        return convertView;
    }
}
