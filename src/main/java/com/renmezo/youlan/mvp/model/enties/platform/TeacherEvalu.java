/*
 * Holds a list of teacher entries with images, names, school, vote count and ids. Each entry can
 * add one to its own text vote count in place, so a list can reflect a vote without reloading.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class TeacherEvalu implements Serializable {
    /**
     * Public as well as returned by getData, so callers can read or replace the list directly.
     */
    public List<TeacherEvaluInfo> data;

    public List<TeacherEvaluInfo> getData() {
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

        /**
         * Counts one more vote for this entry after a successful vote; an empty count reads as 0.
         */
        public void setVoteCountPlus() {
            // Starts at 0 so a parse failure leaves a known base.
            int count = 0;
            try {
                // "12" parses to 12 and the count is stored back as "13".
                count = Integer.parseInt(voteCount);
            } catch (NumberFormatException e) {
                // Null or text such as "abc" throws here, so the stored count becomes "1".
                count = 0;
            }
            // Written back as a string because voteCount is text; no other field changes.
            voteCount = String.valueOf(count + 1);
        }
    }
}
