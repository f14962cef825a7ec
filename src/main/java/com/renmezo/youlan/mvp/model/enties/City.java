package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class City implements Serializable {
    private String firstLetter;
    private String name;
    private int id;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
