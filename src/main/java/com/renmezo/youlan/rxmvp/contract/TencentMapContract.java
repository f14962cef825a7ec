/*
 * Asks for an address analysis with a String query map and returns the answer as a TencentMapBean
 * through one callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.TencentMapBean;

import java.util.Map;

import retrofit2.http.QueryMap;

public interface TencentMapContract {
    interface  View extends IView{
        void refreshAddressAnalysis(TencentMapBean data);
    }
    interface  Presenter{
        void getAddressAnalysis(@QueryMap Map<String, String> req);
   }
}
