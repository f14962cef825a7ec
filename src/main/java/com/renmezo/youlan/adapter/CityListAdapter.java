/*
 * Shows a city list in a ListView, with a letter header above the first city of each first-letter
 * group. Tapping a name writes the display name and the city id to shared preferences through
 * AbSharedUtil. It then sets RESULT_OK on the given Activity and finishes it, so the calling
 * screen reads the choice from those preferences. updateListView swaps in another list, such as
 * filtered search results.
 */
package com.renmezo.youlan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.CityId;
import com.renmezo.youlan.util.AbSharedUtil;

import java.util.List;

/**
 * 城市列表：按首字母分组显示，点击城市保存城市名和编号后返回
 */
public class CityListAdapter extends BaseAdapter {

    private Context mContext;
    private List<CityId> mList;
    private Activity mActivity;

    public CityListAdapter(Context context, List<CityId> list, Activity activity) {
        this.mContext = context;
        this.mList = list;
        this.mActivity = activity;
    }

    /**
     * 搜索时替换为过滤后的列表
     */
    public void updateListView(List<CityId> list) {
        // The new list is held by reference, not copied.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CityId getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled through the holder stored as the view's tag, so the view lookups
        // happen only on first inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_city_listview, parent, false);
            holder = new ViewHolder();
            holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CityId city = mList.get(position);
        // 名称形如 "城市&拼音" 时只显示 & 前的部分
        final String name = city.getCityName().split("\\&")[0];
        holder.name.setText(name);
        // 每组第一项显示首字母
        boolean first = position == 0 || !TextUtils.equals(city.getFirstLetter(), mList.get(position - 1).getFirstLetter());
        holder.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.letter.setText(city.getFirstLetter());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AbSharedUtil.putString(mContext, "cityName", name);
                // An empty id is stored as "1", so this key is never written empty.
                AbSharedUtil.putString(mContext, "cityCodeSecond", TextUtils.isEmpty(city.getId()) ? "1" : city.getId());
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView letter;
        TextView name;
    }
}
