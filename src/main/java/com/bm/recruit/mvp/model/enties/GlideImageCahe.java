/*
 * LiteOrm row for the image_cahe table, storing one image URL per auto-increment id.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("image_cahe")
public class GlideImageCahe {

    /**
     * 主键ID的字段名
     */
    public static final String COL_ID = "_id";
    /**
     * _id is the primary key; AUTO_INCREMENT has the ORM assign it on insert, so callers need not
     * set it.
     */
    @Column(COL_ID)
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;




    /**
     * 图片地址字段名
     */
    public static final String COL_IMAGEURL = "_imageurl";
    /**
     * The column name comes from COL_IMAGEURL, so queries by URL should use that constant rather
     * than the field name.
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
