package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;

public class JobTypeTagModel implements Serializable {
    private String position;
    private String section;
    private String row;

    public String getPosition() {
        return position;
    }

    public String getSection() {
        return section;
    }

    public String getRow() {
        return row;
    }
}
