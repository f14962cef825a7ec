/*
 * LiteOrm entity pairing a user id with a topic id, keyed by an auto-increment _id.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 本机记下的点赞: 哪个用户赞过哪个话题, 列表按 _userid、_topicid 查询
 */
public class UserDoprise implements Serializable {
    /**
     * The key is assigned by the database on insert, so this object leaves id unset.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long id;
    @Column("_userid")
    private String userId;
    @Column("_topicid")
    private String topicId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
