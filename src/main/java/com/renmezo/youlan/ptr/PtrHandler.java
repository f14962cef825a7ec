package com.renmezo.youlan.ptr;

import android.view.View;

/**
 * Decides whether a pull may turn into a refresh, and is told when the refresh actually starts.
 */
public interface PtrHandler {

    /**
     * Check can do refresh or not.
     *
     * @param frame   PtrFrameLayout
     * @param content content view
     * @param header  header view
     * @return true if refresh may start
     */
    boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    /**
     * When refresh begin
     */
    void onRefreshBegin(final PtrFrameLayout frame);

}
