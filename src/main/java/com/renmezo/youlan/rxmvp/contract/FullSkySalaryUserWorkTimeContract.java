/*
 * Contract with map-based fetch and delete requests; the View gets a list model for the fetch, a
 * BasicRequestResult for the delete, and a no-argument stopRefresh.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.FullSkySalaryUserWorkTimeList;

import java.util.Map;

public interface FullSkySalaryUserWorkTimeContract {
    interface Presenter{
        void getUserWorkTime(Map<String, String> params);
        void deleteWorkTime(Map<String, String> params);
    }

    interface View extends IView{
        void refreshUserWorkTime(FullSkySalaryUserWorkTimeList result);
        void refreshDeleatStatus(BasicRequestResult result);
        void stopRefresh();
    }
}
