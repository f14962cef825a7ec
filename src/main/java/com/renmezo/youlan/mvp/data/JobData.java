package com.renmezo.youlan.mvp.data;

public class JobData {
    private String jobName;

    public String getJobName() {
        return jobName;
    }
}
