package com.renmezo.youlan.rxmvp.presenter;

import android.app.Activity;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BasePresenter;
import com.renmezo.youlan.rxmvp.contract.UploadContract;
import com.renmezo.youlan.rxmvp.request.ExceptionHandler;
import com.renmezo.youlan.rxmvp.request.RequestManager;
import com.renmezo.youlan.rxmvp.request.RetrofitClient;

import io.reactivex.functions.Consumer;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 上传图片/视频
 */
public class UploadPresenter extends BasePresenter<UploadContract.View> implements UploadContract.Presenter {

    public UploadPresenter(Activity activity, UploadContract.View view) {
        super(activity, view);
    }

    @Override
    public void requestUpload(List<MultipartBody.Part> files) {
        addDisposable(RetrofitClient.getApiService("https://api.jobs.example/api/").uploadFile(files)
                .compose(RequestManager.applyIoSchedulers()).doFinally(() -> {
                    if (mView != null) {
                        mView.requestUploadFinally();
                    }
                })
                .subscribe(new Consumer<BaseModel>() {
                    @Override
                    public void accept(BaseModel model) throws Exception {
                        if (mView != null && model != null) {
                            mView.refreshUpload(model);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToast(ExceptionHandler.handleException(throwable));
                        }
                    }
                }));
    }
}
