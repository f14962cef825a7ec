package com.renmezo.youlan.witgets.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按页滑动的 RecyclerView：松手后把离中间最近的一页摆到正中。拖动超过页宽的 triggerOffset 就翻到下一页；
 * 快速滑动按速度乘 flingFactor 折算页数，singlePageFling 时一次最多一页。
 */
public class RecyclerViewPager extends RecyclerView {

    private LinearLayoutManager mLinearLayoutManager;
    private float mTriggerOffset = 0.25f;
    private float mFlingFactor = 0.15f;
    private boolean mSinglePageFling = true;
    private int mCurrentPosition;
    /** 开始拖动时居中的页，未拖动时为 -1 */
    private int mPositionOnDrag = -1;
    /** 本次拖动累计的滚动距离 */
    private int mDragDistance;
    private boolean mFlinging;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setlayoutManager(LinearLayoutManager layoutManager) {
        mLinearLayoutManager = layoutManager;
    }

    public LinearLayoutManager getLinearLauyoutManager() {
        return mLinearLayoutManager != null ? mLinearLayoutManager : (LinearLayoutManager) getLayoutManager();
    }

    public void setTriggerOffset(float triggerOffset) {
        mTriggerOffset = triggerOffset;
    }

    public void setFlingFactor(float flingFactor) {
        mFlingFactor = flingFactor;
    }

    public void setSinglePageFling(boolean singlePageFling) {
        mSinglePageFling = singlePageFling;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    private boolean isHorizontal() {
        return getLinearLauyoutManager().canScrollHorizontally();
    }

    private int pageSize() {
        View child = getChildAt(0);
        int size = child == null ? 0 : (isHorizontal() ? child.getWidth() : child.getHeight());
        return size > 0 ? size : Math.max(1, isHorizontal() ? getWidth() : getHeight());
    }

    private int centerOffset(View child) {
        if (isHorizontal()) {
            return (child.getLeft() + child.getRight()) / 2 - (getPaddingLeft() + getWidth() - getPaddingRight()) / 2;
        }
        return (child.getTop() + child.getBottom()) / 2 - (getPaddingTop() + getHeight() - getPaddingBottom()) / 2;
    }

    /** 离中间最近的一页 */
    private int centerPosition() {
        int best = mCurrentPosition;
        int bestOffset = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int offset = Math.abs(centerOffset(child));
            int position = getChildAdapterPosition(child);
            if (offset < bestOffset && position != NO_POSITION) {
                bestOffset = offset;
                best = position;
            }
        }
        return best;
    }

    private void scrollToPage(int position) {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(count - 1, position));
        mCurrentPosition = position;
        View target = getLinearLauyoutManager().findViewByPosition(position);
        if (target == null) {
            smoothScrollToPosition(position);
            return;
        }
        int offset = centerOffset(target);
        if (offset != 0) {
            smoothScrollBy(isHorizontal() ? offset : 0, isHorizontal() ? 0 : offset);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (getLinearLauyoutManager() == null || getChildCount() == 0) {
            return super.fling(velocityX, velocityY);
        }
        int velocity = isHorizontal() ? velocityX : velocityY;
        if (Math.abs(velocity) < getMinFlingVelocity()) {
            return false;
        }
        int start = mPositionOnDrag >= 0 ? mPositionOnDrag : centerPosition();
        int pages = (int) (velocity * mFlingFactor / pageSize());
        if (mSinglePageFling || pages == 0) {
            pages = Integer.signum(velocity);
        }
        mFlinging = true;
        scrollToPage(start + pages);
        return true;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mPositionOnDrag >= 0 && getLinearLauyoutManager() != null) {
            mDragDistance += isHorizontal() ? dx : dy;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (getLinearLauyoutManager() == null) {
            return;
        }
        if (state == SCROLL_STATE_DRAGGING) {
            if (mPositionOnDrag < 0) {
                mPositionOnDrag = centerPosition();
                mDragDistance = 0;
            }
        } else if (state == SCROLL_STATE_IDLE) {
            if (mFlinging) {
                mFlinging = false;
            } else if (mPositionOnDrag >= 0) {
                int target = mPositionOnDrag;
                if (Math.abs(mDragDistance) > pageSize() * mTriggerOffset) {
                    target += Integer.signum(mDragDistance);
                }
                mPositionOnDrag = -1;
                scrollToPage(target);
                return;
            }
            mPositionOnDrag = -1;
        }
    }
}
