/*
 * Category entry with an id and a name plus two flags: checked can be changed through setChecked,
 * while select is read-only.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CircleCategoryData implements Serializable {
    /**
     * checked and select are separate fields, so changing one does not affect the other.
     */
    private boolean checked;
    private String id;
    private String name;
    private boolean select;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
