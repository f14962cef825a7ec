/*
 * Int constants naming four dialog animation styles: centred (plain or scaling) or sliding
 * vertically.
 */
package com.renmezo.youlan.witgets.dialog.commondialog;

/**
 * @function 动画
 */
public @interface AnimType {
    int CENTER_NORMAL = 0;
    int CENTER_SCALE = 1;
    int BOTTOM_2_TOP = 2;
    int TOP_2_BOTTOM = 3;
}
