/*
 * Describes a user: a success flag and a message wrap a data object with a code, user id,
 * nickname, mobile, resume id, a user name and password pair in its own type, and a profile. The
 * profile nests one more level, so the avatar is read through
 * getData().getProfile().getSiteMemberBaseResult().getAvatar(). Each step in that chain can return
 * null. No type here has setters, so the whole tree is read-only to callers.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * This code lives inside data, unlike the top-level code field in the other response
         * models here.
         */
        private String code;
        private String ylUserId;
        /**
         * The nickname appears twice, here and as nickname in the member result; nothing keeps the
         * two in step.
         */
        private String nickName;
        private String mobile;
        private String resumeId;
        private EasemobBean easemob;
        private ProfileBean profile;

        public String getCode() {
            return code;
        }

        public String getYlUserId() {
            return ylUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getResumeId() {
            return resumeId;
        }

        public EasemobBean getEasemob() {
            return easemob;
        }

        public ProfileBean getProfile() {
            return profile;
        }

        public static class EasemobBean implements Serializable {
            /**
             * A user name and password are held as plain strings in a Serializable object, so
             * serializing this tree writes both of them out.
             */
            private String easemobUserName;
            private String easeMobPassWord;

            public String getEasemobUserName() {
                return easemobUserName;
            }

            public String getEaseMobPassWord() {
                return easeMobPassWord;
            }
        }

        /**
         * Only adds one level of nesting around the member result.
         */
        public static class ProfileBean implements Serializable {
            private SiteMemberBaseResultBean siteMemberBaseResult;

            public SiteMemberBaseResultBean getSiteMemberBaseResult() {
                return siteMemberBaseResult;
            }

            public static class SiteMemberBaseResultBean implements Serializable {
                /**
                 * The mobile also appears twice, as securityMobile here and as mobile in the data
                 * object.
                 */
                private String securityMobile;
                private String nickname;
                private String avatar;
                private String fullName;

                public String getSecurityMobile() {
                    return securityMobile;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getFullName() {
                    return fullName;
                }
            }
        }
    }
}
