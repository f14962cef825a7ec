/*
 * Immutable holder of one job name, set only in the constructor.
 */
package com.renmezo.youlan.mvp.data;

public class JobData {
    private String jobName;

    public JobData(String jobName) {
        this.jobName = jobName;
    }

    public String getJobName() {
        return jobName;
    }
}
