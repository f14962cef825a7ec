/*
 * Holds a course type name with a select flag that can be changed after loading.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class TrainingCourseTypeData implements Serializable {
    private String type;
    /**
     * Mutable so a list of types can track which one is chosen.
     */
    private boolean select;

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
