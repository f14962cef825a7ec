/*
 * Uploads a list of multipart parts and reports the BaseModel result, plus a separate finally hook
 * that carries no data.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

public interface UploadContract {
    interface View extends IView {
        void refreshUpload(BaseModel data);
        void requestUploadFinally();
    }

    interface Presenter {
          void requestUpload(@Part List<MultipartBody.Part> files);
    }
}
