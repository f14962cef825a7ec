/*
 * Serializable response wrapper: a success flag plus one AgentCenter record, which nests a count
 * bean. Every field here is only read, so unset fields stay null or false.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class AgentCenterModel implements Serializable {
    private boolean success;
    /**
     * Null when never set, so check it before reading the record.
     */
    private AgentCenter data;

    public boolean isSuccess() {
        return success;
    }

    public AgentCenter getData() {
        return data;
    }

    public static class AgentCenter implements Serializable {
        private String id;
        private String avatar;
        private String realName;
        private SaasSysUserServiceRelCountBean saasSysUserServiceRelCount;
        private String acquiringUrl;
        /**
         * Both URL fields are plain strings with no format check.
         */
        private String ewmurl;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public SaasSysUserServiceRelCountBean getSaasSysUserServiceRelCount() {
            return saasSysUserServiceRelCount;
        }

        public String getAcquiringUrl() {
            return acquiringUrl;
        }

        public String getEwmurl() {
            return ewmurl;
        }

        /**
         * resumeCount is a string, so numeric use needs parsing first.
         */
        public static class SaasSysUserServiceRelCountBean implements Serializable {
            private String resumeCount;

            public String getResumeCount() {
                return resumeCount;
            }
        }
    }
}
