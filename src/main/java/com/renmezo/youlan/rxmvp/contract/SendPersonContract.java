/*
 * Pages through a list of sent people, fetches a secret-phone record for one row and records a
 * contact count. The row position and the code string passed to the Presenter reappear in the
 * matching View callbacks, so each reply can be tied to the row that started it.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.SecrectPhoneModel;
import com.renmezo.youlan.rxmvp.data.model.SendPersonModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface SendPersonContract {
    interface View extends IView {
        void stopResfrshAndLoadMore();

        void refreshSendPersonList(SendPersonModel data);

        void refreshSerectPhoneData(SecrectPhoneModel data, int pos);

        void refreshAddUserConcatCount(BaseModel data, String code, int pos);
    }

    interface Presenter {
        void getSendPersonList( @Body RequestBody requestBody);

        void getSerectPhone( @Body RequestBody requestBody, int pos);

        void addUserConcatCount(@QueryMap Map<String, String> data, String code, int pos);

    }
}
