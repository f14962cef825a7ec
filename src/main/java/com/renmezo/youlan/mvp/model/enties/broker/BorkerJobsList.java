/*
 * Holds a list of BrokerJobData under data; it is null when absent.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;
import java.util.List;

public class BorkerJobsList implements Serializable {
    private List<BrokerJobData> data;

    public List<BrokerJobData> getData() {
        return data;
    }
}
