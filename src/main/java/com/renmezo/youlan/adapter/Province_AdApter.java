/*
 * Shows a list of names in a ListView, one per row in the R.id.child text view. A null list gives
 * zero rows. Recycled row views are reused, and only their text is reset.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;

import java.util.List;

/**
 * 省、市名称列表：每行一个名称，放在 R.id.child 里（点击时从那里取名称）
 */
public class Province_AdApter extends BaseAdapter {

    private List<String> mList;
    private Context mContext;

    public Province_AdApter(List<String> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_province_name, parent, false);
        }
        TextView child = (TextView) convertView.findViewById(R.id.child);
        child.setText(mList.get(position));
        return convertView;
    }
}
