package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserSearchingHabits implements Serializable {
    private long updateTime;
    private String searchName;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
