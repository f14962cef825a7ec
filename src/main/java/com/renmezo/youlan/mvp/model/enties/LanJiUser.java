/*
 * Serializable user record that mixes public fields (name, gender, icon, id, nickName, location,
 * easemobName, easemob, userSecurity) with private ones (reservation, avatar, role). Public fields
 * can be read directly. The private ones go through accessors, and avatar can only be written.
 * Three nested types hold province and city ids, an easemob user name, and a security mobile
 * string.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class LanJiUser implements Serializable {
    public String name;
    public String gender;
    public String icon;
    /**
     * reservation is false unless it is filled, and it is read through isReservation.
     */
    private boolean reservation;
    public String id;
    private String avatar;
    public String nickName;
    /**
     * location, easemob and userSecurity stay null until they are assigned, so check each one
     * before reading its fields.
     */
    public LocationBean location;
    public String easemobName;
    public EasemobBean easemob;
    public UserSecurityBean userSecurity;
    private String role;

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isReservation() {
        return reservation;
    }

    public String getId() {
        return id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEasemobName() {
        return easemobName;
    }

    public String getRole() {
        return role;
    }

    /**
     * Province and city ids are kept as strings, not numbers.
     */
    public static class LocationBean implements Serializable {
        public String provinceId;
        public String cityId;
    }

    public static class EasemobBean implements Serializable {
        public String easemobUserName;
    }

    public static class UserSecurityBean implements Serializable {
        private String securityMobile;

        public String getSecurityMobile() {
            return securityMobile;
        }
    }
}
