/*
 * Serializable LiteOrm base entity whose bm column has a default value and a NOT NULL check;
 * toString prints only bm.
 */
package com.renmezo.youlan.util.applib.model;

import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;

public class BaseModel implements Serializable {

    @Check("bm NOT NULL")
    public String bm = "全都有";  // 我们可以通过 @Check，验证 bm不为空

    @Ignore
    private String ignore = " 这个属性不会出现在数据库里的。因为被标记了ignore"; // 被标记ignore的将不会在数据库中。

    @Override
    public String toString() {
        return "BaseModel{" +
                "bm='" + bm + '\'' +
                '}';
    }
}
