/*
 * Wraps the banner list under a data field; the list is null until set.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

public class CommunityTopBannerList{

    private List<CommunityTopBannerData> data;

    public List<CommunityTopBannerData> getData() {
        return data;
    }

    public void setData(List<CommunityTopBannerData> data) {
        this.data = data;
    }
}
