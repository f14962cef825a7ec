/*
 * A LinearLayoutManager made to page. A PagerSnapHelper attached to the RecyclerView snaps
 * scrolling to one item, and a child-attach listener plus the scroll-state callback turn layout
 * events into OnViewPagerListener calls. The first child attached reports init complete, a settled
 * scroll with a single child reports the selected position, and each detached child reports a
 * release with the direction of the last scroll, carried in mDrift from the scroll methods. The
 * listener must be set before the RecyclerView attaches, or the first init-complete call is
 * missed.
 */
package com.player.recyclervideo.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.player.recyclervideo.util.OnViewPagerListener;

/**
 * 整页翻动的LayoutManager: 每次停在一页上, 并把 初始化完成 / 页面离开 / 页面选中 告诉监听器.
 * setmCanVerticalScroll(false) 时禁止竖向滑动.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * 上一次滑动的方向: 大于0为向下一页
     */
    private int mDrift;
    private boolean mCanVerticalScroll = true;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Removing the listener here pairs with the add in onAttachedToWindow, so a view that
        // detaches and reattaches does not register it twice.
        view.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // 停下时吸附到的那一页就是选中页
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // findSnapView returns the child the snap helper aligns to, or null when there are no
            // children.
            View snapView = mPagerSnapHelper.findSnapView(this);
            if (snapView == null || mOnViewPagerListener == null) {
                return;
            }
            int position = getPosition(snapView);
            // A single child means the pager has settled fully on one page. For example, position
            // 4 of 5 items reports isBottom true because 4 == 5 - 1. While more than one child is
            // visible, no selection is reported.
            if (getChildCount() == 1) {
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the signed distance so a later child detach knows the direction: positive dy
        // means the content moved toward later items.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        // Both the flag and the parent's orientation check must allow it, so a horizontal manager
        // never scrolls vertically whatever the flag says.
        return mCanVerticalScroll && super.canScrollVertically();
    }

    public void setmCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // 第一页放上来时即初始化完成
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        // The count is 1 only when a child attaches to an empty layout, so this
                        // fires for the first page and again whenever the layout empties and
                        // refills.
                        mOnViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnViewPagerListener == null || mRecyclerView == null) {
                        return;
                    }
                    // isNext is true for a forward or zero drift. A view detached after the
                    // adapter has dropped it can report the position as RecyclerView.NO_POSITION
                    // (-1), which never matches a real page.
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, mRecyclerView.getChildAdapterPosition(view));
                }
            };
}
