/*
 * Holds one mall goods record as a serializable bean: an int id plus twenty String fields covering
 * title, image, points and money prices, purchase limits, stock, listing status and times. The
 * ALIAS constants pair each column with a Chinese display label, and several labels spell out the
 * codes of enumerated fields such as type, listing status and deletion flag. The FORMAT constants
 * are SimpleDateFormat patterns for the three time fields, which are themselves stored as plain
 * Strings and never parsed here. Numeric values such as stock, prices and limits are also Strings.
 * Only getTitle, getIntegral and getPrice replace null; every other getter returns the field as
 * stored.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class MallGoodsBase implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes data serialized under the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /**
     * Table label, identical to the class's simple name.
     */
    public static final String TABLE_ALIAS = "MallGoodsBase";

    public static final String ALIAS_ID = "主键ID";

    public static final String ALIAS_TITLE = "商品标题";

    public static final String ALIAS_IMG_ID = "商品图片ID";

    /**
     * Label for type; its text gives the only code documented here, 1 meaning points exchange,
     * matching the doc on the type field.
     */
    public static final String ALIAS_TYPE = "商品类型(1:积分兑换)";

    public static final String ALIAS_CATEGORIES1 = "商品品类1";

    public static final String ALIAS_CATEGORIES2 = "商品品类2";

    /**
     * Label for integral, the points price; price below is the money price, and a goods record may
     * carry both.
     */
    public static final String ALIAS_INTEGRAL = "购买所需积分";

    public static final String ALIAS_PRICE = "购买所需金钱";

    /**
     * Labels for the daily limit, the total limit and the minimum user level; the matching fields
     * are Strings with no defaults.
     */
    public static final String ALIAS_LIMIT_MAX_NUM_DAY = "每天购买数量限制";

    public static final String ALIAS_LIMIT_MAX_NUM_TOTAL = "总购买数量限制";

    public static final String ALIAS_LIMIT_MIN_LEVEL = "用户等级限制";

    public static final String ALIAS_INVENTORY = "库存";

    public static final String ALIAS_HAVE_SALES_COUNT = "已售出数量";

    /**
     * Label for shelvesStatus listing its three codes: 1 not yet listed, 2 awaiting listing, 3
     * listed.
     */
    public static final String ALIAS_SHELVES_STATUS = "上架状态(1:未上架; 2: 待上架; 3: 已上架)";

    public static final String ALIAS_SHELVES_TIME = "上架时间";

    public static final String ALIAS_UPDATE_TIME = "更新时间";

    public static final String ALIAS_SHELVES_NOT_TIME = "下架时间";

    /**
     * Label for isDelete: 1 means not deleted and 2 means deleted, so 0 or empty is not one of the
     * documented codes.
     */
    public static final String ALIAS_IS_DELETE = "是否删除(1:未删除;2:已删除)";

    public static final String ALIAS_SORTING_WEIGHT = "排序权重";

    public static final String ALIAS_DETAIL_ID = "详情ID";

    /**
     * SimpleDateFormat patterns for shelvesTime, updateTime and shelvesNotTime; the class itself
     * never formats or parses with them.
     */
    public static final String FORMAT_SHELVES_TIME = "yyyy-MM-dd hh:mm:ss";

    public static final String FORMAT_UPDATE_TIME = "yyyy-MM-dd hh:mm:ss";

    public static final String FORMAT_SHELVES_NOT_TIME = "yyyy-MM-dd hh:mm:ss";

    /**
     * Only numeric-typed field; it stays 0 when the no-argument constructor is used and setId is
     * never called.
     */
    private int id;

    /**
     * 商品标题
     */
    private String title;

    /**
     * 商品图片
     */
    private String imgId;

    /**
     * Image path, held beside imgId; it has no ALIAS label and its accessors sit at the end of the
     * class.
     */
    private String imgPath;
    /**
     * 1:积分兑换
     */
    private String type;

    private String categories1;

    private String categories2;

    /**
     * 换购所需积分
     */
    private String integral;

    /**
     * 购买所需金钱
     */
    private String price;

    /**
     * 每天购买数量限制
     */
    private String limitMaxNumDay;

    /**
     * 总购买数量限制
     */
    private String limitMaxNumTotal;

    /**
     * 用户等级限制
     */
    private String limitMinLevel;

    /**
     * 库存
     */
    private String inventory;

    /**
     * 已售出数量
     */
    private String haveSalesCount;

    /**
     * 上架状态
     */
    private String shelvesStatus;

    /**
     * 上架时间
     */
    private String shelvesTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 下架时间
     */
    private String shelvesNotTime;

    /**
     * 是否删除(1:未删除;2:已删除)
     */
    private String isDelete;

    /**
     * 排序权重
     */
    private String sortingWeight;

    private String detailId;

    /**
     * Sets only id; every String field starts as null.
     */
    public MallGoodsBase(int id) {
        this.id = id;
    }

    public MallGoodsBase() {
    }

    public void setId(int value) {
        this.id = value;
    }

    public int getId() {
        return this.id;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Returns "" instead of null so callers can show or concatenate the title without a null
     * check.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setImgId(String value) {
        this.imgId = value;
    }

    public String getImgId() {
        return this.imgId;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getType() {
        return this.type;
    }

    public void setCategories1(String value) {
        this.categories1 = value;
    }

    public String getCategories1() {
        return this.categories1;
    }

    public void setCategories2(String value) {
        this.categories2 = value;
    }

    public String getCategories2() {
        return this.categories2;
    }

    public void setIntegral(String value) {
        this.integral = value;
    }

    /**
     * Returns "0" when no points price was set, so a parse of the result yields zero rather than
     * failing on null.
     */
    public String getIntegral() {
        return integral == null ? "0" : integral;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    /**
     * Same fallback as getIntegral: an unset money price reads as "0".
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public void setLimitMaxNumDay(String value) {
        this.limitMaxNumDay = value;
    }

    /**
     * Returned raw and may be null; Integer.parseInt on a null result throws
     * NumberFormatException, so callers check first.
     */
    public String getLimitMaxNumDay() {
        return this.limitMaxNumDay;
    }

    public void setLimitMaxNumTotal(String value) {
        this.limitMaxNumTotal = value;
    }

    public String getLimitMaxNumTotal() {
        return this.limitMaxNumTotal;
    }

    public void setLimitMinLevel(String value) {
        this.limitMinLevel = value;
    }

    public String getLimitMinLevel() {
        return this.limitMinLevel;
    }

    public void setInventory(String value) {
        this.inventory = value;
    }

    /**
     * Stock and sold count come back raw and may be null, unlike the price getters.
     */
    public String getInventory() {
        return this.inventory;
    }

    public void setHaveSalesCount(String value) {
        this.haveSalesCount = value;
    }

    public String getHaveSalesCount() {
        return this.haveSalesCount;
    }

    public void setShelvesStatus(String value) {
        this.shelvesStatus = value;
    }

    /**
     * Returns the raw status code, one of the three listed in ALIAS_SHELVES_STATUS or null if
     * never set.
     */
    public String getShelvesStatus() {
        return this.shelvesStatus;
    }

    public void setShelvesTime(String value) {
        this.shelvesTime = value;
    }

    public String getShelvesTime() {
        return this.shelvesTime;
    }

    public void setUpdateTime(String value) {
        this.updateTime = value;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setShelvesNotTime(String value) {
        this.shelvesNotTime = value;
    }

    public String getShelvesNotTime() {
        return this.shelvesNotTime;
    }

    public void setIsDelete(String value) {
        this.isDelete = value;
    }

    /**
     * Returns the raw deletion code; null is possible and is neither documented value.
     */
    public String getIsDelete() {
        return this.isDelete;
    }

    public void setSortingWeight(String value) {
        this.sortingWeight = value;
    }

    public String getSortingWeight() {
        return this.sortingWeight;
    }

    public void setDetailId(String value) {
        this.detailId = value;
    }

    public String getDetailId() {
        return this.detailId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
