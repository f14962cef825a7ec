/*
 * Serializable message holder combining a list of AiRobotAnswer, a list of MSendBean, two
 * differently shaped question objects and an int type code. Besides chekOn, which has a getter and
 * a setter, every field is private with only a getter, so its value comes from reflection or
 * deserialization. There are two nested classes named JobInfoBean: the one in QuestionBean holds
 * only ylJobId, and the one in MQuestionBean holds seven strings. Code outside them must write
 * QuestionBean.JobInfoBean or MQuestionBean.JobInfoBean.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class AiRobotItemMessage implements Serializable {
    private boolean chekOn;
    private List<AiRobotAnswer> mAiRobotabswer;
    private List<MSendBean> mSend;
    private MQuestionBean mQuestion;
    /**
     * This QuestionBean is this class's own nested type, not AiRobotAnswer.QuestionBean, which
     * carries only an id.
     */
    private QuestionBean question;
    /**
     * Stored as an int, so an absent type reads as 0 and cannot be told apart by a null check.
     */
    private int mType;

    public boolean isChekOn() {
        return chekOn;
    }

    public void setChekOn(boolean chekOn) {
        this.chekOn = chekOn;
    }

    public List<AiRobotAnswer> getmAiRobotabswer() {
        return mAiRobotabswer;
    }

    public List<MSendBean> getmSend() {
        return mSend;
    }

    public MQuestionBean getmQuestion() {
        return mQuestion;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public int getmType() {
        return mType;
    }

    public static class MSendBean implements Serializable {
        private String optionText;

        public String getOptionText() {
            return optionText;
        }
    }

    public static class QuestionBean implements Serializable {
        private JobInfoBean jobInfo;

        public JobInfoBean getJobInfo() {
            return jobInfo;
        }

        public static class JobInfoBean implements Serializable {
            private String ylJobId;

            public String getYlJobId() {
                return ylJobId;
            }
        }
    }

    public static class MQuestionBean implements Serializable {
        private JobInfoBean jobInfo;
        private String content;

        public JobInfoBean getJobInfo() {
            return jobInfo;
        }

        public String getContent() {
            return content;
        }

        public static class JobInfoBean implements Serializable {
            private String companyName;
            private String jobName;
            private String salaryDesc;
            private String id;
            private String scheduleId;
            private String tags;
            /**
             * ylJobId also appears in QuestionBean.JobInfoBean; the two are separate fields with
             * nothing in this code linking them.
             */
            private String ylJobId;

            public String getCompanyName() {
                return companyName;
            }

            public String getJobName() {
                return jobName;
            }

            public String getSalaryDesc() {
                return salaryDesc;
            }

            public String getId() {
                return id;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public String getTags() {
                return tags;
            }

            public String getYlJobId() {
                return ylJobId;
            }
        }
    }
}
