/*
 * Carries a user's resume. A success flag, a code and a message wrap a data object holding the
 * resume info, an integrity int, a nickname and an integral string. The resume info holds personal
 * details, job expectations and a list of Experience entries, each pointing back to its resume by
 * id. Reading a company takes
 * getData().getSaasResumeInfoResult().getExperienceResultList().get(i).getJobCpy(). Any step
 * before get(i) may return null, and the list may be empty.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class UserResume implements Serializable {
    private DataBean data;
    private boolean success;
    private String code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class Experience implements Serializable {
        private String id;
        private String startDate;
        private String endDate;
        private String jobCpy;
        /**
         * Links the entry back to a ResumeInfo id; nothing here checks that the two match.
         */
        private String resumeId;

        public String getId() {
            return id;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getJobCpy() {
            return jobCpy;
        }

        public String getResumeId() {
            return resumeId;
        }
    }

    public static class ResumeInfo implements Serializable {
        private String id;
        /**
         * May be null or empty, and the getter returns the stored list itself, so a caller that
         * edits it changes this resume.
         */
        private List<Experience> experienceResultList;
        private String name;
        private String avatar;
        private String sex;
        private String birthDay;
        private String workYear;
        private String education;
        /**
         * Salary bounds are strings, so compare them only after parsing: as text, "900" sorts
         * after "1000".
         */
        private String expectSalaryMin;
        private String expectSalaryMax;
        private String expectJob;
        /**
         * The expected job is kept both as a text name and as a type id, and the expected place as
         * province and city codes.
         */
        private String expectJobTypeId;
        private String expectProvCode;
        private String expectCityCode;
        private String updateTime;
        private String ylUserId;

        public String getId() {
            return id;
        }

        public List<Experience> getExperienceResultList() {
            return experienceResultList;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getWorkYear() {
            return workYear;
        }

        public String getEducation() {
            return education;
        }

        public String getExpectSalaryMin() {
            return expectSalaryMin;
        }

        public String getExpectSalaryMax() {
            return expectSalaryMax;
        }

        public String getExpectJob() {
            return expectJob;
        }

        public String getExpectJobTypeId() {
            return expectJobTypeId;
        }

        public String getExpectProvCode() {
            return expectProvCode;
        }

        public String getExpectCityCode() {
            return expectCityCode;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getYlUserId() {
            return ylUserId;
        }
    }

    public static class DataBean implements Serializable {
        private ResumeInfo saasResumeInfoResult;
        /**
         * Same name and type as the value in ResumeIntegrityModel.Data; reads 0 when unset.
         */
        private int integrity;
        private String nickName;
        /**
         * integral is a string, while the similarly named integrity is an int.
         */
        private String integral;

        public ResumeInfo getSaasResumeInfoResult() {
            return saasResumeInfoResult;
        }

        public int getIntegrity() {
            return integrity;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
