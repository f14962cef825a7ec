/*
 * Serializable record of seven private fields, five strings and two booleans, exposed only through
 * getters. Nothing in the class writes them, so values come from reflection or deserialization,
 * and a missing amount or status stays null rather than empty.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class BankBorrowOrder implements Serializable {
    private String loanPurposes;
    private String actualBorrowMoney;
    private String status;
    private boolean scuess;
    private boolean unComplete;
    private String createTime;
    private String orderNo;

    public String getLoanPurposes() {
        return loanPurposes;
    }

    public String getActualBorrowMoney() {
        return actualBorrowMoney;
    }

    public String getStatus() {
        return status;
    }

    public boolean isScuess() {
        return scuess;
    }

    public boolean isUnComplete() {
        return unComplete;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
