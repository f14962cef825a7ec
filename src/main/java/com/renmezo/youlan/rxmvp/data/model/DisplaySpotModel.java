/*
 * Response whose payload counts unread items; only allCount has a fallback, "0" when null or
 * empty, while code and isShowSpot may be null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class DisplaySpotModel implements Serializable {

    private String code;
    private UnReadCount data;

    public UnReadCount getData() {
        return data;
    }

    public void setData(UnReadCount data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
    /**
     * A non-static inner class, so each instance holds its enclosing DisplaySpotModel, needs one
     * to be created, and serializes it along with itself.
     */
    public class UnReadCount implements Serializable{
        private String allCount;
        private String isShowSpot;

        public String getAllCount() {

            return TextUtils.isEmpty(allCount)?"0":allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getIsShowSpot() {
            return isShowSpot;
        }

        public void setIsShowSpot(String isShowSpot) {
            this.isShowSpot = isShowSpot;
        }
    }
}
