/*
 * Groups three sub-payloads, GroupMsgDataMBBS, GroupMsgDataMJob and GroupMsgDataMLoab, each with
 * its own getter and setter. Any of them reads as null until its setter is called.
 */
package com.renmezo.youlan.mvp.model.enties;

public class GroupMsgDataM {

    private GroupMsgDataMBBS bbs;
    private GroupMsgDataMJob job;
    private GroupMsgDataMLoab loan;

    public GroupMsgDataMBBS getBbs() {
        return bbs;
    }

    public void setBbs(GroupMsgDataMBBS bbs) {
        this.bbs = bbs;
    }

    public GroupMsgDataMJob getJob() {
        return job;
    }

    public void setJob(GroupMsgDataMJob job) {
        this.job = job;
    }

    public GroupMsgDataMLoab getLoan() {
        return loan;
    }

    public void setLoan(GroupMsgDataMLoab loan) {
        this.loan = loan;
    }
}
