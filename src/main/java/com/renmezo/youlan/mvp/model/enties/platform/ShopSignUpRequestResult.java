/*
 * Holds the four string fields of a shop sign-up reply (msg, signinMessage, signinResult and
 * status) behind plain getters and setters, with no parsing or checks, so each field stays null
 * until its setter runs.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

public class ShopSignUpRequestResult {

    private String msg;
    private String signinMessage;
    private String signinResult;
    private String status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSigninMessage() {
        return signinMessage;
    }

    public void setSigninMessage(String signinMessage) {
        this.signinMessage = signinMessage;
    }

    public String getSigninResult() {
        return signinResult;
    }

    public void setSigninResult(String signinResult) {
        this.signinResult = signinResult;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
