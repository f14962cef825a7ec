/*
 * Serializable LiteOrm model with a NOT NULL checked column bm, which has a non-null default, and
 * an ignored field. toString prints only bm.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;

public class BaseModel implements Serializable{

    @Check("bm NOT NULL")
    // NULL值检查
    public String bm = "全都有";

    @Ignore
    // 这个属性不会出现在数据库里的。因为被标记了ignore
    private String ignore = " 这个属性不会出现在数据库里的。因为被标记了ignore";

    @Override
    public String toString() {
        return "BaseModel{" +
                "bm='" + bm + '\'' +
                '}';
    }
}
