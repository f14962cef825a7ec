package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class AiRobotItemMessage implements Serializable {
    private boolean chekOn;
    private String mAiRobotabswer;
    private List<MSendBean> mSend;
    private String mQuestion;
    private QuestionBean question;
    private String mType;

    public boolean isChekOn() {
        return chekOn;
    }

    public void setChekOn(boolean chekOn) {
        this.chekOn = chekOn;
    }

    public String getmAiRobotabswer() {
        return mAiRobotabswer;
    }

    public List<MSendBean> getmSend() {
        return mSend;
    }

    public String getmQuestion() {
        return mQuestion;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public String getmType() {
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
}
