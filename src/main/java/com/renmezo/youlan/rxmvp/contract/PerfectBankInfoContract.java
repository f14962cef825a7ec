/*
 * Loads member info, saves bank details and fetches a LanBeiVaultOut URL, all from String maps.
 * The View also has show and hide hooks for a progress dialog.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.LanBeiVaultOutData;
import com.renmezo.youlan.rxmvp.data.model.MemberInfoModel;
import com.renmezo.youlan.rxmvp.data.model.SaveBankInfoResult;

import java.util.Map;

public interface PerfectBankInfoContract {
    interface View extends IView {
        void refreshMemberInfo(boolean isSync, MemberInfoModel data);

        void refreshSaveBankInfo(SaveBankInfoResult data);

        void showProgressDialog();

        void hideProgressDialog();

        void refreshLanBeiVaultOutUrl(LanBeiVaultOutData data);
    }

    interface Presenter {
        /**
         * isSync is a parameter of both this call and refreshMemberInfo, so the flag can travel
         * back with the result.
         */
        void requestMemberInfo(boolean isSync, Map<String, String> param);

        void saveBankInfo(Map<String, String> param);

        void requestLanBeiVaultOutUrl(Map<String, String> param);
    }
}
