/*
 * A class used only as a holder for two public nested interfaces; both Presenter methods take
 * string maps and each has a typed View callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploSaveEntryBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public class EmploEntryContract {
    public  interface Presenter {
        void setEmploEntryParames(Map<String, String> params);
        void setEmploSaveEntryParames(Map<String, String> params);
    }
    public   interface View extends IView{
        void refreshEmploEntryInfo(EmploEntryInfoBean result);
        void refreshEmploSaveEntryInfo(EmploSaveEntryBean result);
    }

}
