package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TeacherEvalu implements Serializable {
    public String data;

    public String getData() {
        return data;
    }

    public static class TeacherEvaluInfo implements Serializable {
        private String teacherImg;
        private String teacherName;
        private String voteCount;
        private String schoolName;
        private String videoImg;
        private String name;
        private String id;
        private String number;
        private String teacherInfoId;

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVoteCount() {
            return voteCount;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getTeacherInfoId() {
            return teacherInfoId;
        }
    }
}
