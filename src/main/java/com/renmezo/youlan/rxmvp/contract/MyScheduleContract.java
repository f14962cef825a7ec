/*
 * Requests a schedule from a String map and returns ScheduleModelData. Separate exception and
 * finally callbacks let the screen react to failure and to completion.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.ScheduleModelData;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface MyScheduleContract {
     interface View extends IView {
          void refreshMySchedule(ScheduleModelData goodJobDetail);

          void requestMyScheduleException();

          void doRequestMyScheduleFinally();

     }

     interface Presenter {


          void requestMySchedule(Map<String, String> data);



     }
}
