/*
 * View contract whose getData passes any number of string parameters.
 */
package com.renmezo.youlan.mvp.view.interfaceview;

import com.renmezo.youlan.mvp.base.lce.MvpLceView;
import com.renmezo.youlan.mvp.model.enties.GroupGam;

/**
 * 圈子首页: 结果以提示给出, getData把页面参数交给Presenter
 */
public interface HomeGroupView extends MvpLceView<GroupGam> {
    void getData(String... pram);
}
