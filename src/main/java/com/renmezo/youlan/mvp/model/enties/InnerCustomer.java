/*
 * Serializable record of one customer-service agent's profile, service rating and comment labels,
 * passed between components as a whole. Every field is private with a plain getter and setter.
 * None of them checks or converts the value, so each getter may return null when its field was
 * never set.
 */
package com.renmezo.youlan.mvp.model.enties;

import com.renmezo.youlan.mvp.model.enties.userresume.InnerOmsCustCommentLabel;

import java.io.Serializable;
import java.util.List;

public class InnerCustomer implements Serializable {
    /**
     * 客服头像 :
     */
    private String custAvatar;
    /**
     * 客服全姓名 :
     */
    private String custName;
    /**
     * 客服的工号 :
     */
    private String custWorkNumber;
    /**
     * 客服类型 :（内部/外部）
     */
    private String customerType;
    /**
     * 服务星级（可能有 1， 2， 3， 4， 5）
     */
    private String serverStar;
    private String serverContent;
    /**
     * 服务用户的总数
     */
    private Long serverCount;
    /**
     * 评论标签
     */
    private List<InnerOmsCustCommentLabel> commentLabels;
    /**
     * 客服联系方式
     */
    private String custContact;

    public String getCustAvatar() {
        return custAvatar;
    }

    public void setCustAvatar(String custAvatar) {
        this.custAvatar = custAvatar;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getCustWorkNumber() {
        return custWorkNumber;
    }

    public void setCustWorkNumber(String custWorkNumber) {
        this.custWorkNumber = custWorkNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Returns the star level as a raw string. The documented range of 1 to 5 is not checked here,
     * so parse it and check its bounds before using it as a number.
     */
    public String getServerStar() {
        return serverStar;
    }

    public void setServerStar(String serverStar) {
        this.serverStar = serverStar;
    }

    /**
     * Boxed Long, so it is null when never set, and assigning it to a primitive long then throws
     * NullPointerException.
     */
    public Long getServerCount() {
        return serverCount;
    }

    public void setServerCount(Long serverCount) {
        this.serverCount = serverCount;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this object. Serializing this
     * object also requires the list and its InnerOmsCustCommentLabel elements to be serializable.
     */
    public List<InnerOmsCustCommentLabel> getCommentLabels() {
        return commentLabels;
    }

    public void setCommentLabels(List<InnerOmsCustCommentLabel> commentLabels) {
        this.commentLabels = commentLabels;
    }

    public String getServerContent() {
        return serverContent;
    }

    public void setServerContent(String serverContent) {
        this.serverContent = serverContent;
    }

    public String getCustContact() {
        return custContact;
    }

    public void setCustContact(String custContact) {
        this.custContact = custContact;
    }
}
