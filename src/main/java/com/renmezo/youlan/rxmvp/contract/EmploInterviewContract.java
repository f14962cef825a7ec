/*
 * Class-wrapped contract with two map-based Presenter requests; the View callback for the save
 * result is named submitInterviewInfo and takes an EmploInterviewSubmitBean.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewSubmitBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public class EmploInterviewContract {

    public  interface Presenter{
        void setEmploParames(Map<String, String> params);

        void setSaveEmploParames(Map<String, String> params);

    }

    public   interface View extends IView{
        void refreshEmploInfo(EmploInterviewBean result);

        void submitInterviewInfo(EmploInterviewSubmitBean result);
    }

}
