/*
 * Lets an adapter report whether the tag at a position starts out selected.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.library;

public interface OnInitSelectedPosition {

	boolean isSelectedPosition(int position);

}
