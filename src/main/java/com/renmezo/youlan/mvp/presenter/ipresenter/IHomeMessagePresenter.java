/*
 * Presenter contract for the message screen view, with initial and further data loads.
 */
package com.renmezo.youlan.mvp.presenter.ipresenter;

import com.renmezo.youlan.mvp.base.MvpPresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeMessageView;

public interface IHomeMessagePresenter extends MvpPresenter<HomeMessageView>{
    void getInitData(String... s);
    void getMoreData(String... s);

}
