/*
 * Shows report reasons from a string array in a ListView. Entry 0 is a title row drawn in gray,
 * and every later entry is a reason drawn darker. A null array gives zero rows.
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

/**
 * 举报原因列表：第一行是标题，其后每行一个原因
 */
public class ReportContentAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mContents;

    public ReportContentAdapter(Context context, String[] contents) {
        this.mContext = context;
        this.mContents = contents;
    }

    @Override
    public int getCount() {
        return mContents == null ? 0 : mContents.length;
    }

    @Override
    public String getItem(int position) {
        return mContents[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_content, parent, false);
        }
        TextView content = (TextView) convertView.findViewById(R.id.tv_report_content);
        content.setText(mContents[position]);
        // 标题行灰色，原因行黑色
        content.setTextColor(position == 0 ? Color.parseColor("#999999") : Color.parseColor("#333333"));
        return convertView;
    }
}
