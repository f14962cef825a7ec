package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CitySelect implements Serializable {
    private String name;

    public String getName() {
        return name;
    }
}
