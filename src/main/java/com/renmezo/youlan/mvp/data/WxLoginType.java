/*
 * Holds either a code string or an int error type, depending on which constructor built it. The
 * two constructors leave different fields unset, so a reader must know which one was used.
 */
package com.renmezo.youlan.mvp.data;

public class WxLoginType {
    private String code;
    private String cancel;
    private String denied;
    private int type;

    /**
     * Leaves type at 0 and cancel and denied at null.
     */
    public WxLoginType(String code) {
        this.code = code;
    }

    /**
     * Leaves code null and always fills cancel and denied with the same fixed labels, whatever
     * errCode is.
     */
    public WxLoginType(int errCode) {
        this.type = errCode;
        cancel="取消";
        denied="拒绝";
    }

    public String getCode() {
        return code;
    }

    public String getCancel() {
        return cancel;
    }

    public String getDenied() {
        return denied;
    }

    public int getType() {
        return type;
    }
}
