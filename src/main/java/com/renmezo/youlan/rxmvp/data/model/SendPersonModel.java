package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class SendPersonModel implements Serializable {
    private boolean success;
    private String data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        private String reportTime;
        private String name;
        private String mobile;
        private String age;
        private String education;
        private String intendedSalary;
        private int concatCount;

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
    }
}
