/*
 * Holds one borrower record as a serializable bean. Each private field matches a database column
 * named in its doc comment, and the static constants supply display labels and date patterns for
 * those columns. Values are stored exactly as set, including null, and only the getters normalize
 * them. Some getters turn null into an empty string, while others return null unchanged, so
 * callers must check which kind they are using before they dereference a result.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

/**
 银行借款权属人
*/
public class BankBorrowerBase implements Serializable{

	/**
	 * Keep this value unchanged so instances serialized earlier still deserialize; changing it
	 * makes old streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5454155825314635342L;
	
	public static final String TABLE_ALIAS = "BankBorrowerBase";
	/**
	 * These patterns use SimpleDateFormat syntax. Create and audit times carry a clock part, while
	 * entry time is date only. The time fields below are plain strings, and no method in this
	 * class formats or parses them.
	 */
	public static final String FORMAT_CREATE_TIME = "yyyy-MM-dd hh:mm:ss";
	public static final String FORMAT_AUDIT_TIME = "yyyy-MM-dd hh:mm:ss";
	public static final String FORMAT_ENTRY_TIME = "yyyy-MM-dd";
	/**
	 * There is one label per column field below; the contactsRel fields have none. The audit
	 * status label also lists its codes: 1, 2 and 3.
	 */
	public static final String ALIAS_ID = "主键ID";
	public static final String ALIAS_NAME = "姓名";
	public static final String ALIAS_MOBILE = "手机号";
	public static final String ALIAS_ID_CARD = "身份证号码";
	public static final String ALIAS_CITY_ID = "所在城市id";
	public static final String ALIAS_CITY_NAME = "城市名称";
	public static final String ALIAS_COMPANY_ID = "公司id";
	public static final String ALIAS_COMPANY_NAME = "公司名称";
	public static final String ALIAS_FACTORY = "厂区";
	public static final String ALIAS_DEPT = "部门";
	public static final String ALIAS_BELTLINE = "生成线";
	public static final String ALIAS_EMPNO = "工号";
	public static final String ALIAS_ENTRY_TIME = "入职日期";
	public static final String ALIAS_SALARY = "工资水平";
	public static final String ALIAS_CONTACTS_NAME1 = "联系人姓名1";
	public static final String ALIAS_CONTACTS_MOBILE1 = "联系人手机号1";
	public static final String ALIAS_CONTACTS_NAME2 = "联系人姓名2";
	public static final String ALIAS_CONTACTS_MOBILE2 = "联系人手机号2";
	public static final String ALIAS_CONTACTS_NAME3 = "联系人姓名3";
	public static final String ALIAS_CONTACTS_MOBILE3 = "联系人手机号3";
	public static final String ALIAS_ID_CARD_FRONT_IMG = "身份证正面照";
	public static final String ALIAS_ID_CARD_BACK_IMG = "身份证背面照";
	public static final String ALIAS_HELD_ID_CARD_IMG = "手持身份证照片";
	public static final String ALIAS_AGREEMENT_IMG = "合同照片";
	public static final String ALIAS_AUDIT_BY = "审核人";
	public static final String ALIAS_AUDIT_STATUS = "审核状态（1，未审核；2，通过；3，不通过）";
	public static final String ALIAS_AUDIT_TIME = "审核时间";
	public static final String ALIAS_REMARK = "备注";
	public static final String ALIAS_CREATE_TIME = "创建时间";
    
