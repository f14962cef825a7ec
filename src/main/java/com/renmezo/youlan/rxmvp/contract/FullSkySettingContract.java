/*
 * Contract with three map-based Presenter requests and three View callbacks, each with its own
 * model type; the save result arrives as a CurrencyModel.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.CurrencyModel;
import com.renmezo.youlan.rxmvp.data.model.UserCompanyAddres;
import com.renmezo.youlan.rxmvp.data.model.UserWorkCardInfo;

import java.util.Map;

public interface FullSkySettingContract {
    interface Presenter{
        void getUserWorker(Map<String, String> params);
        void saveUserWorkerPhotoInfo(Map<String, String> params);
        void getCompanyAddress(Map<String, String> params);
    }

    interface View extends IView{
        void refreshUserWorkerInfo(UserWorkCardInfo model);
        void reFreshSaveStatus(CurrencyModel model);
        void refreshCompanyAddress(UserCompanyAddres model);
    }
}
