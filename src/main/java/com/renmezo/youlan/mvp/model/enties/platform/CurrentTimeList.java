package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class CurrentTimeList implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
