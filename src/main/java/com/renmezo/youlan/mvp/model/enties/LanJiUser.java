package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class LanJiUser implements Serializable {
    public String name;
    public String gender;
    public String icon;
    private boolean reservation;
    public String id;
    private String avatar;

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isReservation() {
        return reservation;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
