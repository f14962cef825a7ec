/*
 * Models a response envelope with a success flag, code, message and time, whose data is one
 * VaultOutUrlData record describing a withdrawal: the linked bank card number, registered mobile,
 * a message, a type string, a withdrawal URL and a status. All values are kept as raw strings with
 * plain getters and setters and no defaults or conversions, so a field that was never set reads
 * back as null.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class LanBeiVaultOutData implements Serializable {

    private boolean success;
    private String code;
    private String msg;
    private String time;
    private VaultOutUrlData data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VaultOutUrlData getData() {
        return data;
    }

    public void setData(VaultOutUrlData data) {
        this.data = data;
    }

    /**
     * Being a non-static inner class, each instance holds a reference to an enclosing
     * LanBeiVaultOutData, which is also Serializable and is written along with it.
     */
    public class VaultOutUrlData implements Serializable {
        /**
         * 蓝杯绑定的银行卡号
         */
        private String bankCardNo;
        private String regMobile;
        private String msg;
        /**
         * This type string and the status below are free-form; no values are checked or mapped
         * here, unlike the lookup getters in the other models.
         */
        private String utlType;
        private String lanBeiWithdrawUrl;
        private String status;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setRegMobile(String regMobile) {
            this.regMobile = regMobile;
        }

        public String getRegMobile() {
            return regMobile;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getUtlType() {
            return utlType;
        }

        public void setUtlType(String utlType) {
            this.utlType = utlType;
        }

        public String getLanBeiWithdrawUrl() {
            return lanBeiWithdrawUrl;
        }

        public void setLanBeiWithdrawUrl(String lanBeiWithdrawUrl) {
            this.lanBeiWithdrawUrl = lanBeiWithdrawUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
