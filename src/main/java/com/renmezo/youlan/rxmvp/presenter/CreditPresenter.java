/*
 * Backs the points-mall page, whose content is carried by a web page, so it issues no requests and
 * only hands the activity and view to BasePresenter.
 */
package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.CreditContract;

/**
 * 积分商城页: 页面由网页承载, 没有请求
 */
public class CreditPresenter extends BasePresenter<CreditContract.View> implements CreditContract.Presenter {

    public CreditPresenter(Activity activity, CreditContract.View view) {
        super(activity, view);
    }
}
