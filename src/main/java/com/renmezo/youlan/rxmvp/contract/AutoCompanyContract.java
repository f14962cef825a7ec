/*
 * Contract whose Presenter takes string maps for a fetch and a save, while the View gets a typed
 * result for each plus loadView and hideView, which carry no data.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.AutoDefaultResumeBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploLeaveBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface AutoCompanyContract {
    interface Presenter  {
        void setAutoCompanyParames(Map<String, String> params);
        void setSaveAutoCompany(Map<String, String> params);
    }

    interface View extends IView {
        void refreshAutoCompanyInfo(AutoDefaultResumeBean result);
        void refreshSaveAutoCompanyInfo(EmploLeaveBean result);
        void loadView();
        void hideView();
    }
}
