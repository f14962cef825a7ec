/*
 * Builds the list rows for one section of second-level job types. Each row shows a title and a
 * flow layout of third-level tags that can be selected. Each row is inflated once per section and
 * position, and kept in lmap. Calling setStrList with a section seen before brings back the same
 * View objects. updateSelectTag empties that cache. Holder.updataView fills a row and forwards tag
 * selections to the registered listener with the section and row position. setOtherSelection
 * stores its value for rows built later and pushes it to every cached row.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;
import com.renmezo.youlan.witgets.tagview.JobTypeTagAdapter;

import java.util.HashMap;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class RightListAdapter extends BaseAdapter {
    private Context context;
    private List<JobTypeDataModel.JobTypeTwo> strList;
    /**
     * Handed to every row's tag adapter, so all rows share one selected-tag list.
     */
    private List<JobTypeDataModel.JobTypeThree> mSelectTag;
    /**
     * Keyed by section, then by row position. Entries are removed only by updateSelectTag, so
     * until then every row built in any section stays in memory.
     */
    HashMap<Integer, HashMap<Integer, View>> lmap = new HashMap<>();//存放View
    /**
     * Applied to each row's flow layout, both when a row is built and by setOtherSelection.
     */
    private int otherSelection;
    /**
     * Chooses the flow layout mode in updataView.
     */
    private int selectType;
    /**
     * Set by setStrList; it is the outer key of lmap and is reported as groupIndex.
     */
    private int section;
    private OnJobTypeItemClickListener onJobTypeItemClickListener;

    public List<JobTypeDataModel.JobTypeTwo> getStrList() {
        return strList;
    }

    /**
     * position becomes the section key, and this does not clear lmap. If that section was shown
     * before, getView returns its cached rows rather than rows built from this list.
     */
    public void setStrList(List<JobTypeDataModel.JobTypeTwo> strList, int position) {
        this.strList = strList;
        this.section = position;
    }

    public RightListAdapter(Context context, List<JobTypeDataModel.JobTypeTwo> strList, List<JobTypeDataModel.JobTypeThree> selectTags, int otherSelection, int selectType) {
        this.strList = strList;
        this.context = context;
        this.mSelectTag = selectTags;
        this.otherSelection = otherSelection;
        this.selectType = selectType;
    }

    /**
     * Drops the cached rows, because getView returns cached rows unchanged, so that every row is
     * built again with the new tags.
     */
    public void updateSelectTag(List<JobTypeDataModel.JobTypeThree> selectTags) {
        this.mSelectTag = selectTags;
        lmap.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return strList.size();
    }

    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Holder holder = null;

        if (lmap.get(section) != null) {//有分类标记的View集合
            HashMap<Integer, View> map = lmap.get(section);//取出标记
            if (map.get(position) != null) {//同一个标记下有View
                view = lmap.get(section).get(position);//给View赋值
            } else {//不存在View的情况
                holder = new Holder();//创建布局
                view = LayoutInflater.from(context).inflate(R.layout.right_list_item, null);//初始化view对象
                holder.textItem = (TextView) view.findViewById(R.id.textItem);
                holder.flow_layout = view.findViewById(R.id.grid_top);
                view.setTag(holder);

                map.put(position, view);//记录View
                holder.updataView(position);//更新显示数据
            }
        } else {//不存在该分类的标记
            holder = new Holder();//创建布局
            view = LayoutInflater.from(context).inflate(R.layout.right_list_item, null);
            holder.textItem = (TextView) view.findViewById(R.id.textItem);
            holder.flow_layout = view.findViewById(R.id.grid_top);
            view.setTag(holder);

            HashMap<Integer, View> map = new HashMap<Integer, View>();//创建标记对应的View集合
            map.put(position, view);//记录View
            holder.updataView(position);//更新显示数据
            lmap.put(section, map);//保存标记对应的View集合
        }
        return view;
    }


    /**
     * Stored as the row's tag so setOtherSelection can reach the flow layout of every cached row.
     */
    private class Holder {
        private TextView textItem;
        TagFlowLayout flow_layout;

        public void updataView(final int position) {
            JobTypeDataModel.JobTypeTwo two = strList.get(position);
            textItem.setText(two.getPostName());
            // selectType 0 -> mode 1, otherwise mode 0
            flow_layout.setMode(selectType == 0 ? 1 : 0);
            flow_layout.setMaxSelection(5);

            // Each build makes a new tag adapter from this row's children and the shared
            // mSelectTag.
            JobTypeTagAdapter tagAdapter = new JobTypeTagAdapter(context, strList.get(position).getChildrenList(), mSelectTag);
            tagAdapter.setLineNum(2);
            tagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<JobTypeDataModel.JobTypeThree>() {
                @Override
                public void onSubscribe(List<JobTypeDataModel.JobTypeThree> selectedItem) {
                    if (onJobTypeItemClickListener != null) {
                        onJobTypeItemClickListener.onItemSortClick(section, position, selectedItem);
                    }
                }
            });
            flow_layout.setAdapter(tagAdapter);
            flow_layout.setOtherSelection(otherSelection);
        }


    }

    public void setOtherSelection(int otherSelection) {
        this.otherSelection = otherSelection;
        // Only rows already cached are updated here; rows built later read otherSelection in
        // updataView.
        for (Integer key : lmap.keySet()) {
            if (lmap.get(key) != null) {
                HashMap<Integer, View> viewHashMap = lmap.get(key);
                for (Integer key1 : viewHashMap.keySet()) {
                    if (viewHashMap.get(key1) != null) {
                        View view = viewHashMap.get(key1);
                        Holder holder = (Holder) view.getTag();
                        holder.flow_layout.setOtherSelection(otherSelection);
                    }
                }
            }
        }

    }

    public void setOnJobTypeItemClickListener(OnJobTypeItemClickListener onJobTypeItemClickListener) {
        this.onJobTypeItemClickListener = onJobTypeItemClickListener;
    }


    public interface OnJobTypeItemClickListener {
        void onItemSortClick(int groupIndex, int position, List<JobTypeDataModel.JobTypeThree> selectLists);


    }

}
