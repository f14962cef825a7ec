package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class City implements Serializable {
    private String firstLetter;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
