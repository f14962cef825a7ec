/*
 * Declares a view and presenter pair for outgoing history: the presenter takes query parameters as
 * a string map, and the view gets either a VaultOutHistoryModel or an exception callback.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.platform.VaultOutHistoryModel;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public interface VaultOutHistoryContract {
    interface View extends IView {
        void requestVaultOutHistoryException();

        void refreshVaultOutHistory(VaultOutHistoryModel data);

    }
    interface Presenter {
        void requestVaultOutHistory(Map<String, String> map);
    }
}
