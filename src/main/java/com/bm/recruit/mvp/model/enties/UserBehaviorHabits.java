/*
 * Stores one row per item in the user_behavior_habits table through LiteOrm annotations, with each
 * persisted field bound to its own underscore-prefixed column. Callers can use the public fields
 * directly or go through the accessors. getCityNameWithEnd shortens a stored city name for
 * display.
 */
package com.bm.recruit.mvp.model.enties;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

// 用户常用城市和职位记录: item type "1" is a city row, "2" a job-name row.
@Table("user_behavior_habits")
public class UserBehaviorHabits implements Serializable {
    /**
     * With AUTO_INCREMENT, the ORM takes the key from the database's auto-increment column, so id
     * does not need a value before the first insert.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    @Column("_id")
    public long id;
    @Column("_city_name")
    public String cityName;
    @Column("_branch_id")
    public String branchId;
    @Column("_job_name")
    public String jobName;
    @Column("_amount_count")
    public int amountCount;
    @Column("_item_tyoe")
    public String itemType;
    /**
     * This field has a setter but no getter here, so reads go through the public field.
     */
    @Column("_updata_time")
    public long updateTime;
    public boolean selected;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    // The city name for a label, without the "&pinyin" end that stored city names may carry.
    public String getCityNameWithEnd() {
        // Example: "Abc&abc" splits on "&" into ["Abc", "abc"] and returns "Abc". A name with no
        // "&" comes back whole, and null gives an empty string instead of throwing.
        return cityName == null ? "" : cityName.split("&")[0];
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getAmountCount() {
        return amountCount;
    }

    public void setAmountCount(int amountCount) {
        this.amountCount = amountCount;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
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
