/*
 * Presenter contract for the find screen view: load the first page, then further pages.
 */
package com.renmezo.youlan.mvp.presenter.ipresenter;

import com.renmezo.youlan.mvp.base.MvpPresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeFindView;

public interface IHomeFindPresenter extends MvpPresenter<HomeFindView>{
    void getInitData(String... s);
    void getMoreData(String... s);
}
