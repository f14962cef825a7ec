/*
 * Contract for a parameterless fetch; the View has a typed result callback and a separate finish
 * callback that carries no data.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.AppConfigBean;

public interface AppConfigContract {
    interface Presenter{
        void getAppConfig();
    }

    interface View extends IView {
        void refreshAppConfig(AppConfigBean model);
        void doFinishAppConfig();
    }
}
