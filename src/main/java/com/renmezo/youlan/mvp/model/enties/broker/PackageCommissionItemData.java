package com.renmezo.youlan.mvp.model.enties.broker;

import java.io.Serializable;

public class PackageCommissionItemData implements Serializable {
    private int type;
    private AgentCommissionsBean object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AgentCommissionsBean getObject() {
        return object;
    }

    public void setObject(AgentCommissionsBean object) {
        this.object = object;
    }
}
