/*
 * Callback that answers, for an int position, whether that position counts as selected.
 */
package com.renmezo.youlan.mvp.view.dropmenu.library;

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
