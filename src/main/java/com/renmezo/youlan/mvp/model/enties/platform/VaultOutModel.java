/*
 * Serializable option in a transfer-out list, holding two string amounts plus a selection flag
 * that the caller toggles with setSeleted.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

/**
 * 转出
 */

public class VaultOutModel implements Serializable {

    /**
     * 金币单价
     */
    private String goldNum;

    /**
     * 金币数量
     */
    private String personNum;

    /**
     * 选中
     */
    private boolean isSeleted = false;

    /**
     * Starts false on each new instance; nothing here clears other items, so keeping a single
     * selection is up to the caller.
     */
    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public String getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

}
