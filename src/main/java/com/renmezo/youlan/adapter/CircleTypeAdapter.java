/*
 * Supplies list rows that each show the name of one SearchClassification, reusing recycled row
 * views through a holder stored in the view's tag.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.SearchClassification;

import java.util.List;

public class CircleTypeAdapter extends BaseAdapter {
    private Context context;
    private List<SearchClassification> mlist;

    public CircleTypeAdapter(Context context, List<SearchClassification> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        viewHolder mhodler;
        // The first time, the row is inflated and its holder is stored in the tag. Recycled rows
        // read the holder back, so findViewById runs once per view.
        if (convertView == null) {
            mhodler = new viewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_type_list, null);
            mhodler.tv_circle_type = (TextView) view.findViewById(R.id.tv_circle_type);
            view.setTag(mhodler);
        } else {
            view = convertView;
            mhodler = (viewHolder) convertView.getTag();
        }
        mhodler.tv_circle_type.setText(mlist.get(position).getName());
        return view;
    }

    public class viewHolder {
        public TextView tv_circle_type;
    }
}
