/*
 * Scroll listener that, on each scroll event, first syncs the scroll lock and relC's enabled state
 * with the alpha layer's visibility. It then requests more data when the list first reaches its
 * bottom edge. The top-edge check only logs.
 */
package com.player.recyclervideo;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 描述：列表滑动监听，到底部时加载数据
 * </p>
 */

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final TikTokActivity56 activity;
    /**
     * Holds the bottom state from the previous event, so loading fires once per arrival. For
     * results false, true, true, false, true it fires on the second and fifth events.
     */
    private boolean mAtBottom;

    VideoScrollListener(TikTokActivity56 tikTokActivity56) {
        this.activity = tikTokActivity56;
    }



    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //露出底部背景，中断onpage 状态，同时不能滑动，只有alpha重新隐藏了，才可以滑动。。

        super.onScrolled(recyclerView, dx, dy);
        if(activity.mTikTokController.getAlphaRel().getVisibility()==View.VISIBLE){
            activity.layoutManager.setmCanVerticalScroll(false);
            activity.mTikTokController.getRelC().setEnabled(false);
        }else {
            activity.layoutManager.setmCanVerticalScroll(true);
            activity.mTikTokController.getRelC().setEnabled(true);
        }

        //滑到底部 加载更多
        boolean atBottom = !activity.mRecyclerView.canScrollVertically(1);
        boolean justReachedBottom = atBottom && !mAtBottom;
        mAtBottom = atBottom;
        if (justReachedBottom) {
            Log.i("haha", "滑动到底部");

            // next2pre picks the direction: decrement mIndexCountSave and search with 1, otherwise
            // increment mIndexCount and search with 2.
            if (activity.next2pre) {
                activity.mIndexCountSave--;
                Log.i("haha", "--减减减减减减");
                activity.findBySearchData(1, activity.mIndexCountSave);
            } else {
                activity.mIndexCount++;
                Log.i("haha", "++加加加加加加");
                activity.findBySearchData(2, activity.mIndexCount);
            }
        }
        if (!activity.mRecyclerView.canScrollVertically(-1)) {
            Log.i("haha", "滑动到顶部");
        }
    }
}
