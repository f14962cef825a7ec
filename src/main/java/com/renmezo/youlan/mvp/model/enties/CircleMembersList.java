/*
 * Holds a status and a list of CircleMembers entries.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleMembersList implements Serializable {
    public List<CircleMembers> data;
    public String status;
}
