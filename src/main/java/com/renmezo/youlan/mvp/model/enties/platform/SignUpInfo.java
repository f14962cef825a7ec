/*
 * Serializable bean for one sign-up record: the amount paid, the phone-binding flag, the apply id,
 * the upper limit, a status code and a message, all kept as strings behind getters and setters.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

/**
 * 报名的实体类
 */

public class SignUpInfo implements Serializable {
    //实付金额
    private String money;
    //是否绑定了手机号
    private String isBinding;
    //报名id
    private String applyId;
    //上限数额
    private String upperLimit;
    //状态码
    private String code;
    //状态信息
    private String msg;

    /**
     * The amount is kept as text, so callers must parse it before doing arithmetic; nothing here
     * checks its format.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns the raw flag string; no boolean conversion happens here.
     */
    public String getIsBinding() {
        return isBinding;
    }

    public void setIsBinding(String isBinding) {
        this.isBinding = isBinding;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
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
}