    //columns START
    /**
     * 主键ID       db.column: id
     */
    private Long id ;     
    /**
     * 姓名       db.column: name
     */
    private String name ;     
    /**
     * 手机号       db.column: mobile
     */
    private String mobile ;     
    /**
     * 身份证号码       db.column: id_card
     */
    private String idCard ;     
    /**
     * 所在城市id       db.column: city_id
     */
    private String cityId ;     
    /**
     * 城市名称       db.column: city_name
     */
    private String cityName ;     
    /**
     * 公司id       db.column: company_id
     */
    private String companyId ;     
    /**
     * 公司名称       db.column: company_name
     */
    private String companyName ;     
    /**
     * 厂区       db.column: factory
     */
    private String factory ;     
    /**
     * 部门       db.column: dept
     */
    private String dept ;     
    /**
     * 生成线       db.column: beltline
     */
    private String beltline ;     
    /**
     * 工号       db.column: empno
     */
    private String empno ;     
    /**
     * 入职日期       db.column: entry_time
     */
    private String entryTime ;     
    /**
     * 工资水平       db.column: salary
     */
    private String salary ;     
    /**
     * 联系人姓名1       db.column: contacts_name1
     */
    private String contactsName1 ;     
    /**
     * 联系人手机号1       db.column: contacts_mobile1
     */
    private String contactsMobile1 ;     
    /**
     * 联系人姓名2       db.column: contacts_name2
     */
    private String contactsName2 ;     
    /**
     * 联系人手机号2       db.column: contacts_mobile2
     */
    private String contactsMobile2 ;     
    /**
     * 联系人姓名3       db.column: contacts_name3
     */
    private String contactsName3 ;     
    /**
     * 联系人手机号3       db.column: contacts_mobile3
     */
    private String contactsMobile3 ;     
    /**
     * 身份证正面照       db.column: id_card_front_img
     */
    private String idCardFrontImg ;     
    /**
     * 身份证背面照       db.column: id_card_back_img
     */
    private String idCardBackImg ;     
    /**
     * 手持身份证照片       db.column: held_id_card_img
     */
    private String heldIdCardImg ;     
    /**
     * 合同照片       db.column: agreement_img
     */
    private String agreementImg ;     
    /**
     * 审核人       db.column: audit_by
     */
    private String auditBy ;     
    /**
     * 审核状态（1，未审核；2，通过；3，不通过）       db.column: audit_status
     */
    private String auditStatus ;     
    /**
     * 审核时间       db.column: audit_time
     */
    private String auditTime ;     
    /**
     * 备注       db.column: remark
     */
    private String remark ;      
    /**
     * 创建时间       db.column: create_time
     */
    private String createTime ;
    
    /**
     * 常用关系
     */
    private String contactsRel1;
    /**
     * Numbered 2 and 3 in the same way as contactsName2/3 and contactsMobile2/3. Like
     * contactsRel1, they have getters that substitute an empty string for null.
     */
    private String contactsRel2;
    private String contactsRel3;

    /**
     * Returns "" instead of null, so the result can be concatenated or shown directly. The setter
     * stores null as given, so the field itself can still be null.
     */
    public String getContactsRel1() {
        return contactsRel1==null?"":contactsRel1;
    }

    public void setContactsRel1(String contactsRel1) {
        this.contactsRel1 = contactsRel1;
    }

    public String getContactsRel2() {
        return contactsRel2==null?"":contactsRel2;
    }

    public void setContactsRel2(String contactsRel2) {
        this.contactsRel2 = contactsRel2;
    }

    public String getContactsRel3() {
        return contactsRel3==null?"":contactsRel3;
    }

    public void setContactsRel3(String contactsRel3) {
        this.contactsRel3 = contactsRel3;
    }

    //columns END

    public BankBorrowerBase(){
    }

    /**
     * Boxed Long, so null means no id has been assigned. Unboxing getId() into a long while it is
     * null throws NullPointerException.
     */
    public void setId(Long value) {
        this.id = value;
    }
    
    public Long getId() {
        return this.id;
    }
    public void setName(String value) {
        this.name = value;
    }
    
    /**
     * Null becomes "". An empty name set on purpose also comes back as "", so callers cannot tell
     * a missing name from an empty one.
     */
    public String getName() {
        return name==null?"":name;
    }
    public void setMobile(String value) {
        this.mobile = value;
    }
    
    public String getMobile() {
        return mobile==null?"":mobile;
    }
    public void setIdCard(String value) {
        this.idCard = value;
    }
    
    public String getIdCard() {
        return idCard==null?"":idCard;
    }
    public void setCityId(String value) {
        this.cityId = value;
    }
    
    /**
     * Unlike getName, this returns the raw field, so it can be null. The same holds for
     * getCityName and getCompanyId.
     */
    public String getCityId() {
        return cityId;
    }
    public void setCityName(String value) {
        this.cityName = value;
    }
    
    public String getCityName() {
        return cityName;
    }
    public void setCompanyId(String value) {
        this.companyId = value;
    }
    
    public String getCompanyId() {
        return companyId;
    }
    public void setCompanyName(String value) {
        this.companyName = value;
    }
    
