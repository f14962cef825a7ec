/*
 * Base presenter that holds its view through a WeakReference, so the presenter never keeps a
 * destroyed view in memory; callers must null-check getView.
 */
package com.renmezo.youlan.mvp.base;

import java.lang.ref.WeakReference;

/**
 * Presenter基类: 以弱引用持有View, 页面销毁后getView()返回null
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    @Override
    public void attachView(V mvpView) {
        // Each attach replaces the previous reference.
        viewRef = new WeakReference<V>(mvpView);
    }

    /**
     * 未绑定或已解绑时为null
     */
    public V getView() {
        // Also null after the view has been garbage collected while still attached.
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void detachView(boolean retainInstance) {
        // retainInstance is ignored: detaching always drops the reference.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
