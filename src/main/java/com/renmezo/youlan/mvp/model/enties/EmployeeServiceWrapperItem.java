/*
 * Pairs an int type tag with an InnerCircleMenu so both travel as one item. Both fields start from
 * the constructor and can be replaced later through their setters.
 */
package com.renmezo.youlan.mvp.model.enties;

public class EmployeeServiceWrapperItem {
    private int type;
    private InnerCircleMenu mInnerCircleMenu;

    public EmployeeServiceWrapperItem(int type, InnerCircleMenu innerCircleMenu) {
        this.type = type;
        mInnerCircleMenu = innerCircleMenu;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public InnerCircleMenu getInnerCircleMenu() {
        return mInnerCircleMenu;
    }

    public void setInnerCircleMenu(InnerCircleMenu innerCircleMenu) {
        mInnerCircleMenu = innerCircleMenu;
    }

}
