/*
 * Wraps a three-level response: data, then one staffAssistantVo record with company, job-apply
 * time, logo, status and person fields. Each level can be null, so reads go through getData and
 * getStaffAssistantVo with a null check at each step.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploHelpInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DataBean.StaffAssistantVoBean staffAssistantVo;

        public DataBean.StaffAssistantVoBean getStaffAssistantVo() {
            return staffAssistantVo;
        }

        public static class StaffAssistantVoBean implements Serializable {
            private String companyName;
            private String ehrJobApplyTime;
            private String companyLogo;
            /**
             * Primitive int and the only non-string value here; it reads 0 when unset.
             */
            private int checkStatus;
            /**
             * The company id is a String here, unlike the int companyId in the interview list
             * types.
             */
            private String companyId;
            private String idCards;
            private String fullName;

            public String getCompanyName() {
                return companyName;
            }

            public String getEhrJobApplyTime() {
                return ehrJobApplyTime;
            }

            public String getCompanyLogo() {
                return companyLogo;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public String getCompanyId() {
                return companyId;
            }

            public String getIdCards() {
                return idCards;
            }

            public String getFullName() {
                return fullName;
            }
        }
    }
}
