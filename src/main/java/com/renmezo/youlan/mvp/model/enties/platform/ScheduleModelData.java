/*
 * Holds a schedule response: success flag, message and a list of entries giving an interview time,
 * job name and interview address, all as strings.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class ScheduleModelData implements Serializable {
    private boolean success;
    /**
     * Null unless filled from the response; an empty list and a missing list are different cases
     * for callers.
     */
    private List<ScheduleModel> data;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public List<ScheduleModel> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ScheduleModel implements Serializable {
        private String interviewTime;
        private String jobName;
        private String interviewAddress;

        public String getInterviewTime() {
            return interviewTime;
        }

        public String getJobName() {
            return jobName;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }
    }
}
