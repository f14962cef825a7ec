/*
 * Result envelope holding a success flag, a string code, a message, and a nested DataBean with a
 * resume id and two completion markers.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class ResumeCheckBean implements Serializable {
    private boolean success;
    private DataBean data;
    private String code;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean implements Serializable {
        /**
         * The completion markers are strings, not booleans, so compare their text; null means the
         * value was not supplied.
         */
        private String isCompleteBasic;
        private String isCompleteIntention;
        private String resumeId;

        public String getIsCompleteBasic() {
            return isCompleteBasic;
        }

        public String getIsCompleteIntention() {
            return isCompleteIntention;
        }

        public String getResumeId() {
            return resumeId;
        }
    }
}
