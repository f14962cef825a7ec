/*
 * Lays out tag views left to right and starts a new row whenever the next tag would pass the right
 * padding edge; it also tracks which tags are checked. setAdapter registers a DataSetObserver, so
 * each adapter change runs reloadData, which drops all children, asks the adapter for fresh views,
 * seeds their checked state and wires their clicks. A tap goes through onTagClicked, which updates
 * mCheckedTagArray and the views' selected state according to the check mode, then reports the
 * checked positions. onMeasure and onLayout apply the same wrapping rule and must change together.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签布局：标签由adapter提供，一行放不下就换行；可设置不选、单选、多选
 */
public class FlowTagLayout extends ViewGroup {

    /** 不可选，只回调点击 */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /** 单选 */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /** 多选 */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter mAdapter;
    private DataSetObserver mDataSetObserver;
    private final SparseBooleanArray mCheckedTagArray = new SparseBooleanArray();
    private int mTagCheckMode = FLOW_TAG_CHECKED_NONE;
    private OnTagSelectListener mOnTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every tag fits on one row; otherwise a row may use the width minus
        // the horizontal padding.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than the row on a row of its own instead of
            // leaving an empty row before it. Example: with a limit of 300, three tags each 120
            // wide and 40 high give rows of 240 and 120, so usedWidth is 240 and totalHeight is
            // 80.
            if (lineWidth + childWidth > maxLineWidth && lineWidth > 0) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        // With no visible children both stay 0.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // An exact spec keeps the given width. Otherwise the widest row plus padding is requested,
        // and resolveSize then caps it at any AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap rule as in onMeasure. left passes the padding only after a tag
            // with nonzero width sits on the row, so an oversized first tag is still placed and
            // not pushed to a new row.
            if (left + childWidth > maxRight && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            child.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * These four overrides give every child MarginLayoutParams, which onMeasure and onLayout cast
     * to. Because checkLayoutParams rejects other types, addView converts them through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * @param tagMode 0 不可选，1 单选，2 多选
     */
    public void setTagCheckedMode(int tagMode) {
        // The mode is read only by later reloadData calls and clicks. Tags already shown keep
        // their selected state until the adapter changes.
        mTagCheckMode = tagMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        mOnTagSelectListener = onTagSelectListener;
    }

    /**
     * 设置adapter；adapter数据变化（notifyDataSetChanged）时重新生成全部标签
     */
    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops the previous adapter from still rebuilding this layout when
        // its own data changes.
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        removeAllViews();
        mAdapter = adapter;
        if (mAdapter != null) {
            mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    reloadData();
                }
            };
            mAdapter.registerDataSetObserver(mDataSetObserver);
            reloadData();
        }
    }

    private void reloadData() {
        removeAllViews();
        mCheckedTagArray.clear();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View childView = mAdapter.getView(i, null, this);
            // An adapter that implements OnInitSelectedPosition chooses the initial checks, but
            // only when the mode allows checking. The mode therefore has to be set before
            // setAdapter to take effect on the first load.
            boolean selected = mTagCheckMode != FLOW_TAG_CHECKED_NONE && mAdapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) mAdapter).isSelectedPosition(i);
            mCheckedTagArray.put(i, selected);
            childView.setSelected(selected);
            LayoutParams lp = childView.getLayoutParams();
            addView(childView, lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp));
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(position, childView);
                }
            });
        }
    }

    private void onTagClicked(int position, View childView) {
        if (mTagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            boolean wasChecked = mCheckedTagArray.get(position);
            for (int k = 0; k < getChildCount(); k++) {
                mCheckedTagArray.put(k, false);
                getChildAt(k).setSelected(false);
            }
            // Reading the old state before clearing everything makes a tap on the checked tag
            // uncheck it and leave nothing selected. A tap on any other tag moves the single check
            // there.
            if (!wasChecked) {
                mCheckedTagArray.put(position, true);
                childView.setSelected(true);
            }
        } else if (mTagCheckMode == FLOW_TAG_CHECKED_MULTI) {
            boolean checked = !mCheckedTagArray.get(position);
            mCheckedTagArray.put(position, checked);
            childView.setSelected(checked);
        } else {
            // In FLOW_TAG_CHECKED_NONE or any other mode value nothing changes and the listener is
            // not called.
            return;
        }
        if (mOnTagSelectListener != null) {
            // Positions are collected in ascending order. Example: in multi mode with tags 0 and 3
            // checked, tapping 1 reports [0, 1, 3]; in single mode with tag 2 checked, tapping 2
            // reports an empty list.
            List<Integer> selectedList = new ArrayList<>();
            for (int k = 0; k < mAdapter.getCount(); k++) {
                if (mCheckedTagArray.get(k)) {
                    selectedList.add(k);
                }
            }
            mOnTagSelectListener.onItemSelect(this, selectedList);
        }
    }
}
