/*
 * Callback receiving the index of the slide bar position that was selected.
 */
package com.renmezo.youlan.witgets.slidebar;

/**
 * 位置选中回调
 */
public interface GBSlideBarListener {
    void onPositionSelected(int position);
}
