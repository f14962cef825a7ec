/*
 * Read-only set of eight strings: notice type, id, title, branch id, send times, link URL, job
 * application id and job base id. Any of them stays null when it is absent, so when comparing
 * noticeType, call equals on the constant rather than on the field.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class PushExtrasBean implements Serializable {
    private String noticeType;
    private String id;
    private String title;
    private String branchId;
    private String sendTimes;
    private String linkUrl;
    private String jobApplyId;
    private String jobBaseId;

    public String getNoticeType() {
        return noticeType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getSendTimes() {
        return sendTimes;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getJobApplyId() {
        return jobApplyId;
    }

    public String getJobBaseId() {
        return jobBaseId;
    }
}
