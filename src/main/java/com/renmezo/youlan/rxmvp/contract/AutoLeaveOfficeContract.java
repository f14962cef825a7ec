/*
 * Contract with three map-based Presenter requests and three View callbacks, each taking its own
 * bean type, plus a no-argument loadloding callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.EmpSaveLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface AutoLeaveOfficeContract {
    interface Presenter  {
        void setEmploLeaveParames(Map<String, String> params);
        void setLeaveOfficeParames(Map<String, String> params);
        void setsaveEmploLeaveParames(Map<String, String> params);
    }

    interface View extends IView {
        void refreshLeaveInfo(EmploLeaveBean result);
        void refreshLeaveCompanyInfo(EmploHelpLeaveBean result);
        void refreshsubmitLeaveCompanyInfo(EmpSaveLeaveBean result);
        /**
         * loadloding takes no result, so it gives the View no way to tell which of the three
         * requests it refers to.
         */
        void loadloding();
    }
}
