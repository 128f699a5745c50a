/*
 * Serializable holder for resource records grouped by section. It has a general data list, five
 * numbered tool slots, and mall, shopping, welfare and carreerService lists, all of
 * AdvResourcePubRecord. Shopping and each tool slot also have an icon string and a title string.
 * The lists are public fields with accessors as well, so code may touch them either way, while the
 * icon and title strings are private and reachable only through accessors. There is no logic
 * beyond storing and returning values.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class AdvResourcePubRecordList implements Serializable {

    /**
     * Public like the lists, so it can be read directly or through getStatus.
     */
    public String status;
    public String msg;
    /**
     * General record list, separate from the named sections below.
     */
    public List<AdvResourcePubRecord> data;
    /**
     * Each numbered list pairs by number with its toolN_icon and toolN_title strings further down.
     */
    public List<AdvResourcePubRecord> tool1;
    public List<AdvResourcePubRecord> tool2;
    public List<AdvResourcePubRecord> tool3;
    public List<AdvResourcePubRecord> tool4;
    public List<AdvResourcePubRecord> tool5;
    /**
     * mall, welfare and carreerService have no matching icon or title fields in this class.
     */
    public List<AdvResourcePubRecord> mall;
    public List<AdvResourcePubRecord> shopping;
    public List<AdvResourcePubRecord> welfare;
    public List<AdvResourcePubRecord> carreerService;
    /**
     * Icon and title for the shopping section; they are private, unlike the lists they describe.
     */
    private String shopping_icon;
    private String shopping_title;
    /**
     * Each tool slot's icon and title are kept as separate strings, five pairs in all.
     */
    private String tool1_icon;
    private String tool1_title;
    private String tool2_icon;
    private String tool2_title;
    private String tool3_icon;
    private String tool3_title;
    private String tool4_icon;
    private String tool4_title;
    private String tool5_icon;
    private String tool5_title;

    /**
     * Returns null if no value was set; no default is supplied.
     */
    public String getTool1_icon() {
        return tool1_icon;
    }

    public void setTool1_icon(String tool1_icon) {
        this.tool1_icon = tool1_icon;
    }

    public String getTool2_icon() {
        return tool2_icon;
    }

    public void setTool2_icon(String tool2_icon) {
        this.tool2_icon = tool2_icon;
    }

    public String getTool3_icon() {
        return tool3_icon;
    }

    public void setTool3_icon(String tool3_icon) {
        this.tool3_icon = tool3_icon;
    }

    public String getTool4_icon() {
        return tool4_icon;
    }

    public void setTool4_icon(String tool4_icon) {
        this.tool4_icon = tool4_icon;
    }

    public String getTool5_icon() {
        return tool5_icon;
    }

    public void setTool5_icon(String tool5_icon) {
        this.tool5_icon = tool5_icon;
    }

    public String getTool1_title() {
        return tool1_title;
    }

    public void setTool1_title(String tool1_title) {
        this.tool1_title = tool1_title;
    }

    public String getTool2_title() {
        return tool2_title;
    }

    public void setTool2_title(String tool2_title) {
        this.tool2_title = tool2_title;
    }

    public String getTool3_title() {
        return tool3_title;
    }

    public void setTool3_title(String tool3_title) {
        this.tool3_title = tool3_title;
    }

    public String getTool4_title() {
        return tool4_title;
    }

    public void setTool4_title(String tool4_title) {
        this.tool4_title = tool4_title;
    }

    public String getTool5_title() {
        return tool5_title;
    }

    public void setTool5_title(String tool5_title) {
        this.tool5_title = tool5_title;
    }

    /**
     * Returns the same list object as the public field; a change through either is seen by both.
     */
    public List<AdvResourcePubRecord> getCarreerService() {
        return carreerService;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setCarreerService(List<AdvResourcePubRecord> carreerService) {
        this.carreerService = carreerService;
    }

    public List<AdvResourcePubRecord> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<AdvResourcePubRecord> welfare) {
        this.welfare = welfare;
    }

    public List<AdvResourcePubRecord> getShopping() {
        return shopping;
    }

    public void setShopping(List<AdvResourcePubRecord> shopping) {
        this.shopping = shopping;
    }

    public List<AdvResourcePubRecord> getMall() {
        return mall;
    }

    public void setMall(List<AdvResourcePubRecord> mall) {
        this.mall = mall;
    }

    public List<AdvResourcePubRecord> getTool5() {
        return tool5;
    }

    public void setTool5(List<AdvResourcePubRecord> tool5) {
        this.tool5 = tool5;
    }

    public List<AdvResourcePubRecord> getTool4() {
        return tool4;
    }

    public void setTool4(List<AdvResourcePubRecord> tool4) {
        this.tool4 = tool4;
    }

    public List<AdvResourcePubRecord> getTool3() {
        return tool3;
    }

    public void setTool3(List<AdvResourcePubRecord> tool3) {
        this.tool3 = tool3;
    }

    public List<AdvResourcePubRecord> getTool2() {
        return tool2;
    }

    public void setTool2(List<AdvResourcePubRecord> tool2) {
        this.tool2 = tool2;
    }

    public List<AdvResourcePubRecord> getTool1() {
        return tool1;
    }

    public void setTool1(List<AdvResourcePubRecord> tool1) {
        this.tool1 = tool1;
    }

    /**
     * Same value as the public status field.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the public data field; null until assigned.
     */
    public List<AdvResourcePubRecord> getData() {
        return data;
    }

    public void setData(List<AdvResourcePubRecord> data) {
        this.data = data;
    }

    /**
     * Like the tool icons, it is plain text with no checks.
     */
    public String getShopping_icon() {
        return shopping_icon;
    }

    public void setShopping_icon(String shopping_icon) {
        this.shopping_icon = shopping_icon;
    }

    public String getShopping_title() {
        return shopping_title;
    }

    /**
     * Stores the title as given; null and empty strings are accepted.
     */
    public void setShopping_title(String shopping_title) {
        this.shopping_title = shopping_title;
    }


}
