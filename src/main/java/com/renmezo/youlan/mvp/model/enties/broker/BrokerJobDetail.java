/*
 * Job detail reply that gathers commission rules, base and detail records, an interview schedule,
 * comments and two Bank references, plus a year marker, a flag and a sum. Fields are public and
 * read directly; only sumMoney has a getter, and that getter adds no formatting or null handling.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import com.renmezo.youlan.mvp.model.enties.platform.CommentsInfo;

import java.io.Serializable;
import java.util.List;

public class BrokerJobDetail implements Serializable {

    /**
     * msg : success
     * status : success
     * dateTime : {"msg":"success","status":"success","jobname":"公交车司机（营销委托）","updateTime":1531015808940,"interviewSchedule":[{"id":1610,"startTime":"/Date(1531015733000)/","dataCode":"2","startTimeString":""},{"id":1611,"startTime":"/Date(1531015734000)/","dataCode":"2","startTimeString":""}]}
     */

    public String msg;
    public String status;
    public int id;
    public List<CommissionRule> commissionRule;
    public JobBase jobBase;
    public JobDetail jobDetail;
    public DateTime dataTime;
    public int sign;//起报年份
    public boolean type;//有的职位无起报年份，需要做判断：可以在data里面判断jobBase的maxYear
    public Bank agentBankData;
    public Bank name;
    public List<CommentsInfo> jobCommentList;
    /**
     * This list is a separate field from the interviewSchedule inside DateTime; the two are not
     * linked by any code here.
     */
    public List<InterviewSchedule> interviewSchedule;
    public String sumMoney;

    public String getSumMoney() {
        return sumMoney;
    }
}
