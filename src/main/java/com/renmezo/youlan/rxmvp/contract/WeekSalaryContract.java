/*
 * Declares a view and presenter pair for three independent requests: a paged job list taking a
 * page number and parameters, a region city list, and DanMu data chosen by an int type. The job
 * list and city requests each have their own exception and finally callbacks on the view, next to
 * the refresh that delivers the result.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.CitySeletedModel;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.DanMuModel;

import java.util.Map;

public interface WeekSalaryContract {
    interface View extends IView{
        void requestWeekSalaryJobListException();
        void refreshWeekSalaryJobList(JobDataModel data);
        void doRequestWeekSalaryFianlly();
        void doRequestRegionCityFinally();
        void requestRegionCityException();
        void refreshRegionCity(CitySeletedModel data);
        void refreshDanMu(DanMuModel data, int page);
    }

    interface Presenter{
        void requestWeekSalayJobList(int page, Map<String,String> map);
        void requestRegionCity (Map<String,String> map);
        void  requestDanMu(int type);
    }
}
