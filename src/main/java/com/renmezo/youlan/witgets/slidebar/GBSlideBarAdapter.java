/*
 * Supplies a slide bar's items: their count, and for each position a label, its colour and a
 * state-list drawable.
 */
package com.renmezo.youlan.witgets.slidebar;

import android.graphics.drawable.StateListDrawable;

public interface GBSlideBarAdapter {
    int             getCount();
    int             getTextColor(int position);
    String          getText(int position);
    StateListDrawable getItem(int position);
}
