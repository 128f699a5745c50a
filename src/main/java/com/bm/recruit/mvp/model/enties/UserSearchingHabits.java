/*
 * Stores one search-history record in the LiteOrm table user_searching_habits. Each record has an
 * auto-increment id, the search text, a submitted state and an update time. It also has a selected
 * flag, which carries no @Column annotation. Column names are public constants, so queries can use
 * the same names the annotations use.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * 搜索历史记录
 */
@Table("user_searching_habits")
public class UserSearchingHabits implements Serializable {
    private static final long serialVersionUID = 5454155825314635342L;
    public static final String      SEARCH_NAME = "_search_name";
    public static final String      UPDATA_TIME = "_updata_time";
    public static final String      ITEM_TYOE   = "_item_tyoe";
    /**
     * LiteOrm assigns this id on insert, so callers need not set it themselves.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    public              long        id;
    @Column(SEARCH_NAME)
    public              String      searchName;
    /**
     * 0 还没有提交至服务器的数据
     * 1  已提交至服务器的数据,
     * 以提交至服务器的数据需要判断特定数值来进一步确认
     */
    @Column(ITEM_TYOE)
    @Default("0")
    public              String      itemType;
    /**
     * Stored as a long under the _updata_time column; it is assigned only through the field or
     * setUpdateTime.
     */
    @Column(UPDATA_TIME)
    public              long        updateTime;
    public              boolean     selected;

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
