/*
 * Class-wrapped contract with one map-based Presenter request and one View callback receiving an
 * EmploEntryInfoBean.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public class EmploEntryInfoContract {
    public  interface Presenter{
        void setEmploentryParames(Map<String, String> params);
    }

    public   interface View extends IView{
        void refreshEmploInfo(EmploEntryInfoBean result);
    }
}
