/*
 * LiteOrm entity mapped to the user_behavior_habits table. Its annotations bind each field to an
 * underscore-prefixed column and make _id an auto-increment primary key. Rows are filled through
 * setters for update time, amount count, branch id, city name, item type and job name, and only
 * amountCount can be read back.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 用户浏览习惯：浏览过的城市（类型 1）和职位（类型 2）及次数，UserBehaviorHabitsUtil 按这些列查询
 */
@Table("user_behavior_habits")
public class UserBehaviorHabits implements Serializable {
    /**
     * id stays 0 on a new object, because the auto-increment key lets the database assign it on
     * insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    private long id;
    @Column("_updata_time")
    private long updateTime;
    @Column("_amount_count")
    private int amountCount;
    @Column("_branch_id")
    private String branchId;
    @Column("_city_name")
    private String cityName;
    /**
     * The column names _item_tyoe and _updata_time are spelled as they stand, and queries must use
     * these exact strings.
     */
    @Column("_item_tyoe")
    private String itemType;
    @Column("_job_name")
    private String jobName;

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getAmountCount() {
        return amountCount;
    }

    public void setAmountCount(int amountCount) {
        this.amountCount = amountCount;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }
}
