package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class YanlanShopList2 implements Serializable {
    private String storesList;

    public String getStoresList() {
        return storesList;
    }
}
