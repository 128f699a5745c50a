/*
 * Value object pairing a type string, set once in the constructor, with an item type and a count
 * that change through setters. toString joins the two numbers with "<>", so item type 2 and count
 * 5 print "2<>5".
 */
package com.bm.recruit.mvp.model.enties.broker;

public class ItemCountChange {

    public String type;
    public int changeItemType;
    public int changeCount;
    public static final String BROKER_INTERVIEW_COUNT = "broker_interview_count";

    public ItemCountChange(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }



    public int getChangeItemType() {
        return changeItemType;
    }

    public void setChangeItemType(int changeItemType) {
        this.changeItemType = changeItemType;
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    @Override
    public String toString() {
        return changeItemType +"<>"+ changeCount;
    }
}
