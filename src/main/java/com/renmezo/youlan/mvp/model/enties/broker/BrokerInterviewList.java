/*
 * Reply whose data is a plain list of strings, with msg and status alongside.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.util.List;

public class BrokerInterviewList {
    public String msg;
    public String status;
    public List<String> data;
}
