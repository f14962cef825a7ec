/*
 * Presenter contract in which attachView binds a view and detachView releases it, with
 * retainInstance chosen by the caller.
 */
package com.renmezo.youlan.mvp.base;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView(boolean retainInstance);
}
