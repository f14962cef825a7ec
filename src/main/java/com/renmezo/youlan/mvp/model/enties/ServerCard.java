/*
 * Serializable card record that combines user ids, an InnerEnterprise, card number, name and type,
 * an Integer status, three lists of InnerCircleMenu and an InnerCustomer. Every accessor stores or
 * returns the reference as given, so the lists returned are the card's own lists, and changes made
 * through them change the card. ylUserId and status are boxed Integers that can be null. Java
 * serialization of a card also serializes the enterprise, customer and menu objects, so each of
 * those types must be Serializable, or NotSerializableException is thrown at runtime.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.renmezo.youlan.mvp.model.enties.userresume.InnerEnterprise;

import java.io.Serializable;
import java.util.List;

public class ServerCard implements Serializable {

    private String id;
    /**
     * A boxed Integer, while appUserId is a String; unboxing a null ylUserId into an int throws
     * NullPointerException.
     */
    private Integer ylUserId;
    private String appUserId;
    /**
     * The type comes from the userresume package and is held by reference, not copied.
     */
    private InnerEnterprise enterprise;
    private String cardNumber;
    private String cardName;
    private String cardType;
    /**
     * A boxed Integer. Comparing two statuses with == compares references and may fail outside the
     * small cached range, so use equals or intValue.
     */
    private Integer status;
    /**
     * The three menu lists are null until set and are kept separately; nothing here merges or
     * orders them.
     */
    private List<InnerCircleMenu> salaryMenus;
    private List<InnerCircleMenu> staffMenus;
    private List<InnerCircleMenu> otherMenus;
    private InnerCustomer customer;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getYlUserId() {
        return ylUserId;
    }

    public void setYlUserId(Integer ylUserId) {
        this.ylUserId = ylUserId;
    }

    public String getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(String appUserId) {
        this.appUserId = appUserId;
    }

    public InnerEnterprise getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(InnerEnterprise enterprise) {
        this.enterprise = enterprise;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }


    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public InnerCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(InnerCustomer customer) {
        this.customer = customer;
    }

    /**
     * Returns null when no status was set, so the result must be null-checked before unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or clearing it changes this card.
     */
    public List<InnerCircleMenu> getSalaryMenus() {
        return salaryMenus;
    }

    public void setSalaryMenus(List<InnerCircleMenu> salaryMenus) {
        this.salaryMenus = salaryMenus;
    }

    public List<InnerCircleMenu> getStaffMenus() {
        return staffMenus;
    }

    public void setStaffMenus(List<InnerCircleMenu> staffMenus) {
        this.staffMenus = staffMenus;
    }

    public List<InnerCircleMenu> getOtherMenus() {
        return otherMenus;
    }

    /**
     * Keeps the given list reference, so later changes the caller makes to that list also show
     * through getOtherMenus.
     */
    public void setOtherMenus(List<InnerCircleMenu> otherMenus) {
        this.otherMenus = otherMenus;
    }
}
