/*
 * Read-only record with a prize name, creation time, description and use URL. The time stays a
 * string and is not parsed here.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class GifTicketData implements Serializable {
    private String prizeName;
    private String createTime;
    private String description;
    private String useUrl;

    public String getPrizeName() {
        return prizeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getUseUrl() {
        return useUrl;
    }
}
