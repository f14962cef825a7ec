/*
 * Lays tabs side by side at equal widths and tracks which one is current. Each tab's click handler
 * is bound to its index when addItem runs. It updates mCurrentPosition, swaps the selected state
 * of the old and new tab, and reports to the listener. setCurrentItem goes through the same path
 * by simulating a click.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部tab栏：横向排开的 BottomBarTab，一次只有一个选中
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加一个tab，按添加顺序编号；构造时标为选中的tab即为当前tab
     */
    public BottomBar addItem(final BottomBarTab tab) {
        // The index is the count before adding, so tabs are numbered 0, 1, 2 in the order added.
        final int position = mTabs.size();
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int pre = mCurrentPosition;
                // Tapping the current tab only reports a reselect and leaves the selection
                // unchanged.
                if (pre == position) {
                    if (mListener != null) {
                        mListener.onTabReselected(position);
                    }
                    return;
                }
                // The bar moves to the tapped tab first, so the listener already reads the new
                // position from getCurrentItemPosition.
                mCurrentPosition = position;
                tab.setSelected(true);
                mTabs.get(pre).setSelected(false);
                if (mListener != null) {
                    mListener.onTabSelected(position, pre);
                    // onTabSelected for the new tab runs before onTabUnselected for the previous
                    // one.
                    mListener.onTabUnselected(pre);
                }
            }
        });
        // If several tabs arrive already selected, the last one added becomes current; if none do,
        // position 0 stays current.
        if (tab.isSelected()) {
            mCurrentPosition = position;
        }
        // Zero width with weight 1 gives every tab an equal share of the bar.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(tab, params);
        mTabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 切换到某个tab，与点击该tab相同（会回调监听）
     */
    public void setCurrentItem(int position) {
        // Positions outside the added tabs are ignored rather than throwing.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        mTabs.get(position).performClick();
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public int getItemCount() {
        return mTabs.size();
    }

    public BottomBarTab getItem(int index) {
        return mTabs.get(index);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
