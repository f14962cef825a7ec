/*
 * Holds a detail response: an int code and one DataBean describing a teacher entry with video url
 * and image, type, rank, vote count, teacher image, school, major and introduction. Every DataBean
 * field is a read-only string here, so unlike TeacherEvaluInfo there is no way to change the vote
 * count in place.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TeacherEvaluatioDetailData implements Serializable {
    /**
     * A primitive int, so it reads 0 when the response omits it.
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
        private String teacherInfoId;
        private String teacherName;
        private String videoUrl;
        private String videoImg;
        private String type;
        private String name;
        /**
         * Kept as text, so comparing ranks needs parsing first.
         */
        private String rank;
        /**
         * Text with no increment method here; a changed count must come from a fresh response.
         */
        private String voteCount;
        private String teacherImg;
        private String schoolName;
        private String major;
        private String teacherIntroduce;

        public String getTeacherInfoId() {
            return teacherInfoId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getRank() {
            return rank;
        }

        public String getVoteCount() {
            return voteCount;
        }

        public String getTeacherImg() {
            return teacherImg;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getMajor() {
            return major;
        }

        public String getTeacherIntroduce() {
            return teacherIntroduce;
        }
    }
}