    public String getCompanyName() {
        return companyName==null?"":companyName;
    }
    public void setFactory(String value) {
        this.factory = value;
    }
    
    public String getFactory() {
        return factory==null?"":factory;
    }
    public void setDept(String value) {
        this.dept = value;
    }
    
    public String getDept() {
        return dept==null?"":dept;
    }
    public void setBeltline(String value) {
        this.beltline = value;
    }
    
    public String getBeltline() {
        return beltline==null?"":beltline;
    }
    public void setEmpno(String value) {
        this.empno = value;
    }
    
    public String getEmpno() {
        return empno==null?"":empno;
    }
    public void setEntryTime(String value) {
        this.entryTime = value;
    }
    
    /**
     * Returned as stored text, or "" when null. Nothing here checks it against FORMAT_ENTRY_TIME.
     */
    public String getEntryTime() {
        return entryTime==null?"":entryTime;
    }
    public void setSalary(String value) {
        this.salary = value;
    }
    
    /**
     * Salary is text, and null comes back as "". Passing that "" to Integer.parseInt throws
     * NumberFormatException, so callers that parse it must handle the empty case.
     */
    public String getSalary() {
        return salary==null?"":salary;
    }
    public void setContactsName1(String value) {
        this.contactsName1 = value;
    }
    
    /**
     * All six contact name and mobile getters return null unchanged, unlike the contactsRel
     * getters, which substitute "".
     */
    public String getContactsName1() {
        return contactsName1;
    }
    public void setContactsMobile1(String value) {
        this.contactsMobile1 = value;
    }
    
    public String getContactsMobile1() {
        return contactsMobile1;
    }
    public void setContactsName2(String value) {
        this.contactsName2 = value;
    }
    
    public String getContactsName2() {
        return contactsName2;
    }
    public void setContactsMobile2(String value) {
        this.contactsMobile2 = value;
    }
    
    public String getContactsMobile2() {
        return contactsMobile2;
    }
    public void setContactsName3(String value) {
        this.contactsName3 = value;
    }
    
    public String getContactsName3() {
        return contactsName3;
    }
    public void setContactsMobile3(String value) {
        this.contactsMobile3 = value;
    }
    
    public String getContactsMobile3() {
        return contactsMobile3;
    }
    public void setIdCardFrontImg(String value) {
        this.idCardFrontImg = value;
    }
    
    /**
     * The three ID card image getters substitute "" for null. getAgreementImg below does not.
     */
    public String getIdCardFrontImg() {
        return idCardFrontImg==null?"":idCardFrontImg;
    }
    public void setIdCardBackImg(String value) {
        this.idCardBackImg = value;
    }
    
    public String getIdCardBackImg() {
        return idCardBackImg==null?"":idCardBackImg;
    }
    public void setHeldIdCardImg(String value) {
        this.heldIdCardImg = value;
    }
    
    public String getHeldIdCardImg() {
        return heldIdCardImg==null?"":heldIdCardImg;
    }
    public void setAgreementImg(String value) {
        this.agreementImg = value;
    }
    
    /**
     * Returns the raw field, which may be null, unlike the ID card image getters above.
     */
    public String getAgreementImg() {
        return agreementImg;
    }
    public void setAuditBy(String value) {
        this.auditBy = value;
    }
    
    public String getAuditBy() {
        return auditBy;
    }
    public void setAuditStatus(String value) {
        this.auditStatus = value;
    }
    
    /**
     * The code is held as a string, "1", "2" or "3" per ALIAS_AUDIT_STATUS, and may be null.
     * Writing "2".equals(getAuditStatus()) avoids a NullPointerException in that case.
     */
    public String getAuditStatus() {
        return auditStatus;
    }
    public void setAuditTime(String value) {
        this.auditTime = value;
    }
    
    public String getAuditTime() {
        return auditTime;
    }
    public void setRemark(String value) {
        this.remark = value;
    }
    
    public String getRemark() {
        return remark;
    }
    public void setCreateTime(String value) {
        this.createTime = value;
    }
    
    /**
     * Raw value, so it may be null. Nothing here formats it with FORMAT_CREATE_TIME.
     */
    public String getCreateTime() {
        return createTime;
    }
    
	
}
