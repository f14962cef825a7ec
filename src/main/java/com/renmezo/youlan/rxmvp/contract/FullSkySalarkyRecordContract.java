/*
 * Contract with a single map-based Presenter request and one View callback receiving a
 * FullSkySignList.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullSkySignList;

import java.util.Map;

public interface FullSkySalarkyRecordContract {
    interface Presenter {
        void getUserTakeMoneyList(Map<String, String> params);
    }
    interface View extends IView{
        void refreshUserRecordList(FullSkySignList result);


    }
}
