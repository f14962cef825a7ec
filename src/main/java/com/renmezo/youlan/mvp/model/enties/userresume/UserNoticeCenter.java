/*
 * Holds one notice-center message as a Serializable set of mostly string fields with plain get/set
 * pairs, grouped into general notice data, newer message fields, interview details, hire details
 * and interview-invitation details. Most getters return the stored value unchanged and so can
 * return null. Some getters replace a missing value: title, content, status, thumbImage,
 * omsNodeStatus, entryAddress and read fall back to an empty string. publishTime is offered both
 * as text that defaults to "0" and as a parsed long. Nothing checks that the field groups agree
 * with each other.
 */
package com.renmezo.youlan.mvp.model.enties.userresume;

import android.text.TextUtils;

import com.renmezo.youlan.rxmvp.data.model.MessageData;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so jobNotivicationItem and jobDetail must
 * be of serializable types whenever they are non-null; otherwise writing this object throws
 * NotSerializableException.
 */
public class UserNoticeCenter implements Serializable{
    private String id;//消息id

    private String title;//标题
    private String content;//内容
    private String thumbImage;//标题图

    private String status;//状态
    private String publishUser;//发布人
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String scope;//范围
    private String shareTarget;//分享目标
    private String jumpType;//跳转类型
    private String linkEntityId;//跳转关键字段id
    private String recipientUserId;//接受人id
    private String publishUserId;//发布人id
    /**
     * A primitive int, so it reads 0 until setmEmptyType assigns another value, and unlike the
     * string fields it can never be null.
     */
    private int mEmptyType;
    /**
     * Kept as text; getPublishTime_long can only read it when it holds a plain decimal number that
     * Long.parseLong accepts.
     */
    private String publishTime;//发布时间
    private String urgent;//是否紧急
    private String weburl;//h5地址
    private String iconIndex;//头像图标索引
    private String omsNodeStatus;//节点状态
    //新消息字段
    private String subTitle;
    private String keywords;
    /**
     * Stored as text with no fixed set of values; getRead turns both null and "" into "".
     */
    private String read;
    //面试信息所包含内容
    private String interviewTime;//面试时间
    /**
     * This field is separate from interViewId further down, whose name differs only by the capital
     * V. Each has its own accessor pair, and setting one leaves the other untouched.
     */
    private String interviewId;//面试反馈id
    /**
     * This field is separate from interViewAddress, which differs only by the capital V.
     * getInterviewAddress and getInterViewAddress read different fields.
     */
    private String interviewAddress;//面试地址
    private String interviewProvinceText;//省
    private String interviewCityText;//市
    private String interviewDistText;//区
    private String interviewMaterialCience;//材料说明
    private String interviewNeedKnow;//需要注意
    /**
     * Holds another model object instead of text. It is null until setJobNotivicationItem is
     * called.
     */
    private MessageData.MessageDataItem jobNotivicationItem;


    // 录用信息字段
    private String entryMaterialScience;
    private String entryNeedKnow;
    private String entryAddress;//录用地点

    /**
     * Its setter sits at the end of the class rather than next to getJobDetail. Like
     * jobNotivicationItem, it stays null until that setter is called.
     */
    private JobDetail jobDetail;

    //面试邀约信息字段
    private String interViewDate;//面试日期
    private String interViewCompany;
    private String interViewAddress;//面试地点
    private String interViewId;

    public String getEntryAddress() {

        // TextUtils.isEmpty treats null and "" alike, so both yield "". Any other value, including
        // whitespace-only text, is returned unchanged.
        return TextUtils.isEmpty(entryAddress) ? "" : entryAddress;
    }

