package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class WelfareCode implements Serializable {
    public String data;
    public EntityBean entity;

    public static class EntityBean implements Serializable {
    }
}
