/*
 * Maps one row of the LiteOrm table "image_cahe" to an auto-incremented long key and an image URL
 * string. The COL_ constants hold the column names so queries can refer to them without repeating
 * the literals, and imageurl can be used directly or through its getter and setter.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("image_cahe")
public class GlideImageCahe {

    /**
     * 对应数据库字段ID
     */
    public static final String COL_ID = "_id";

    /**
     * 对应数据库字段IMAGEURL
     */
    public static final String COL_IMAGEURL = "_imageurl";

    //主键 自增;
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column(COL_ID)
    public long id;

    /**
     * 图片地址
     */
    @Column(COL_IMAGEURL)
    public String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }
}
