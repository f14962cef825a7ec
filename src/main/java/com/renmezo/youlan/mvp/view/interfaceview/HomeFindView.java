package com.renmezo.youlan.mvp.view.interfaceview;

import com.renmezo.youlan.mvp.base.MvpView;

/**
 * 发现首页
 */
public interface HomeFindView extends MvpView {
}
