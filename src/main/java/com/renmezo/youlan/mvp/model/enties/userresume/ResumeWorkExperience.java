/*
 * Describes one work experience: id, start and end dates as strings, a list of photo paths and the
 * enterprise. Every field has a setter, so an instance can be built in code and not only read from
 * a response.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import java.io.Serializable;
import java.util.List;

public class ResumeWorkExperience implements Serializable {
    private String id;
    private String dateFrom;
    private String dateTo;
    /**
     * Has a setter but no getter in this class.
     */
    private List<String> relPhotos;
    /**
     * Held as an object, so its name is reached through getEnterprise, which may return null.
     */
    private InnerEnterprise enterprise;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setRelPhotos(List<String> relPhotos) {
        this.relPhotos = relPhotos;
    }

    public InnerEnterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(InnerEnterprise enterprise) {
        this.enterprise = enterprise;
    }
}
