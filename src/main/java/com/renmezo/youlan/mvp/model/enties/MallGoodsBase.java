/*
 * Serializable entity for one mall goods record. It pairs a string constant per column (a label,
 * plus a date-pattern string for each of the three time columns) with a private field, getter and
 * setter for the same column, and adds an image path that has no constant. Every column except id
 * is held as a String, so numeric values such as integral, price or inventory must be parsed by
 * callers. Getters return the stored value unchanged except getTitle, getIntegral and getPrice,
 * which replace null with a default. Nothing in the class links the constants to the fields or
 * applies the date patterns.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class MallGoodsBase implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable across builds while it is unchanged.
     * Changing it makes earlier serialized data fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5454155825314635342L;

    /**
     * 表名
     */
    public static final String TABLE_ALIAS = "MallGoodsBase";
    /**
     * 主键ID
     */
    public static final String ALIAS_ID = "主键ID";
    /**
     * 商品标题
     */
    public static final String ALIAS_TITLE = "商品标题";
    /**
     * 商品图片ID
     */
    public static final String ALIAS_IMG_ID = "商品图片ID";
    /**
     * 商品类型(1:积分兑换)
     */
    public static final String ALIAS_TYPE = "商品类型(1:积分兑换)";
    /**
     * 商品品类1
     */
    public static final String ALIAS_CATEGORIES1 = "商品品类1";
    /**
     * 商品品类2
     */
    public static final String ALIAS_CATEGORIES2 = "商品品类2";
    /**
     * 购买所需积分
     */
    public static final String ALIAS_INTEGRAL = "购买所需积分";
    /**
     * 购买所需金钱
     */
    public static final String ALIAS_PRICE = "购买所需金钱";
    /**
     * 每天购买数量限制
     */
    public static final String ALIAS_LIMIT_MAX_NUM_DAY = "每天购买数量限制";
    /**
     * 总购买数量限制
     */
    public static final String ALIAS_LIMIT_MAX_NUM_TOTAL = "总购买数量限制";
    /**
     * 用户等级限制
     */
    public static final String ALIAS_LIMIT_MIN_LEVEL = "用户等级限制";
    /**
     * 库存
     */
    public static final String ALIAS_INVENTORY = "库存";
    /**
     * 已售出数量
     */
    public static final String ALIAS_HAVE_SALES_COUNT = "已售出数量";
    /**
     * 上架状态(1:未上架; 2: 待上架; 3: 已上架)
     */
    public static final String ALIAS_SHELVES_STATUS = "上架状态(1:未上架; 2: 待上架; 3: 已上架)";
    /**
     * 上架时间
     */
    public static final String ALIAS_SHELVES_TIME = "上架时间";
    /**
     * 格式化上架时间
     */
    public static final String FORMAT_SHELVES_TIME = "yyyy-MM-dd hh:mm:ss";
    /**
     * 更新时间
     */
    public static final String ALIAS_UPDATE_TIME = "更新时间";
    /**
     * 格式化更新时间
     */
    public static final String FORMAT_UPDATE_TIME = "yyyy-MM-dd hh:mm:ss";
    /**
     * 下架时间
     */
    public static final String ALIAS_SHELVES_NOT_TIME = "下架时间";
    /**
     * 格式化下架时间
     */
    public static final String FORMAT_SHELVES_NOT_TIME = "yyyy-MM-dd hh:mm:ss";
    /**
     * 是否删除(1:未删除;2:已删除)
     */
    public static final String ALIAS_IS_DELETE = "是否删除(1:未删除;2:已删除)";
    /**
     * 排序权重
     */
    public static final String ALIAS_SORTING_WEIGHT = "排序权重";
    /**
     * 详情ID
     */
    public static final String ALIAS_DETAIL_ID = "详情ID";
    /**
     * Returns imgPath as stored, which is null until set. Unlike title, no empty-string default is
     * applied.
     */
    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * Lies outside the START/END column block and has no matching ALIAS constant.
     */
    private String imgPath;

    //columns START
    /**
     * 主键ID
     */
    private int id;

    /**
     * 商品标题
     */
    private String title;

    /**
     * 商品图片ID
     */
    private String imgId;

    /**
     * 商品类型(1:积分兑换)
     */
    private String type;

    /**
     * 商品品类1
     */
    private String categories1;

    /**
     * 商品品类2
     */
    private String categories2;

    /**
     * 购买所需积分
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
     * 上架状态(1:未上架; 2: 待上架; 3: 已上架)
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

    /**
     * 详情ID
     */
    private String detailId;
    //columns END

    public MallGoodsBase() {
    }

    /**
     * Sets only the primitive id. Every String field stays null, so the getters without defaults
     * return null for an object built this way.
     */
    public MallGoodsBase(int id) {
        this.id = id;
    }

    public void setId(int value) {
        this.id = value;
    }

    /**
     * id is a primitive int, so an object that never had it set reports 0 rather than null.
     */
    public int getId() {
        return this.id;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Substitutes "" for null so callers can display or concatenate the title without a null
     * check; after setTitle(null), this returns "".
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
     * Only null is replaced, with "0". For new MallGoodsBase(5) this gives "0", but an integral
     * set to "" stays "" and would fail a numeric parse.
     */
    public String getIntegral() {
        return this.integral == null ? "0" : this.integral;
    }

    public void setPrice(String value) {
        this.price = value;
    }

    /**
     * Same rule as getIntegral: a null price reads as "0", while any other string, including "",
     * is returned as is.
     */
    public String getPrice() {
        return this.price == null ? "0" : this.price;
    }

    public void setLimitMaxNumDay(String value) {
        this.limitMaxNumDay = value;
    }

    /**
     * The three limit getters return null when unset, with no default. Code that parses them must
     * check for null first.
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
     * Inventory and sales count are raw strings with no "0" default, unlike integral and price.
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
     * The status codes listed above are stored as text, so a match must compare strings, for
     * example "3".equals(getShelvesStatus()).
     */
    public String getShelvesStatus() {
        return this.shelvesStatus;
    }

    public void setShelvesTime(String value) {
        this.shelvesTime = value;
    }

    /**
     * Kept as the raw string it was set to. FORMAT_SHELVES_TIME is not applied to it anywhere in
     * this class.
     */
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
     * A string code rather than a boolean, so a record counts as deleted only by comparing against
     * the code text.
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

}
