/*
 * Job update stamp with its interview schedule. getUpdateTime passes updateTime to
 * DateUtils.formatMilliseconds with pattern yyyy年MM月dd日 HH:mm and appends 前.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import com.renmezo.youlan.util.DateUtils;

import java.io.Serializable;
import java.util.List;

public class DateTime implements Serializable {

    public String msg;
    public boolean status;
    public String jobname;
    public long updateTime;
    public List<InterviewSchedule> interviewSchedule;

    public String getUpdateTime() {
        return DateUtils.formatMilliseconds(updateTime, "yyyy年MM月dd日 HH:mm") + "前";
    }
}
