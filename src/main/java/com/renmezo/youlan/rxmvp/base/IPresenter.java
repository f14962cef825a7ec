/*
 * Teardown hook that both base screens call on their presenter when the view is destroyed.
 */
package com.renmezo.youlan.rxmvp.base;

/**
 * 基础Presenter接口, 用于统一处理Presenter的生命周期
 */
public interface IPresenter {
    void onViewDestroy();
}
