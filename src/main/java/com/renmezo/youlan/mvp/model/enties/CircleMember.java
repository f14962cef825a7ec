/*
 * Public string fields: easemob name, gender, name, icon and id.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleMember implements Serializable{
    public String easemobName;
    public String gender;
    public String name;
    public String icon;
    public String id;
}
