/*
 * Response with a success flag, a message and a list of ClockRecordData entries. Each entry
 * carries type, date, time, address, photo and status strings plus one boolean. Only clockType,
 * clockDate and bool have setters, so code holding an entry can rewrite those three after it is
 * built.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

public class FullskyClockRecordList implements Serializable {
    private boolean success;
    private List<ClockRecordData> data;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public List<ClockRecordData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class ClockRecordData implements Serializable {
        private String clockType;
        private String clockDate;
        /**
         * Primitive, so false when never set.
         */
        private boolean bool;
        private String clockTime;
        private String clockAddress;
        private String clockPhoto;
        /**
         * Kept as a raw string rather than a typed value.
         */
        private String status;

        public String getClockType() {
            return clockType;
        }

        public void setClockType(String clockType) {
            this.clockType = clockType;
        }

        public String getClockDate() {
            return clockDate;
        }

        public void setClockDate(String clockDate) {
            this.clockDate = clockDate;
        }

        public boolean isBool() {
            return bool;
        }

        public void setBool(boolean bool) {
            this.bool = bool;
        }

        public String getClockTime() {
            return clockTime;
        }

        public String getClockAddress() {
            return clockAddress;
        }

        public String getClockPhoto() {
            return clockPhoto;
        }

        public String getStatus() {
            return status;
        }
    }
}
