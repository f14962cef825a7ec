/*
 * Serializable wrapper of a public EntityBean carrying public name, id and circleType strings.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleDetails implements Serializable {
    public EntityBean entity;

    public static class EntityBean implements Serializable {
        public String name;
        public String id;
        public String circleType;
    }
}
