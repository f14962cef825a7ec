/*
 * Ties the 'me' screen view to the shared MVP base presenter and implements its contract's single
 * initPersonInfo call.
 */
package com.renmezo.youlan.mvp.presenter.presenterimp;

import com.renmezo.youlan.mvp.base.MvpBasePresenter;
import com.renmezo.youlan.mvp.presenter.ipresenter.IHomeMePresenter;
import com.renmezo.youlan.mvp.view.interfaceview.HomeMeView;

public class HomeMePresenter extends MvpBasePresenter<HomeMeView> implements IHomeMePresenter{
    @Override
    public void initPersonInfo() {

    }
}
