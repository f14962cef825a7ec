/*
 * Serializable response holder with a status string, a message and one EnterpriseItem payload.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class EnterPriseIdData implements Serializable {
    public String status;

    public String msg;

    public EnterpriseItem data;

}
