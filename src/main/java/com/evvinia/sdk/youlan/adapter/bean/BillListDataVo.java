/*
 * Turns one JSON record of a bill list into a plain object with one field per value, and tags it
 * as either a section row or an item row. The constructor stores the type first and reads the
 * record only when that type equals ITEM. Any other value, SECTION included, leaves every data
 * field at its Java default. For item rows the sign of the amount depends on whether the record's
 * DFHY value matches the member id string the caller passes in. The getters and setters read and
 * write fields with no checks and never re-run the parsing or the sign rule.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

/** 
 * 账单信息
 */

public class BillListDataVo {
    /**
     * Row kind for a section row. The constructor only tests for ITEM, so a row built with this
     * value keeps null strings and zero numbers in every data field.
     */
    public static final int SECTION=1;//区段
    public static final int ITEM=2;//列表项

    /**
     * Set before anything else in the constructor because the parse branch depends on it; its
     * value is the only state a non-ITEM row carries.
     */
    private int type;//标记是显示区段列表项(section)还是后续列表项(value)

    private String createTime;//SCRQ
    private String orderNo;//DDBH
    private String orderType;//订单类型
    private String orderShowName;
    /**
     * Signed amount: positive as read from DDJE, or negated when the counterparty equals the
     * member id given to the constructor.
     */
    private long orderMoney;//DDJE
    private String orderState;//DDZT
    private long source;
    private String phone;
    private String remark;//JYBZ
    private String description;
    private String payTime;
    private String deliveryTime;
    private String confirmTime;
    private String memberUuid;
    private String targetUuid;
    private String subTradeType;//YWZL
    private long memberId;
    private String memberName;
    /**
     * Read before the amount because the amount's sign is decided by comparing this value.
     */
    private String targetMemberId;//DFHY
    private String orgNo;
    private String memberNo;
    private String targetMemberNo;
    private String tradeType;//YWLX
    private String targetMemberName;//DFMC
    private String extendInfo;
    private String memberIp;
    private String merchantOrderNo;
    private String orderName;
    private long transactionType;
    private String outSerialNumber;
    private String qrCode;
    private String bankName;
    private String goodsName;
    private String failureReason;
    private String tradePhone;
    private long externalOrderNoticeState;//交易通知状态
    private String color;//分类颜色
    private String TZZT;//投资状态
    private String SBZT;//申报状态

