package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class SaveCircleTopicItem implements Serializable {
    public ContentBean content;

    public static class ContentBean implements Serializable {
    }
}
