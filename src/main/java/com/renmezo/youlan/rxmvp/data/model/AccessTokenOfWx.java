/*
 * Read-only serializable holder for an access token and an openid string; nothing here sets them.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class AccessTokenOfWx implements Serializable {
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
