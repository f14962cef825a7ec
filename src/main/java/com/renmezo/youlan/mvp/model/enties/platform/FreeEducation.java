/*
 * Contains only a nested serializable type with two public string fields.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class FreeEducation implements Serializable {

    public static class Resource implements Serializable {
        public String title;
        public String description;
    }
}
