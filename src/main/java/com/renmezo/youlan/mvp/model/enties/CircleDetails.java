package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleDetails implements Serializable {
    public EntityBean entity;

    public static class EntityBean implements Serializable {
    }
}
