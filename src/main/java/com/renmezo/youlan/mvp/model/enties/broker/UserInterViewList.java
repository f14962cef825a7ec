/*
 * A status string plus a list of UserInterViewData; data may be null, so check it before
 * iterating.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;
import java.util.List;

public class UserInterViewList implements Serializable {
    private List<UserInterViewData> data;
    private String status;

    public List<UserInterViewData> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }
}
