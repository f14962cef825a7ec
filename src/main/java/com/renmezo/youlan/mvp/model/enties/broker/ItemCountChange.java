/*
 * Message describing a count change for a list item type: a type tag fixed at construction, the
 * item type to change and the count. toString joins the two numbers with "<>", so item type 3 with
 * count 2 gives "3<>2".
 */
package com.renmezo.youlan.mvp.model.enties.broker;

public class ItemCountChange {
    //值 itemType
    public static final String BROKER_INTERVIEW_COUNT = "broker_interview_count";
    public String type;
    public int changeItemType;//值为itemType
    public int changeCount;// ==0时不需要变化

    public ItemCountChange(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getChangeItemType() {
        return changeItemType;
    }

    public void setChangeItemType(int changeItemType) {
        this.changeItemType = changeItemType;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    @Override
    public String toString() {
        return changeItemType + "<>" + changeCount;
    }
}
