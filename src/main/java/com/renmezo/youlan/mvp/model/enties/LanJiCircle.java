/*
 * Public name and id strings, read and written directly as fields.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class LanJiCircle implements Serializable {
    public String name;
    public String id;
}
