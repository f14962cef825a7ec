/*
 * Public list of UserCollectTopicListItem entries, null until assigned.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class UserCollectTopicList implements Serializable {
    public List<UserCollectTopicListItem> data;
}
