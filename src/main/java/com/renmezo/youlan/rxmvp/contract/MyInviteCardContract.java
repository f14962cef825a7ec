/*
 * Saves and loads a recruiter card, both from a RequestBody. Saving answers with a generic
 * BaseModel and loading with RecruiterCardModel, the same load pair that ManageWorkContract
 * declares.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface MyInviteCardContract {
    interface View extends IView {

        void refreshSaveRecruiterCard(BaseModel data);
        void refreshGetRecruiterCard(RecruiterCardModel data);
    }

    interface Presenter {
        void saveRecruiterCard( @Body RequestBody requestBody);
        void getRecruiterCard( @Body RequestBody requestBody);
    }
}
