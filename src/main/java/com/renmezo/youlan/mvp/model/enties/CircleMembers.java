/*
 * Serializable member entry: a public MemberBean with name, icon and gender strings, plus an
 * isAdmin flag held as a string.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleMembers implements Serializable {
    public MemberBean member;
    public String isAdmin;

    public static class MemberBean implements Serializable {
        public String name;
        public String icon;
        public String gender;
    }
}
