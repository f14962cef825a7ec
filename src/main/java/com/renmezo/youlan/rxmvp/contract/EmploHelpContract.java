/*
 * Class-wrapped contract with six map-based Presenter requests and six View callbacks, each
 * receiving a different bean type. The View reuses the name refreshEmploInfo for two overloads, so
 * the argument type alone chooses which one runs.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.EmploEntryInfoBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpInfo;
import com.renmezo.youlan.mvp.model.enties.platform.EmploHelpLeaveBean;
import com.renmezo.youlan.mvp.model.enties.platform.EmploInterviewBean;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public class EmploHelpContract {
    public interface Presenter{
        void setEmploParames(Map<String, String> params);

        void setEmploEntryParames(Map<String, String> params);

        void setEmploInterviewParames(Map<String, String> params);

        void setEmploLeaveParames(Map<String, String> params);

        void setRellayParames(Map<String, String> params);

        void chaxungongzi(Map<String, String> params);

    }


    public interface View extends IView{
        void refreshEmploInfo(EmploHelpInfo result);

        /**
         * Overload of refreshEmploInfo: a View implementation must handle both EmploHelpInfo and
         * EmploInterviewBean, and passing a bare null literal would be ambiguous at the call site.
         */
        void refreshEmploInfo(EmploInterviewBean result);


        void refreshEmploEntryInfo(EmploEntryInfoBean result);


        void refreshLeaveCompanyInfo(EmploHelpLeaveBean result);


        void refreshRellaynfo(UserReallyIdcardBean result);

        void refreshChaxungongzi(LanBeiSalaryUrl result);
    }
}
