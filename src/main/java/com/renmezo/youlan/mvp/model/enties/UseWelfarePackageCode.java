/*
 * Holds a package name and image, expiry and creation times, a code, an int length, a status and a
 * msg. Some are public fields and the others are read through getters.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UseWelfarePackageCode implements Serializable {
    private String welfarePackageName;
    public String packageImage;
    private String expiredTime;
    private String createTime;
    private String code;
    /**
     * length defaults to 0 when it is not filled.
     */
    public int length;
    public String status;
    public String msg;

    public String getWelfarePackageName() {
        return welfarePackageName;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCode() {
        return code;
    }
}
