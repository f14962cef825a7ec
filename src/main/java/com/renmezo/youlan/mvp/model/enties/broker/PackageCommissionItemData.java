/*
 * Pairs an int type tag with an untyped object; readers check type before casting object to a
 * concrete class.
 */
package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class PackageCommissionItemData implements Serializable {
    private int type;
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
