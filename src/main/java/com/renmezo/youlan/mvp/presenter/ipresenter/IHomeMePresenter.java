/*
 * Presenter contract for the 'me' screen view, with a single call that loads personal info.
 */
package com.renmezo.youlan.mvp.presenter.ipresenter;

import com.renmezo.youlan.mvp.base.MvpPresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeMeView;

public interface IHomeMePresenter extends MvpPresenter<HomeMeView>{
    void initPersonInfo();
}
