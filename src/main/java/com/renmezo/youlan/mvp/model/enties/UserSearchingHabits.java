/*
 * LiteOrm entity for the user_searching_habits table, storing a search term and its update time
 * under an auto-increment _id.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 用户搜索记录：最近 5 条搜索词，UserSearchingHabitsUtil 按这些列查询
 */
@Table("user_searching_habits")
public class UserSearchingHabits implements Serializable {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long id;
    /**
     * The update time is stored as a long in the _updata_time column, whose name is spelled as it
     * stands.
     */
    @Column("_updata_time")
    private long updateTime;
    @Column("_search_name")
    private String searchName;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
