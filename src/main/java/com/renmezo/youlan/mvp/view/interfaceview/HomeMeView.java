package com.renmezo.youlan.mvp.view.interfaceview;

import com.renmezo.youlan.mvp.base.MvpView;

/**
 * 我的首页
 */
public interface HomeMeView extends MvpView {
}
