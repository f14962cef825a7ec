package com.renmezo.youlan.mvp.base.lce;

import com.renmezo.youlan.mvp.base.MvpView;

/**
 * Loading, content and error view contract. M is the type for setData, while setDatas takes an
 * untyped Object. pullToRefresh marks a manual refresh.
 */
public interface MvpLceView<M> extends MvpView {

    /**
     * before asking presenter to load data, change the state of the view to tell user his request
     * is process
     */
    void showLoading(boolean pullToRefresh);

    /**
     * show the error view to the user
     */
    void showError(String msg, Throwable e, boolean pullToRefresh);

    /**
     * when asking presenter to load the data once again, complete the current state and switch to
     * the main state of this mvp view
     */
    void showContent();
    /**
     * show a tip view to the user
     */
    void showTip(String msg);
    /**
     * set data to this mvp view
     * @param m data to set
     */
    void setData(M m);

    /**
     * set more data to this mvp view
     * @param m data to set
     */
    void setDatas(Object m);
    /**
     * load data from data source
     * @param pullToRefresh  refreshing manually?
     */
    void loadData(boolean pullToRefresh);
}