    /**
     * The String memberId parameter is only the id compared with DFHY. It is not the long memberId
     * field, which comes from the record's own "memberId" key. val is dereferenced only on the
     * ITEM branch, so a section row never touches it; an ITEM row needs a non-null val.
     */
    public BillListDataVo(JSONObject val,String memberId , int type){
        this.type=type;
        if (this.type==ITEM){
            createTime=val.optString("SCRQ");
            orderNo=val.optString("DDBH");
            this.targetMemberId=val.optString("DFHY");
            // Example: DDJE 500 with DFHY equal to memberId stores -500; with any other DFHY it
            // stores 500. The comparison is case-sensitive String equality.
            if (this.targetMemberId.equals(memberId))
                orderMoney=0-val.optLong("DDJE");
            else
                orderMoney=val.optLong("DDJE");
            orderState=val.optString("DDZT");
            source=val.optLong("source");
            phone=val.optString("phone");
            remark=val.optString("JYBZ");
            orderType=val.optString("DDLX");
            description=val.optString("description");
            payTime=val.optString("payTime");
            deliveryTime=val.optString("deliveryTime");
            confirmTime=val.optString("confirmTime");
            memberUuid=val.optString("memberUuid");
            targetUuid=val.optString("targetUuid");
            subTradeType=val.optString("YWZL");
            // this. is required here because the String parameter memberId shadows the long field
            // of the same name.
            this.memberId=val.optLong("memberId");
            this.memberName=val.optString("memberName");
            orgNo=val.optString("orgNo");
            this.memberNo=val.optString("memberNo");
            targetMemberNo=val.optString("targetMemberNo");
            tradeType=val.optString("YWLX");
            targetMemberName=val.optString("DFMC");
            extendInfo=val.optString("extendInfo");
            this.memberIp=val.optString("memberIp");
            merchantOrderNo=val.optString("merchantOrderNo");
            // Both orderName and orderShowName are filled from the same DDMC key, so they start
            // equal but can drift apart through their setters.
            orderName=val.optString("DDMC");
            transactionType=val.optLong("transactionType");
            outSerialNumber=val.optString("outSerialNumber");
            qrCode=val.optString("qrCode");
            bankName=val.optString("bankName");
            goodsName=val.optString("goodsName");
            failureReason=val.optString("failureReason");
            orderShowName=val.optString("DDMC");
            tradePhone=val.optString("tradePhone");
            externalOrderNoticeState=val.optLong("externalOrderNoticeState");
            // The colour comes from the SEZH key, not from a key named after the field.
            color=val.optString("SEZH");
            TZZT=val.optString("TZZT");
            SBZT=val.optString("SBZT");
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the flag. Fields that were parsed, or skipped, when the object was built stay
     * as they were.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getOrderMoney() {
        return orderMoney;
    }

    /**
     * Stores the value exactly as given; the constructor's sign rule is not applied again.
     */
    public void setOrderMoney(long orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public long getSource() {
        return source;
    }

    public void setSource(long source) {
        this.source = source;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getMemberUuid() {
        return memberUuid;
    }

    public void setMemberUuid(String memberUuid) {
        this.memberUuid = memberUuid;
    }

    public String getTargetUuid() {
        return targetUuid;
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTargetMemberId() {
        return targetMemberId;
    }

    /**
     * Does not recompute orderMoney; an amount already negated against the old counterparty keeps
     * its sign.
     */
    public void setTargetMemberId(String targetMemberId) {
        this.targetMemberId = targetMemberId;
    }

    public String getOrgNo() {
        return orgNo;
    }

    public void setOrgNo(String orgNo) {
        this.orgNo = orgNo;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getTargetMemberNo() {
        return targetMemberNo;
    }

    public void setTargetMemberNo(String targetMemberNo) {
        this.targetMemberNo = targetMemberNo;
    }

    public String getTargetMemberName() {
        return targetMemberName;
    }

    public void setTargetMemberName(String targetMemberName) {
        this.targetMemberName = targetMemberName;
    }

    public String getExtendInfo() {
        return extendInfo;
    }

    public void setExtendInfo(String extendInfo) {
        this.extendInfo = extendInfo;
    }

    public String getMemberIp() {
        return memberIp;
    }

    public void setMemberIp(String memberIp) {
        this.memberIp = memberIp;
    }

    public String getMerchantOrderNo() {
        return merchantOrderNo;
    }

    public void setMerchantOrderNo(String merchantOrderNo) {
        this.merchantOrderNo = merchantOrderNo;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public long getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(long transactionType) {
        this.transactionType = transactionType;
    }

    public String getOutSerialNumber() {
        return outSerialNumber;
    }

    public void setOutSerialNumber(String outSerialNumber) {
        this.outSerialNumber = outSerialNumber;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getOrderShowName() {
        return orderShowName;
    }

    public void setOrderShowName(String orderShowName) {
        this.orderShowName = orderShowName;
    }

    public String getTradePhone() {
        return tradePhone;
    }

    public void setTradePhone(String tradePhone) {
        this.tradePhone = tradePhone;
    }

    public long getExternalOrderNoticeState() {
        return externalOrderNoticeState;
    }

    public void setExternalOrderNoticeState(long externalOrderNoticeState) {
        this.externalOrderNoticeState = externalOrderNoticeState;
    }

    /**
     * Holds the SEZH value read by the constructor unless replaced by setColor.
     */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSubTradeType() {
        return subTradeType;
    }

    public void setSubTradeType(String subTradeType) {
        this.subTradeType = subTradeType;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTZZT() {
        return TZZT;
    }

    public void setTZZT(String TZZT) {
        this.TZZT = TZZT;
    }

    public String getSBZT() {
        return SBZT;
    }

    public void setSBZT(String SBZT) {
        this.SBZT = SBZT;
    }

}
