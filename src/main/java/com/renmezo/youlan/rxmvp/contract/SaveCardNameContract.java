/*
 * Saves a name and ID card number and requests a salary URL, both from String maps. The results
 * come back as SaveResultBean and LanBeiUrlData, through one callback each.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.mvp.model.enties.platform.SaveResultBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface SaveCardNameContract {
    interface View extends IView {
        void refreshNameAndIdCard(SaveResultBean data);
        void refreshSalaryUrl(LanBeiUrlData data);


    }

    interface Presenter {
        void saveNameAndIdCard(Map<String, String> data);
        void requestSalaryUrl(Map<String, String> data);

    }
}