    public void setEntryAddress(String entryAddress) {
        this.entryAddress = entryAddress;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getEntryMaterialScience() {
        return entryMaterialScience;
    }

    public void setEntryMaterialScience(String entryMaterialScience) {
        this.entryMaterialScience = entryMaterialScience;
    }

    public String getEntryNeedKnow() {
        return entryNeedKnow;
    }

    public void setEntryNeedKnow(String entryNeedKnow) {
        this.entryNeedKnow = entryNeedKnow;
    }

    public String getInterviewMaterialCience() {
        return interviewMaterialCience;
    }

    public void setInterviewMaterialCience(String interviewMaterialCience) {
        this.interviewMaterialCience = interviewMaterialCience;
    }

    public String getInterviewNeedKnow() {
        return interviewNeedKnow;
    }

    public void setInterviewNeedKnow(String interviewNeedKnow) {
        this.interviewNeedKnow = interviewNeedKnow;
    }


    public JobDetail getJobDetail() {
        return jobDetail;
    }

    public MessageData.MessageDataItem getJobNotivicationItem() {
        return jobNotivicationItem;
    }

    public void setJobNotivicationItem(MessageData.MessageDataItem jobNotivicationItem) {
        // Stores the reference itself, so later changes to that item are visible through
        // getJobNotivicationItem.
        this.jobNotivicationItem = jobNotivicationItem;
    }

    public String getInterviewTime() {
        return interviewTime;
    }

    public void setInterviewTime(String interviewTime) {
        this.interviewTime = interviewTime;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public void setInterviewId(String interviewId) {
        this.interviewId = interviewId;
    }

    public String getInterviewAddress() {
        return interviewAddress;
    }

    public void setInterviewAddress(String interviewAddress) {
        this.interviewAddress = interviewAddress;
    }

    public String getInterviewProvinceText() {
        return interviewProvinceText;
    }

    public void setInterviewProvinceText(String interviewProvinceText) {
        this.interviewProvinceText = interviewProvinceText;
    }

    public String getInterviewCityText() {
        return interviewCityText;
    }

    public void setInterviewCityText(String interviewCityText) {
        this.interviewCityText = interviewCityText;
    }

    public String getInterviewDistText() {
        return interviewDistText;
    }

    public void setInterviewDistText(String interviewDistText) {
        this.interviewDistText = interviewDistText;
    }

    public String getInterViewDate() {
        return interViewDate;
    }

    public void setInterViewDate(String interViewDate) {
        this.interViewDate = interViewDate;
    }

    public String getInterViewCompany() {
        return interViewCompany;
    }

    public void setInterViewCompany(String interViewCompany) {
        this.interViewCompany = interViewCompany;
    }

    public String getInterViewAddress() {
        return interViewAddress;
    }

    public void setInterViewAddress(String interViewAddress) {
        this.interViewAddress = interViewAddress;
    }

    public String getInterViewId() {
        return interViewId;
    }

    public void setInterViewId(String interViewId) {
        this.interViewId = interViewId;
    }

    /**
     * Unlike getTitle, this returns null when no id was set.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        // Null becomes "", so callers can call String methods on the result without a null check.
        // An empty string passes through as it is.
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public String getPublishTime() {
        // Null becomes the string "0", which matches the 0 that getPublishTime_long returns for
        // null, so the two getters agree on a missing time.
        return publishTime==null?"0":publishTime;
    }

    public long getPublishTime_long() {
        // Only null is checked before Long.parseLong. For example, "123" gives 123L and null gives
        // 0, but "" or any text that is not a number throws NumberFormatException.
        return publishTime==null?0:Long.parseLong(publishTime);
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getUrgent() {
        return urgent;
    }

    public void setUrgent(String urgent) {
        this.urgent = urgent;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        // The same null-to-"" rule as getTitle. Note that status, unlike most fields, never comes
        // back null.
        return status==null?"":status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getThumbImage() {
        return thumbImage==null?"":thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getRecipientUserId() {
        return recipientUserId;
    }

    public void setRecipientUserId(String recipientUserId) {
        this.recipientUserId = recipientUserId;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public void setPublishUserId(String publishUserId) {
        this.publishUserId = publishUserId;
    }

    public String getShareTarget() {
        return shareTarget;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    public String getIconIndex() {
        return iconIndex;
    }

    public void setIconIndex(String iconIndex) {
        this.iconIndex = iconIndex;
    }

    public String getLinkEntityId() {
        return linkEntityId;
    }

    public void setLinkEntityId(String linkEntityId) {
        this.linkEntityId = linkEntityId;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getOmsNodeStatus() {
        // The same null-to-"" rule applies here, so comparisons on the returned value need no null
        // check.
        return omsNodeStatus==null?"":omsNodeStatus;
    }

    public void setOmsNodeStatus(String omsNodeStatus) {
        this.omsNodeStatus = omsNodeStatus;
    }

    public int getmEmptyType() {
        return mEmptyType;
    }

    public void setmEmptyType(int mEmptyType) {
        this.mEmptyType = mEmptyType;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRead() {
        // This uses isEmpty instead of a null test. Null and "" both come back as "", which is the
        // same outcome the null checks in getTitle give.
        return !TextUtils.isEmpty(read)?read:"";
    }

    public void setRead(String read) {
        this.read = read;
    }

    /**
     * Assigns the reference as given, so later changes to the passed JobDetail show through
     * getJobDetail.
     */
    public void setJobDetail(JobDetail jobDetail) {
        this.jobDetail = jobDetail;
    }
}
