/*
 * Drives a basic-resume screen: load the resume, save edited details and upload a new head image,
 * each sent as a RequestBody. Loading answers with UserResume. Saving and the upload answer with
 * BaseModel, through refreshSaveBasicInfo and updateUserHead.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.UserResume;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MyUserBasicResumeContract {
    interface View extends IView {
        void refreshBasicResumeInfo(UserResume userResume);


        void refreshSaveBasicInfo(BaseModel baseModel);

        void updateUserHead(BaseModel baseModel);
    }

    interface Presenter {
        void showUserBasicInfo( @Body RequestBody requestBody);


        void saveUserWorkExpress( @Body RequestBody requestBody);

        void submitUserHead( @Body RequestBody requestBody);

    }

}
