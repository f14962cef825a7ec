/*
 * Supplies a reusable transformer that subscribes and disposes on the IO scheduler and delivers
 * results on the Android main thread, so subscribers such as SystemSettingsActivitys can update
 * views directly.
 */
package com.renmezo.youlan.rxmvp.request;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求的线程调度
 */
public class RequestManager {

    /**
     * 请求在io线程执行, 结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> applyIoSchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
