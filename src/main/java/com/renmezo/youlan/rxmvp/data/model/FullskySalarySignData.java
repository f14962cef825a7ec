/*
 * Response with data, success and message. data nests a DailyConfigBean, a ClockConfigBean and an
 * isAuth string, and ClockConfigBean holds a list of WorkPlaceConfigResults. All classes are
 * read-only and keep most values as strings. Any level is null when never set, so callers walk the
 * chain with null checks.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class FullskySalarySignData implements Serializable {
    private DataBean data;
    private boolean success;
    private String message;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * One place entry: configType is an int defaulting to 0, while coordinates are strings, held
     * both separately and in the combined latitudeAndLongitude; nothing here keeps the two forms
     * in step.
     */
    public static class WorkPlaceConfigResults implements Serializable {
        private int configType;
        private String latitude;
        private String longitude;
        /**
         * A string, so parse it before numeric use.
         */
        private String punchRadius;
        private String latitudeAndLongitude;

        public int getConfigType() {
            return configType;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPunchRadius() {
            return punchRadius;
        }

        public String getLatitudeAndLongitude() {
            return latitudeAndLongitude;
        }
    }

    public static class DataBean implements Serializable {
        private DailyConfigBean dailyConfig;
        private ClockConfigBean clockConfig;
        /**
         * A string, not a boolean, so tests must compare its text.
         */
        private String isAuth;

        public DailyConfigBean getDailyConfig() {
            return dailyConfig;
        }

        public ClockConfigBean getClockConfig() {
            return clockConfig;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public static class DailyConfigBean implements Serializable {
            private String attendanceRemark;
            /**
             * One string, not a List; any splitting is up to the caller.
             */
            private String restTimeList;
            private String restTimeType;

            public String getAttendanceRemark() {
                return attendanceRemark;
            }

            public String getRestTimeList() {
                return restTimeList;
            }

            public String getRestTimeType() {
                return restTimeType;
            }
        }

        public static class ClockConfigBean implements Serializable {
            private String status;
            /**
             * Null when never set.
             */
            private List<WorkPlaceConfigResults> workPlaceConfigResults;
            private String companyName;
            private String clockType;
            private String clockPattern;
            private String jobName;

            public String getStatus() {
                return status;
            }

            public List<WorkPlaceConfigResults> getWorkPlaceConfigResults() {
                return workPlaceConfigResults;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getClockType() {
                return clockType;
            }

            public String getClockPattern() {
                return clockPattern;
            }

            public String getJobName() {
                return jobName;
            }
        }
    }
}
