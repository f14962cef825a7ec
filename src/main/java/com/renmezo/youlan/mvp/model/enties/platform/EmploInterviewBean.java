/*
 * Models a response whose data record carries an allowStatus, one registration snapshot with
 * personal fields and a report-to address, and a list of companies, each listing jobs. Readers go
 * through getData, then either getInterviewRegistrationSnapshot or getInterviewInfoList and
 * getJobList, null-checking each level. Every nested type is serializable, so the whole graph can
 * go through Java serialization.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class EmploInterviewBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int allowStatus;
        private InterviewRegistrationSnapshotBean interviewRegistrationSnapshot;
        /**
         * May be null or empty; iterate only after checking both.
         */
        private List<InterviewInfoListBean> interviewInfoList;

        public int getAllowStatus() {
            return allowStatus;
        }

        public InterviewRegistrationSnapshotBean getInterviewRegistrationSnapshot() {
            return interviewRegistrationSnapshot;
        }

        public List<InterviewInfoListBean> getInterviewInfoList() {
            return interviewInfoList;
        }

        public static class InterviewInfoListBean implements Serializable {
            /**
             * The single mutable field in the response. setSeleted lets a company entry be marked
             * after loading, while its name, id and jobs stay read-only.
             */
            private boolean seleted;
            private List<JobListBean> jobList;
            private String companyName;
            /**
             * An int company id, while the job ids below are strings.
             */
            private int companyId;

            public boolean isSeleted() {
                return seleted;
            }

            public void setSeleted(boolean seleted) {
                this.seleted = seleted;
            }

            public List<JobListBean> getJobList() {
                return jobList;
            }

            public String getCompanyName() {
                return companyName;
            }

            public int getCompanyId() {
                return companyId;
            }

            public static class JobListBean implements Serializable {
                private String jobName;
                private String jobId;
                /**
                 * An extra id beyond jobId and jobName that the entry-info job type lacks, so code
                 * copying jobs between the two types cannot carry it over.
                 */
                private String jobApplyId;

                public String getJobName() {
                    return jobName;
                }

                public String getJobId() {
                    return jobId;
                }

                public String getJobApplyId() {
                    return jobApplyId;
                }
            }
        }

        public static class InterviewRegistrationSnapshotBean implements Serializable {
            private String mobile;
            private String idCard;
            private String fullName;
            private String gender;
            /**
             * Plain string; no address parsing happens here.
             */
            private String interviewReportToAddress;

            public String getMobile() {
                return mobile;
            }

            public String getIdCard() {
                return idCard;
            }

            public String getFullName() {
                return fullName;
            }

            public String getGender() {
                return gender;
            }

            public String getInterviewReportToAddress() {
                return interviewReportToAddress;
            }
        }
    }
}
