package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CompanyActivityData implements Serializable {
    private ResourceBean resource;

    public ResourceBean getResource() {
        return resource;
    }

    public static class ResourceBean implements Serializable {
    }
}
