package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class UserCollectTopicList implements Serializable {
    public String data;
}
