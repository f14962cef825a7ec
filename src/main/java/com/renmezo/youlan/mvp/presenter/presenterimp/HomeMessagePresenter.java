/*
 * Implements the message screen presenter contract on the MVP base presenter, with the same
 * varargs String load signatures as the find and group presenters.
 */
package com.renmezo.youlan.mvp.presenter.presenterimp;

import com.renmezo.youlan.mvp.base.MvpBasePresenter;
import com.renmezo.youlan.mvp.presenter.ipresenter.IHomeMessagePresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeMessageView;

public class HomeMessagePresenter extends MvpBasePresenter<HomeMessageView> implements IHomeMessagePresenter{
    @Override
    public void getInitData(String... s) {

    }

    @Override
    public void getMoreData(String... s) {

    }
}
