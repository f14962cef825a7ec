/*
 * Models a nested response: an int code over a data record. The data record holds an allowStatus
 * and one entry-info record with personal, bank and contact strings plus a list of companies, each
 * listing jobs. Reading goes top-down through getData, getEntryInfoVO, getInterviewInfoList and
 * getJobList, and any level may be null when absent. Every nested type implements Serializable,
 * which Java serialization of the outer object needs, because each non-transient field object must
 * also be serializable.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class EmploEntryInfoBean implements Serializable {
    /**
     * Primitive int: an unset code reads as 0, not null, so a sent 0 cannot be told apart from a
     * missing value.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Also a primitive int that defaults to 0, so a missing value and a sent 0 look the same
         * to callers.
         */
        private int allowStatus;
        private DataBean.EntryInfoVOBean entryInfoVO;

        public int getAllowStatus() {
            return allowStatus;
        }

        public DataBean.EntryInfoVOBean getEntryInfoVO() {
            return entryInfoVO;
        }

        public static class EntryInfoVOBean implements Serializable {
            private String mobile;
            private String idCard;
            private String fullName;
            private String gender;
            private String salaryBankCard;
            private String salaryBankName;
            private String emergencyContact;
            private String emergencyContactPhone;
            /**
             * May be null or empty; callers iterating it should guard against both.
             */
            private List<DataBean.EntryInfoVOBean.InterviewInfoListBean> interviewInfoList;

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

            public String getSalaryBankCard() {
                return salaryBankCard;
            }

            public String getSalaryBankName() {
                return salaryBankName;
            }

            public String getEmergencyContact() {
                return emergencyContact;
            }

            public String getEmergencyContactPhone() {
                return emergencyContactPhone;
            }

            public List<DataBean.EntryInfoVOBean.InterviewInfoListBean> getInterviewInfoList() {
                return interviewInfoList;
            }

            public static class InterviewInfoListBean implements Serializable {
                private String companyName;
                private int companyId;
                private List<DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean> jobList;
                /**
                 * The only field with a setter in this whole response. A selection state can be
                 * changed per company after the data is built, while everything else stays as
                 * received.
                 */
                private boolean seleted;

                public String getCompanyName() {
                    return companyName;
                }

                public int getCompanyId() {
                    return companyId;
                }

                public List<DataBean.EntryInfoVOBean.InterviewInfoListBean.JobListBean> getJobList() {
                    return jobList;
                }

                public boolean isSeleted() {
                    return seleted;
                }

                public void setSeleted(boolean seleted) {
                    this.seleted = seleted;
                }

                public static class JobListBean implements Serializable {
                    private String jobName;
                    /**
                     * Job ids are strings while company ids are ints, so code matching either must
                     * use the matching type.
                     */
                    private String jobId;

                    public String getJobName() {
                        return jobName;
                    }

                    public String getJobId() {
                        return jobId;
                    }
                }
            }
        }
    }
}
