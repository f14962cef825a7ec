/*
 * Keeps the Activity and view for subclasses and gathers RxJava subscriptions in one lazily
 * created CompositeDisposable. onViewDestroy disposes them and drops both references, so late
 * callbacks in subclasses must check mView for null.
 */
package com.renmezo.youlan.rxmvp.base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础Presenter: 持有页面与View, 统一管理请求的订阅, 页面销毁时取消全部请求并释放View
 */
public class BasePresenter<V extends IView> implements IPresenter {

    protected Activity mContext;
    protected V mView;
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(Activity context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 保存订阅, 以便onViewDestroy时取消
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            // Created on first use, so a presenter that never subscribes allocates none.
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * 取消全部未完成的请求
     */
    protected void unDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the container usable for later
            // adds.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onViewDestroy() {
        unDisposable();
        // 之后到达的回调看到mView为null, 不再更新页面
        mView = null;
        mContext = null;
    }
}
