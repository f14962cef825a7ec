/*
 * Lets a work-management screen page through its list, close an entry and load a recruiter card.
 * The list arrives as ManageWorkModel, closing answers with a BaseModel, and the card arrives as
 * RecruiterCardModel.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.ManageWorkModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface ManageWorkContract {
    interface View extends IView {
        /**
         * Carries no data, so it can be called apart from refreshManageWorkList.
         */
        void stopResfrshAndLoadMore();

        void refreshManageWorkList(ManageWorkModel data);

        void refreshCloseWork(BaseModel data);

        void refreshGetRecruiterCard(RecruiterCardModel data);
    }

    interface Presenter {
        void requestManageWork( @Body RequestBody requestBody);
        void closeWork(@QueryMap Map<String, String> data);
        void getRecruiterCard( @Body RequestBody requestBody);
    }
}
