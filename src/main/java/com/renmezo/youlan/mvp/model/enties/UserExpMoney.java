package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserExpMoney implements Serializable {
    private boolean ischken;
    private boolean chken;
    private String content;

    public void setIschken(boolean ischken) {
        this.ischken = ischken;
    }

    public boolean ischken() {
        return chken;
    }

    public String getContent() {
        return content;
    }
}
