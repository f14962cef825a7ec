/*
 * Describes one selectable tab: a selection flag, a tab name and an int type id. The flag is false
 * and the id is 0 until they are set.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**
 * 公司图片实体类
 */
public class DeailCompanyImgBean implements Serializable{
    private boolean isSelected;
    /**
     * The field name starts with a capital letter, but its accessors are getTabName and
     * setTabName.
     */
    private String  TabName;
    private int typeId;


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTabName() {
        return TabName;
    }

    public void setTabName(String tabName) {
        TabName = tabName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
