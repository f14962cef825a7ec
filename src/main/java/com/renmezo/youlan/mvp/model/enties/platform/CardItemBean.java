/*
 * An id and name pair used as a picker option: getPickerViewText returns the name to display, and
 * getId returns the id held alongside it.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class CardItemBean implements Serializable, IPickerViewData {
    private String id;
    private String name;

    public CardItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
