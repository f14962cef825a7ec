/*
 * Holds a notice center response: success flag, message and a list of UserNoticeCenter entries,
 * which may be null.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class UserNoticeCenterList implements Serializable {
    private boolean success;
    private List<UserNoticeCenter> data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<UserNoticeCenter> getData() {
        return data;
    }
}
