/*
 * Holds a list of store entries typed by YoulanshopData from the rxmvp model package, under the
 * key storesList.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import com.renmezo.youlan.rxmvp.data.model.YanlanShopList.YoulanshopData;
import java.io.Serializable;
import java.util.List;

public class YanlanShopList2 implements Serializable {
    private List<YoulanshopData> storesList;

    public List<YoulanshopData> getStoresList() {
        return storesList;
    }
}
