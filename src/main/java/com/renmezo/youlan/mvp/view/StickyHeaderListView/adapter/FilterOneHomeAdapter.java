/*
 * Every mutator ends with notifyDataSetChanged so the owning ListView rebinds its rows. getView
 * inflates a row only when no recycled view is passed in, and caches the title and tick views in a
 * ViewHolder kept as the row's tag. A row's highlight comes either from the entry set through
 * setSelectedEntity or from each entry's own flag.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选下拉面板的单列表：显示每项的 key，选中项高亮并打勾
 */
public class FilterOneHomeAdapter extends BaseAdapter {

    private Context mContext;
    private List<FilterEntity> mList;
    private FilterEntity mSelectedEntity;

    public FilterOneHomeAdapter(Context context, List<FilterEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Stores the chosen entry and redraws. From then on getView ignores every entry's own selected
     * flag, and passing null goes back to those flags.
     */
    public void setSelectedEntity(FilterEntity entity) {
        this.mSelectedEntity = entity;
        notifyDataSetChanged();
    }

    /** 清空列表（与调用方共用同一个列表） */
    public void clearAll() {
        if (mList != null) {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void addALL(List<FilterEntity> list) {
        // A null list is replaced by a fresh ArrayList, so from then on the adapter keeps its own
        // list instead of one built elsewhere.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FilterEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_one, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FilterEntity entity = mList.get(position);
        holder.tvTitle.setText(entity.getKey());
        // 没有设置过选中项时，以数据自带的选中标记为准
        boolean selected = mSelectedEntity != null ? TextUtils.equals(mSelectedEntity.getKey(), entity.getKey()) : entity.isSelected();
        holder.tvTitle.setTextColor(mContext.getResources().getColor(selected ? R.color.select_ed : R.color.text_comment));
        holder.ivSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvTitle;
        ImageView ivSelected;
    }
}
