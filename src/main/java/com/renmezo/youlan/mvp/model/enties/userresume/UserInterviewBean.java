/*
 * Holds no data itself; its nested InterviewInfo exposes public fields for one interview's demand
 * and company names, formatted date, start time, a current-day flag and an address.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;

public class UserInterviewBean implements Serializable {

    public static class InterviewInfo implements Serializable {
        public String demandName;
        public String corpName;
        public String formatDate;
        public String interviewStartTime;
        /**
         * A primitive boolean, so it reads false when not set.
         */
        public boolean isCurrentDay;
        public String interviewAdress;
    }
}
