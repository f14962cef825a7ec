package com.renmezo.youlan.ptr;

import com.renmezo.youlan.ptr.indicator.PtrIndicator;

/**
 * Callbacks for a header that follows the refresh cycle: reset, prepare, begin and complete, plus
 * every position change while it is pulled or released.
 */
public interface PtrUIHandler {

    /**
     * View will be reset.
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * prepare for loading
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * perform refreshing UI
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * perform UI after refresh
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * called when position changes.
     *
     * @param frame        PtrFrameLayout
     * @param isUnderTouch whether the user is touching
     * @param status       current status
     * @param ptrIndicator position indicator
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
