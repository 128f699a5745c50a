/*
 * Serializable base model for LiteOrm: column bm starts with a fixed string under a NOT NULL
 * check, and one field is excluded from storage.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Check;
import com.litesuits.orm.db.annotation.Ignore;

import java.io.Serializable;

public class BaseModel implements Serializable {
    /**
     * LiteOrm check constraint: storing a null bm would fail the NOT NULL check, which is why the
     * field is initialized.
     */
    @Check("bm NOT NULL")
    public String bm = "全都有";
    @Ignore
    private String ignore = " 这个属性不会出现在数据库里的。因为被标记了ignore";

    @Override
    public String toString() {
        return "BaseModel{" +
                "bm='" + bm + '\'' +
                '}';
    }
}
