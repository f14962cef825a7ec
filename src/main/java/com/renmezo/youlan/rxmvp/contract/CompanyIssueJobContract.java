/*
 * Contract mixing OkHttp body requests with Retrofit-style query maps; the View gets a plain
 * BaseModel for the issue call and typed models for the other three requests.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.IssueWorkDetailModel;
import com.renmezo.youlan.rxmvp.data.model.RecruiterCardModel;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.QueryMap;

public interface CompanyIssueJobContract {
    interface Presenter{
        void issueWork(@Body RequestBody body);
        void getRecruiterCard(@Body RequestBody body);
        void getIssueWorkDetail(@QueryMap Map<String, String> params);
        /**
         * The View callback refreshAddressAnalysis also takes an int type, so this value has a
         * slot to travel back with the TencentMapBean result.
         */
        void getAddressAnalysis(@QueryMap Map<String, String> params, int type);
    }

    interface View extends IView{
        void refreshIssueWork(BaseModel mBaseModel);
        void refreshGetRecruiterCard(RecruiterCardModel mRecruiterCardModel);
        void refreshIssueWorkDetail(IssueWorkDetailModel mIssueWorkDetailModel);
        void refreshAddressAnalysis(TencentMapBean result, int type);

    }
}
