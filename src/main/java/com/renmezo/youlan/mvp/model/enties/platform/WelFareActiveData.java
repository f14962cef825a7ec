/*
 * Holds a welfare activity reply made of status and message strings, a WelfareAccount object and
 * an int balance, each read and written through getters and setters.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class WelFareActiveData {

    private String status;
    private String msg;
    private WelfareAccount welfareAccount;
    private int balance;

    /**
     * The balance is an int and reads 0 when never set, so here a zero cannot be told apart from a
     * missing value.
     */
    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WelfareAccount getWelfareAccount() {
        return welfareAccount;
    }

    public void setWelfareAccount(WelfareAccount welfareAccount) {
        this.welfareAccount = welfareAccount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
