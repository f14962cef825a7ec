/*
 * Adapter base that fades an item in the first time a position beyond any earlier one is bound.
 * Subclasses call super.onBindViewHolder to get this.
 */
package com.renmezo.youlan.mvp.recyclerview;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 条目第一次出现时淡入的适配器基类，子类的 onBindViewHolder 需调用 super
 */
public abstract class BaseAnimAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DURATION = 300;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates.
     */
    private int mLastAnimatedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        if (position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            Animation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(DURATION);
            itemView.startAnimation(animation);
        } else {
            // Rebinding a position at or below the mark, for example after scrolling back, clears
            // any running fade so that a recycled view does not keep animating.
            itemView.clearAnimation();
        }
    }
}
