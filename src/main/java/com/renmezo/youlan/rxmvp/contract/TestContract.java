/*
 * Requests shops from a String map and returns them as YanlanShopList, unlike ShopsContract, which
 * sends a RequestBody.
 */
package com.renmezo.youlan.rxmvp.contract;

import com.renmezo.youlan.rxmvp.base.IView;
import com.renmezo.youlan.rxmvp.data.model.YanlanShopList;

import java.util.Map;

public interface TestContract {
    interface  View extends IView{
        void refreshYouLanShops(YanlanShopList data);


    }

    interface Presenter {
        void requestYouLanShops(Map<String, String> data);
    }
}
