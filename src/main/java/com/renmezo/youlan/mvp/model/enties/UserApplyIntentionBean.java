/*
 * Envelope of msg, an int code and data, where data holds one resume intention: an expectFunc
 * list, a working place with province and city names, salary from and to, and competent jobs.
 * Reading a city name walks getData, getResumeIntention, getWorkingPlace and getCityName, and any
 * link in that chain can be null.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserApplyIntentionBean implements Serializable {
    private String msg;
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ResumeIntentionBean resumeIntention;

        public ResumeIntentionBean getResumeIntention() {
            return resumeIntention;
        }

        public static class ResumeIntentionBean implements Serializable {
            private List<String> expectFunc;
            private WorkingPlaceBean workingPlace;
            /**
             * The salary bounds are strings, so turning them into numbers needs parsing that
             * tolerates null or non-numeric text. For example, salaryFrom "3000" and salaryTo
             * "5000" parse to a range of 3000 to 5000.
             */
            private String salaryFrom;
            private String salaryTo;
            private String competentJobs;

            public List<String> getExpectFunc() {
                return expectFunc;
            }

            public WorkingPlaceBean getWorkingPlace() {
                return workingPlace;
            }

            public String getSalaryFrom() {
                return salaryFrom;
            }

            public String getSalaryTo() {
                return salaryTo;
            }

            public String getCompetentJobs() {
                return competentJobs;
            }

            public static class WorkingPlaceBean implements Serializable {
                private String provinceName;
                private String cityName;

                public String getProvinceName() {
                    return provinceName;
                }

                public String getCityName() {
                    return cityName;
                }
            }
        }
    }
}
