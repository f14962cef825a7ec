/*
 * Holds a cash-out history list; each entry has an applied amount, a creation time string and an
 * apply status, all as text.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class VaultOutHistoryModel implements Serializable {
    /**
     * Never initialized here, so it is null unless the response fills it.
     */
    private List<VaultOutHistoryDetail> data;

    public List<VaultOutHistoryDetail> getData() {
        return data;
    }

    public static class VaultOutHistoryDetail implements Serializable {
        /**
         * Amount is text, so any total or comparison needs parsing by the caller.
         */
        private String applyCashAmount;
        private String createTimeString;
        private String applyStatus;

        public String getApplyCashAmount() {
            return applyCashAmount;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }

        public String getApplyStatus() {
            return applyStatus;
        }
    }
}
