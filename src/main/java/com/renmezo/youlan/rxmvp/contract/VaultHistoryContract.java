/*
 * Declares a view and presenter pair for income history: the presenter takes query parameters as a
 * string map, and the view gets either a VaultIncomeModel or an exception callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.VaultIncomeModel;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface VaultHistoryContract {
    interface View extends IView {
        void requestVaultHistoryException();

        void refreshVaultHistory(VaultIncomeModel data);

    }
    interface Presenter {
        void requestVaultIncomeHistory(Map<String, String> map);
    }
}
