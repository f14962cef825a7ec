/*
 * Presenter contract for the group screen view, with first-page and next-page loads that take
 * string arguments.
 */
package com.renmezo.youlan.mvp.presenter.ipresenter;

import com.renmezo.youlan.mvp.base.MvpPresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeGroupView;

public interface IHomeGroupPresenter extends MvpPresenter<HomeGroupView>{
    void getInitData(String... s);
    void getMoreData(String... s);
}
