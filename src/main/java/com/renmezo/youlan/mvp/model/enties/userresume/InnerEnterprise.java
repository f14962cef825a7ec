/*
 * Holds an enterprise name with a getter and setter.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;

public class InnerEnterprise implements Serializable {
    private String enterpriseName;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
