/*
 * Carries an int code and a data record with an allowStatus and one dimissionFormSnapshot. The
 * snapshot holds company and job ids and names plus two long time values. Access runs through
 * getData, then getDimissionFormSnapshot, with a null check before each step since either may be
 * absent.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class EmploHelpLeaveBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Primitive int, so it reads 0 when the value was never set.
         */
        private int allowStatus;
        private DataBean.DimissionFormSnapshotBean dimissionFormSnapshot;

        public int getAllowStatus() {
            return allowStatus;
        }

        public DataBean.DimissionFormSnapshotBean getDimissionFormSnapshot() {
            return dimissionFormSnapshot;
        }

        public static class DimissionFormSnapshotBean implements Serializable {
            private String ylCompanyId;
            private String ylJobId;
            private String ylJobName;
            private String ylCompanyName;
            /**
             * Both times are primitive longs, so an unset value reads 0 rather than null. Callers
             * cannot tell a sent 0 from a missing one.
             */
            private long applyDimissionTime;
            private long planDimissionTime;

            public String getYlCompanyId() {
                return ylCompanyId;
            }

            public String getYlJobId() {
                return ylJobId;
            }

            public String getYlJobName() {
                return ylJobName;
            }

            public String getYlCompanyName() {
                return ylCompanyName;
            }

            public long getApplyDimissionTime() {
                return applyDimissionTime;
            }

            public long getPlanDimissionTime() {
                return planDimissionTime;
            }
        }
    }
}
