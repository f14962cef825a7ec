/*
 * Contract whose single Presenter method takes a string map plus a separate resource string, with
 * one View callback receiving a SearchCompanyIdBean.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.SearchCompanyIdBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface CompanySearchContract {
    interface Presenter{
        void submitSearchParames(Map<String, String> params, String resource);
    }

    interface View extends IView{
        void refreshSearchCompanyInfo(SearchCompanyIdBean result);
    }
}
