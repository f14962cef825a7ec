package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploInterviewBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class InterviewInfoListBean implements Serializable {
        }

        public static class InterviewRegistrationSnapshotBean implements Serializable {
        }
    }
}
