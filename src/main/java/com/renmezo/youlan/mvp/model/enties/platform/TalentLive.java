/*
 * Reply holding status, message and a list of LiveInfo entries.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

public class TalentLive {

    public String msg;
    public String status;
    public List<LiveInfo> data;

}
