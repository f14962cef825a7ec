/*
 * Declared as a class only to group its two nested public interfaces; the Presenter takes a string
 * map and the View receives a BankTypeBean.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.mvp.model.enties.BankTypeBean;
import com.renmezo.youlan.rxmvp.base.IView;

import java.util.Map;

public class BankTypeContract {
    public interface  Presenter {
        void setBankTypeParames(Map<String, String> params);
    }

    public interface  View extends IView{
        void refreshBankTypeInfo(BankTypeBean result);

    }
}
