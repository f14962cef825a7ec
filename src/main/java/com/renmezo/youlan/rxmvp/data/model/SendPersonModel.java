/*
 * Lists people as data entries, each with a report time, name, mobile, age, education, intended
 * salary, a contact count and two ids, inside a response with a success flag and a message. After
 * the object is filled, the contact count is the only value with a setter.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class SendPersonModel implements Serializable {
    private boolean success;
    private List<DataBean> data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String reportTime;
        private String name;
        private String mobile;
        /**
         * Age and intended salary are text, so sorting them as strings puts "9" after "10".
         */
        private String age;
        private String education;
        private String intendedSalary;
        /**
         * The only mutable field: setConcatCount updates the same instance the list holds, for
         * example raising it from 2 to 3, so every reader of that list sees the new count.
         */
        private int concatCount;
        private String userid;
        private String id;

        public String getReportTime() {
            return reportTime;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAge() {
            return age;
        }

        public String getEducation() {
            return education;
        }

        public String getIntendedSalary() {
            return intendedSalary;
        }

        public int getConcatCount() {
            return concatCount;
        }

        public void setConcatCount(int concatCount) {
            this.concatCount = concatCount;
        }

        public String getUserid() {
            return userid;
        }

        public String getId() {
            return id;
        }
    }
}
