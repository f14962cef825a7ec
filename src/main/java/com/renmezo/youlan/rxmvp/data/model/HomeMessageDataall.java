/*
 * Holds three message groups (sysTem, service and interactive), each a list of
 * HomeMessageDataallItem, plus a count string per group and an overall allCount. The count getters
 * return "0" when the stored text is null or empty, so a display always has a number. The list
 * getters return whatever was set, possibly null. Nothing here sums the group counts into allCount
 * or checks them against list sizes.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HomeMessageDataall implements Serializable{

    private String sysTemcount;
    private String servicecount;
    private String interactivecount;
    private String allCount;
    private List<HomeMessageDataallItem> sysTem;
    private List<HomeMessageDataallItem> service;
    private List<HomeMessageDataallItem> interactive;


    public String getSysTemcount() {
        // TextUtils.isEmpty is true for both null and "", so either reads back as "0". Any other
        // text, even a non-number, is returned as is.
        if (TextUtils.isEmpty(sysTemcount)){
            return "0";
        }
        return sysTemcount;
    }

    public void setSysTemcount(String sysTemcount) {
        this.sysTemcount = sysTemcount;
    }

    public String getServicecount() {
        if (TextUtils.isEmpty(servicecount)){
            return "0";
        }
        return servicecount;
    }

    public void setServicecount(String servicecount) {
        this.servicecount = servicecount;
    }

    public String getInteractivecount() {
        if (TextUtils.isEmpty(interactivecount)){
            return "0";
        }
        return interactivecount;
    }

    public void setInteractivecount(String interactivecount) {
        this.interactivecount = interactivecount;
    }

    public String getAllCount() {
        if (TextUtils.isEmpty(allCount)){
            return "0";
        }
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    /**
     * No default here, unlike the counts. An unset list stays null and is returned without
     * copying.
     */
    public List<HomeMessageDataallItem> getSysTem() {
        return sysTem;
    }

    public void setSysTem(List<HomeMessageDataallItem> sysTem) {
        this.sysTem = sysTem;
    }

    public List<HomeMessageDataallItem> getService() {
        return service;
    }

    public void setService(List<HomeMessageDataallItem> service) {
        this.service = service;
    }

    public List<HomeMessageDataallItem> getInteractive() {
        return interactive;
    }

    public void setInteractive(List<HomeMessageDataallItem> interactive) {
        this.interactive = interactive;
    }
}
