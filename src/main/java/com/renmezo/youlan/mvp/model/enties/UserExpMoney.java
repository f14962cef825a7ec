/*
 * Selectable text option: the constructor sets content and the ischken flag, and only the flag can
 * change afterwards.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserExpMoney implements Serializable {
    private String content;
    private boolean ischken;

    public UserExpMoney(String content, boolean ischken) {
        this.content = content;
        this.ischken = ischken;
    }

    public String getContent() {
        return content;
    }

    /**
     * The accessor is named ischken(), not isIschken.
     */
    public boolean ischken() {
        return ischken;
    }

    public void setIschken(boolean ischken) {
        this.ischken = ischken;
    }
}
