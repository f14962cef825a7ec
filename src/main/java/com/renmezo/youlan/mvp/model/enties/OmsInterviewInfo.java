/*
 * Describes one interview entry: enterprise, job, interview and job application ids, date and
 * date-time, status, address, coordinates and reward_coin. All of them are strings exposed through
 * getters only. Because the date, status and coordinate values are plain text, any caller that
 * needs numbers or dates must parse them and handle null or malformed input.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class OmsInterviewInfo implements Serializable {
    private String enterpriseName;
    private String interviewDate;
    private String interviewDatetime;
    private String interviewStatus;
    private String interviewAddress;
    /**
     * The field keeps its underscore, so its getter is getReward_coin rather than a camel-case
     * name.
     */
    private String reward_coin;
    private String jobName;
    private String interviewId;
    /**
     * Coordinates arrive as text; Double.parseDouble throws on null or non-numeric values, so
     * guard before converting.
     */
    private String latitude;
    private String longitude;
    private String enterpriseId;
    private String jobId;
    private String jobApplyId;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getInterviewDate() {
        return interviewDate;
    }

    public String getInterviewDatetime() {
        return interviewDatetime;
    }

    public String getInterviewStatus() {
        return interviewStatus;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public String getReward_coin() {
        return reward_coin;
    }

    public String getJobName() {
        return jobName;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }
}
