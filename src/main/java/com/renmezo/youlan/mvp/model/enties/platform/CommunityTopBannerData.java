/*
 * Describes one community top banner: its id, flags, platform, publish time, sort key, resource,
 * city and province, and online and offline times. Every getter and setter only reads or writes
 * its matching field, with no derivation or check. Implementing Serializable lets a banner be
 * written out whole, which under Java serialization also needs the held CommunityTopBannerResource
 * to be serializable.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.io.Serializable;

public class CommunityTopBannerData implements Serializable{

    /**
     * id : 0402E9A04AA942428FA6BF50E45E7D53
     * isDelete : false
     * isNational : false
     * limitWorkingLife : 0
     * positionPlatform : app
     * publishTime : 1522804802
     * resource : {...}
     * sorting : 2
     */

    private String id;
    /**
     * The boolean accessors are isIsDelete and setIsDelete, and isIsNational and setIsNational,
     * because the fields already start with "is".
     */
    private boolean isDelete;
    private boolean isNational;
    private int limitWorkingLife;
    private String positionPlatform;
    private long publishTime;
    private CommunityTopBannerResource resource;
    /**
     * Kept as a String although the sample value is 2, so parse it before any numeric comparison.
     */
    private String sorting;
    /**
     * When absent, cityId and provinceId default to 0, and cityName and cityNo stay null.
     */
    private int cityId;
    private String cityName;
    private String cityNo;
    private int provinceId;

    /**
     * Offline and online times are each kept twice, as a long and as text. The setters do not keep
     * a pair in step, so whoever fills one must fill the other.
     */
    private long offlineTime;
    private String offlineTimeString;
    private long onlineTime;
    private String onlineTimeString;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public boolean isIsNational() {
        return isNational;
    }

    public void setIsNational(boolean isNational) {
        this.isNational = isNational;
    }

    public int getLimitWorkingLife() {
        return limitWorkingLife;
    }

    public void setLimitWorkingLife(int limitWorkingLife) {
        this.limitWorkingLife = limitWorkingLife;
    }

    public String getPositionPlatform() {
        return positionPlatform;
    }

    public void setPositionPlatform(String positionPlatform) {
        this.positionPlatform = positionPlatform;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public CommunityTopBannerResource getResource() {
        return resource;
    }

    public void setResource(CommunityTopBannerResource resource) {
        this.resource = resource;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public String getOfflineTimeString() {
        return offlineTimeString;
    }

    public void setOfflineTimeString(String offlineTimeString) {
        this.offlineTimeString = offlineTimeString;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getOnlineTimeString() {
        return onlineTimeString;
    }

    public void setOnlineTimeString(String onlineTimeString) {
        this.onlineTimeString = onlineTimeString;
    }
}
