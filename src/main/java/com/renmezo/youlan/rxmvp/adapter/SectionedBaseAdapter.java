/*
 * Maps each flat row to a section and in-section index with locate, then routes item, id, view and
 * type lookups to the abstract section methods. Counts are recomputed from the subclass on every
 * call, so nothing is cached between data changes.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的基类：每组先是一行组标题，后面是该组的条目。
 * 子类按 (组, 组内位置) 提供数据和视图，这里把它们摊平成 ListView 的行
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    /**
     * Two type ids, matching getViewTypeCount, so ListView keeps separate recycling pools and a
     * convertView reaches a builder only from a row of the same kind.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        // Each section adds its items plus one header row: sections of 2 and 3 items give 7 rows.
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int[] at = locate(position);
        // Header rows have no data item.
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public final long getItemId(int position) {
        int[] at = locate(position);
        // A header row uses its flat position as id.
        return at[1] < 0 ? position : getItemId(at[0], at[1]);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent) : getItemView(at[0], at[1], convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    private boolean isSectionHeader(int position) {
        return locate(position)[1] < 0;
    }

    /**
     * 行号换算成 {组, 组内位置}，组标题行的组内位置为 -1
     */
    private int[] locate(int position) {
        // Linear scan over sections. With sections of 2 and 3 items, row 0 gives {0,-1}, row 2
        // gives {0,1}, row 3 gives {1,-1} and row 4 gives {1,0}.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getCountForSection(section) + 1;
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        // Reached only for a row past the last section; start then equals getCount().
        throw new IndexOutOfBoundsException("position " + position + " out of " + start);
    }
}
