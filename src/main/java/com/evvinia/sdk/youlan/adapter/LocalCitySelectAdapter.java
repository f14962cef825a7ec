/*
 * Binds a two-level list of city strings to an ExpandableListView. mGroup holds the group labels,
 * and mChild holds, at the same index, that group's child labels. Every count, item and row view
 * is read by position from these two lists, which are kept by reference from the constructor, so
 * the caller must keep them index-aligned. Group rows show the label and an arrow image chosen by
 * the expanded state. Child rows show a single string.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;

import java.util.List;

/**
 * 描述：本地城市选择
 */
public class LocalCitySelectAdapter extends BaseExpandableListAdapter {
    /**
     * Kept by reference to the caller's list; entry i is the label for the children in
     * mChild.get(i).
     */
    private List<String> mGroup;// group List
    /**
     * The outer list needs an entry for every group position, because getChildrenCount and
     * getChildView index it directly with groupPosition.
     */
    private List<List<String>> mChild;
    private static final String TAG = LocalCitySelectAdapter.class.getSimpleName();
    private LayoutInflater inflater;

    public LocalCitySelectAdapter(Context context, List<String> group,
                                  List<List<String>> child) {
        super();
        mGroup = group;
        mChild = child;
        // Created once from the context and reused for every row inflated below.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mGroup.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Log.i(TAG, "group = " + groupPosition + "  getChildrenCount = " + mChild.get(groupPosition).size());
        return mChild.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return mGroup.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChild.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group ID is just the position; hasStableIds returns false, so the list does not
        // expect IDs to follow the data when it changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only childPosition is used, so children at the same index in different groups share an
        // ID; for example, the first child of every group gets 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHGroup group;
        // A new row is inflated and its view holder stored as the tag only when no recycled view
        // is passed in; a recycled view's tag is assumed to be the ViewHGroup set here.
        if (convertView == null) {
            group = new ViewHGroup();
            convertView = inflater.inflate(R.layout.item_city_select_group, null);
            group.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
            group.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(group);
        } else {
            group = (ViewHGroup) convertView.getTag();
        }
        group.tv_group.setText(mGroup.get(groupPosition));
        // Both branches set the arrow image, because a recycled row may still show the arrow state
        // of another group.
        if (isExpanded) {
            group.iv_arrow.setImageResource(R.drawable.bill_icon_down_bg);
        } else {
            group.iv_arrow.setImageResource(R.drawable.item_img);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewChild child;
        if (convertView == null) {
            child = new ViewChild();
            convertView = inflater.inflate(R.layout.item_city_select_child, null);
            child.tv_child = (TextView) convertView.findViewById(R.id.tv_child);
            convertView.setTag(child);
        } else {
            child = (ViewChild) convertView.getTag();
        }
        List<String> childs = mChild.get(groupPosition);
        // For a null or empty child list the row is returned unchanged, so it keeps the layout's
        // default text or the text left by a recycled row.
        if (childs == null || childs.isEmpty()) {
            return convertView;
        } else {
            child.tv_child.setText(childs.get(childPosition));
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the group row's view lookups so a recycled row skips findViewById.
     */
    class ViewHGroup {
        TextView tv_group;
        ImageView iv_arrow;
    }

    /**
     * Caches the child row's TextView for the same reason.
     */
    class ViewChild {
        TextView tv_child;
    }
}
