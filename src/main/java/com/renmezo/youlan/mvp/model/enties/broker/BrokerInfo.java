/*
 * Reply holding a list of HelperCenter entries, each just an id and a title, alongside msg and
 * status.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.util.List;

public class BrokerInfo {
    public String msg;
    public String status;
    public List<HelperCenter> data;

    public class HelperCenter {
        public int id;
        public String title;
    }
}
