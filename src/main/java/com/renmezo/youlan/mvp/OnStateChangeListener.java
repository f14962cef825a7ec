/*
 * Combines the refresh and load-more callbacks into a single listener type.
 */
package com.renmezo.youlan.mvp;

public interface OnStateChangeListener<DATA> extends OnRefreshStateChangeListener<DATA>, OnLoadMoreStateChangeListener<DATA>{
}
