/*
 * Serializable holder of a private name and id string, both readable only through getters.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CitySelect implements Serializable {
    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
