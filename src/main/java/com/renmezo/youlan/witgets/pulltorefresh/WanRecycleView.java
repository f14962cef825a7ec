/*
 * Pull-to-refresh wrapper around a horizontally scrolling RecyclerViewPager. It reports a
 * horizontal direction to PullToRefreshBase, so the refresh headers are placed at the left and
 * right ends. It also tells the base when the pager sits at either edge.
 */
package com.renmezo.youlan.witgets.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.renmezo.youlan.witgets.pulltorefresh.library.PullToRefreshBase;
import com.renmezo.youlan.witgets.pulltorefresh.library.RecyclerViewPager;

/**
 * @function 刷新列表
 */
public class WanRecycleView extends PullToRefreshBase<RecyclerViewPager> {

    public WanRecycleView(Context context) {
        super(context);
    }

    public WanRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WanRecycleView(Context context, Mode mode) {
        super(context, mode);
    }

    public WanRecycleView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    /**
     * 它定义我们的root视图的滚动方向 对于水平滚动父类不知道
     * 否则，它不会将刷新标题放入正确的地方。 对于垂直的情况
     * 滚动它被假定为已经默认
     */
    @Override
    public Orientation getPullToRefreshScrollDirection()
    {
        return Orientation.HORIZONTAL;
    }

    @Override
    protected RecyclerViewPager createRefreshableView(Context context, AttributeSet attrs) {
        return new RecyclerViewPager(context, attrs);

    }

    /**
     * 决定刷新视图放置
     */
    @Override
    protected boolean isReadyForPullStart() {
        // Ready at the start when item 0 is the first visible item and the first child's left edge
        // is not left of the pager's left edge; child left 0 against pager left 0 passes, -20
        // fails.
        View childAt = getRefreshableView().getChildAt(0);
        RecyclerViewPager refreshableView = getRefreshableView();
        if (refreshableView != null && refreshableView.getLinearLauyoutManager().findFirstVisibleItemPosition() == 0 && childAt.getLeft() >= getRefreshableView().getLeft()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // Ready at the end when the last completely visible position reaches itemCount-1 and the
        // last child's right edge does not pass the pager's; with 5 items, position 3 fails and
        // position 4 goes on to the edge check.
        View childAt = getRefreshableView().getChildAt(getRefreshableView().getChildCount() - 1);

        RecyclerViewPager refreshableView = getRefreshableView();
        int indexItem = refreshableView.getAdapter().getItemCount();
        int firstItem = refreshableView.getLinearLauyoutManager().findLastCompletelyVisibleItemPosition();
        Log.d("Tag", indexItem + "");
        if (refreshableView == null || childAt == null || firstItem < indexItem - 1) {
            return false;
        }
        /*  如果在结束布局中执行滚动 */
        if (getRefreshableView().getRight() < childAt.getRight()) {
            return false;
        }
        return true;
    }

    public void setEmptyView(View emptyView) {
        this.addView(emptyView);
    }
}
