/*
 * Response envelope holding status, message and a list of AskInfo questions.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

public class CommunityAsk {
    public String status;
    public String msg;
    public List<AskInfo> data;
}
