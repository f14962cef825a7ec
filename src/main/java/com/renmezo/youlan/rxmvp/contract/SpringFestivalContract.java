/*
 * Fetches activity adverts from a String map and returns them as an AdvResourcePubRecordList
 * through freshActivity.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecordList;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface SpringFestivalContract {
    interface View extends IView {
        void freshActivity(AdvResourcePubRecordList data);
    }

    interface Persenter {
        void getActivity(Map<String,String> data);
    }
}
