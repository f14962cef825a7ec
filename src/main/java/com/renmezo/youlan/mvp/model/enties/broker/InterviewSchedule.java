/*
 * One interview slot in a job's schedule. getStartTime formats the long startTime through
 * DateUtils with pattern MM月dd日 HH:mm and ignores startTimeString; getDataCode turns a null code
 * into "".
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import com.renmezo.youlan.util.DateUtils;

import java.io.Serializable;

public class InterviewSchedule implements Serializable {

    /**
     * id : 1611
     * startTime : /Date(1531015734000)/
     * dataCode : 2
     * startTimeString :
     */

    public int id;
    public long startTime;
    public String dataCode;
    public String startTimeString;

    public String getStartTime() {
        return DateUtils.formatMilliseconds(startTime, "MM月dd日 HH:mm");
    }

    public String getDataCode() {
        return dataCode == null ? "" : dataCode;
    }
}
