package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class LanJiUser implements Serializable {
    public String name;
    public String gender;
    public String icon;
    private boolean reservation;
    public String id;

    public boolean isReservation() {
        return reservation;
    }
}
