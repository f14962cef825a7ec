/*
 * Swaps a content view for another view in the same slot of its parent, and back again. init
 * captures the parent, the child index and the original LayoutParams at the first swap; showLayout
 * removes whatever sits at that index and inserts the new view there with those params;
 * restoreView is showLayout with the original view. currentView tracks what is shown, so asking
 * for the view already shown does nothing.
 */
package com.renmezo.youlan.mvp.view.vary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在原视图所在的位置换上别的视图(加载中、失败、空数据), restoreView()换回原视图。
 * 换上的视图沿用原视图的LayoutParams, 所以占同样的位置和大小。
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    /**
     * 父视图在第一次换视图时才取, 构造时原视图可能还没加到父视图上
     */
    private boolean init() {
        if (parentView != null) {
            return true;
        }
        params = view.getLayoutParams();
        // With no ViewGroup parent yet, init fails and the swap is skipped; parentView stays null,
        // so a later call tries again.
        if (!(view.getParent() instanceof ViewGroup)) {
            return false;
        }
        parentView = (ViewGroup) view.getParent();
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
        return true;
    }

    @Override
    public View getCurrentLayout() {
        return currentView;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View inflate(int layoutId) {
        // Inflated without a parent, so the layout's own root params are dropped; showLayout gives
        // it the original view's params instead.
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void showLayout(View newView) {
        if (!init() || currentView == newView) {
            return;
        }
        // A view still attached elsewhere is detached first, because addView rejects a child that
        // already has a parent.
        if (newView.getParent() instanceof ViewGroup) {
            ((ViewGroup) newView.getParent()).removeView(newView);
        }
        // Example: the content is child 2 of a LinearLayout; child 2 is removed and the loading
        // view is inserted at 2 with the content's params, so the siblings keep their order.
        parentView.removeViewAt(viewIndex);
        if (params != null) {
            parentView.addView(newView, viewIndex, params);
        } else {
            parentView.addView(newView, viewIndex);
        }
        currentView = newView;
    }

    @Override
    public void showLayout(int layoutId) {
        showLayout(inflate(layoutId));
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }
}
