/*
 * Holds one training course item and derives display text from it. getSchool wraps the name in
 * brackets, getOldPrices prefixes the offline price with a label, and dumplingStatus chooses
 * between two group-buying texts in both getCantuanInfo and getHasIn.
 */
package com.bm.recruit.mvp.model.enties.platform;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class TrainingInfo {

    public int id;
    public String name;
    public String standard;
    public String description; // 描述
    public int entId; // 企业id
    public String entName; // 企业名称
    public int leastNum; // 成团人数
    public int number;
    public String priceOffline; // 线下价格
    public String priceOnline; // 线上价格
    public String dumplingStatus; // 是否开团

    public String image;

    public String getSchool(){
        // Plain concatenation, so a null name shows as "[ null ]".
        return "[ " + name +" ]";
    }
    public String getPositionn(){
        return entName;
    }

    public String getGuige(){
        return standard;
    }

    public String getDesc(){
        return description;
    }

    public String getCurrentPrices(){
        return priceOnline;
    }

    public String getOldPrices(){
        return "线下价：¥" + priceOffline;
    }

    /**
     * dumplingStatus "1" shows the minimum group size leastNum; any other value, null included,
     * shows the remaining slot count number; the figure is wrapped in a colored font tag.
     */
    public Spanned getCantuanInfo(){

        if(TextUtils.equals("1",dumplingStatus)){
            return Html.fromHtml("<font color='#ff6666'>"+ leastNum + "</font> 人起团");
        }else{
            return Html.fromHtml("仅剩 <font color='#ff6666'>"+ number + "</font> 个名额");
        }
    }
    /**
     * Uses the same "1" test as getCantuanInfo, so the button text matches the info line shown
     * with it.
     */
    public String getHasIn(){
        if(TextUtils.equals("1",dumplingStatus)){
            return "去开团";
        }else{
            return "去参团";
        }
    }


}
