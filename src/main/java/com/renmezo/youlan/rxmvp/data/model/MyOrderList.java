/*
 * Holds one page of order records as a response envelope: success, code and message sit beside a
 * DataBean, which carries paging counters and a list of MyOrderItem rows. Each class is a mutable
 * bean whose only state is its private fields, read and written through getter/setter pairs with
 * no validation or cross-field checks. All three types implement Serializable, so the whole tree,
 * rows included, can be written with Java serialization. Only three MyOrderItem getters reshape
 * their output: gender becomes a label, and an empty jobName or companyName becomes ""; every
 * other getter returns the stored value, which is null or 0 if never set.
 */
package com.renmezo.youlan.rxmvp.data.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * description：我的订单列表
 */

public class MyOrderList implements Serializable{

    /**
     * Envelope status fields are independent: success starts false and code and message start
     * null, and nothing here ties success to code or to whether data is present, so a reader has
     * to check each one separately.
     */
    private boolean success;
    private String code;
    private String message;
    /**
     * Payload of the response; it stays null until setData is called, so a chain such as
     * getData().getRows() needs a null check on the DataBean first.
     */
    private DataBean data;

    /**
     * Returns the primitive flag, false by default, so an envelope that was never filled reads as
     * unsuccessful rather than throwing.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored code verbatim; there is no mapping between code values and success here.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the stored message verbatim, null when unset.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same DataBean reference that was stored, not a copy, so changes made through it
     * show up in this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block of the response: four int counters plus the rows of the current page. The
     * counters are stored independently and totalPage is never computed from totalRows and
     * pageSize here, so totalRows 25 with pageSize 10 only yields totalPage 3 if whoever fills the
     * bean sets it that way.
     */
    public static class DataBean implements Serializable {

        /**
         * All four counters default to 0 when unset, which cannot be told apart from an explicit
         * zero such as an empty result.
         */
        private int pageNo;
        private int pageSize;
        private int totalRows;
        private int totalPage;
        /**
         * Rows of this page, null until set. The concrete list assigned must itself be
         * serializable, or serializing the DataBean throws NotSerializableException.
         */
        private List<MyOrderItem> rows;

        /**
         * Returns the page number exactly as stored; no base (zero or one) is enforced here.
         */
        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Returns totalPage as set; it is not recalculated when totalRows or pageSize change.
         */
        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored total row count; it is not checked against the size of rows.
         */
        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Returns the stored list reference itself, so adding or removing items through it changes
         * this bean; it may return null.
         */
        public List<MyOrderItem> getRows() {
            return rows;
        }

        /**
         * Keeps the caller's list instead of copying it, so later changes to that list are seen
         * through getRows.
         */
        public void setRows(List<MyOrderItem> rows) {
            this.rows = rows;
        }


    }

    /**
     * One order record: a flat set of String and int fields, each with a getter and setter.
     * Identifiers, times and texts are Strings with no parsing or format checks, and status-like
     * values are ints with no range checks. Getters return stored values unchanged except
     * getGender, getJobName and getCompanyName.
     */
    public static class MyOrderItem implements Serializable{

        /**
         * String fields start as null; every String getter other than getGender, getJobName and
         * getCompanyName can return null.
         */
        private String id;
        private String groupId;
        private String companyid;
        private String jobid;
        private String jobOwnsId;
        private String userid;
        private String intention;
        private String branchId;
        /**
         * Int fields such as type and status default to 0 when unset; no range or enum check is
         * applied, so any int set here is returned as is.
         */
        private int type;
        private int status;
        private String applyIp;
        /**
         * Time values are kept as plain Strings; nothing here parses or compares them, so their
         * format is whatever the setter received.
         */
        private String createTime;
        private String updateTime;
        private String assigner;
        private String responsebyid;
        private int source;
        private String sourceActivityId;
        /**
         * The is-prefixed fields are ints rather than booleans, so values other than 0 and 1 pass
         * through unchanged.
         */
        private int isSyn;
        private String lastSynTime;
        private String contactTime;
        private int isAcceptRec;
        private int isSynHr;
        private String lastSynHrTime;
        private String name;
        /**
         * Holds the raw gender code; getGender returns a label derived from it, never this value
         * itself.
         */
        private String gender;
        private String mobile;
        private String callResumeId;
        private String idCard;
        private int education;
        private String intentionSalary;
        private String intentionProvinceid;
        private String intentionCityid;
        private String intentionCountyid;
        private int intentionPosition;
        private String jobTarget;
        private int isUpdateResume;
        private String recommendUserId;
        private int isRecommend;
        private String fromKey;
        private String appChannelCode;
        private String behavior;
        private String appSourceCode;
        private String scheduleDataCode;
        private int isSynQh;
        private String lastSynQhTime;
        private String account;
        private String agentAccountId;
        private int interviewReportToType;
        private String interviewReportToAddress;
        private String storeId;
        private String ehrRuleBaseId;
        private String placeServiceId;
        private int isRealJob;
        private String channelUserId;
        private String businessSubsidyId;
        private String platformSubsidyId;
        private String workNumber;
        private String referrerMobile;
        private String agentMobile;
        private String reportTime;
        private String interviewTime;
        private String entryTime;
        private String entryCompany;
        private String quitTime;
        private String quitReason;
        private int isClock;
        private int isSign;
        private String daySettleId;
        private String jobSubsidyId;
        private String createUser;
        private String orgId;
        /**
         * An int like the other is-prefixed fields; nothing in this class reads it to filter or
         * hide the item.
         */
        private int isDel;
        private String createCode;
        private String humanResourcesCompanyName;
        private String updateCode;
        private String projectId;
        private String sessionId;
        private int sessionType;
        /**
         * Stored as a String, not a number, so it is returned verbatim and never checked for
         * digits.
         */
        private String age;
        private String showTotalSalary;
        private String sessionDesc;
        private String endReason;
        private String resignReason;
        /**
         * currentNode and nextNode are ints while previousNode is a String, so comparing them
         * requires a conversion by the caller.
         */
        private int currentNode;
        private int nextNode;
        private String resumeId;
        private String jobName;
        private String sessionName;
        private String sessionCityName;
        private String projectName;
        private String projectPersonInCharge;
        /**
         * The work location texts are three separate Strings; nothing here joins them or skips
         * null parts.
         */
        private String workProvinceText;
        private String workCityText;
        private String workDistText;
        private String endTime;
        private String previousNode;
        private String backup;
        private String companyName;

        private String companyLogo;

        /**
         * Plain accessor that returns the stored id, or null if setId was never called.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getJobid() {
            return jobid;
        }

        public void setJobid(String jobid) {
            this.jobid = jobid;
        }

        public String getJobOwnsId() {
            return jobOwnsId;
        }

        public void setJobOwnsId(String jobOwnsId) {
            this.jobOwnsId = jobOwnsId;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getIntention() {
            return intention;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        /**
         * Returns the stored int unchanged; default 0.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getApplyIp() {
            return applyIp;
        }

        public void setApplyIp(String applyIp) {
            this.applyIp = applyIp;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getAssigner() {
            return assigner;
        }

        public void setAssigner(String assigner) {
            this.assigner = assigner;
        }

        public String getResponsebyid() {
            return responsebyid;
        }

        public void setResponsebyid(String responsebyid) {
            this.responsebyid = responsebyid;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getSourceActivityId() {
            return sourceActivityId;
        }

        public void setSourceActivityId(String sourceActivityId) {
            this.sourceActivityId = sourceActivityId;
        }

        /**
         * Returns the stored int as is, 0 when unset.
         */
        public int getIsSyn() {
            return isSyn;
        }

        public void setIsSyn(int isSyn) {
            this.isSyn = isSyn;
        }

        public String getLastSynTime() {
            return lastSynTime;
        }

        public void setLastSynTime(String lastSynTime) {
            this.lastSynTime = lastSynTime;
        }

        public String getContactTime() {
            return contactTime;
        }

        public void setContactTime(String contactTime) {
            this.contactTime = contactTime;
        }

        public int getIsAcceptRec() {
            return isAcceptRec;
        }

        public void setIsAcceptRec(int isAcceptRec) {
            this.isAcceptRec = isAcceptRec;
        }

        public int getIsSynHr() {
            return isSynHr;
        }

        public void setIsSynHr(int isSynHr) {
            this.isSynHr = isSynHr;
        }

        public String getLastSynHrTime() {
            return lastSynHrTime;
        }

        public void setLastSynHrTime(String lastSynHrTime) {
            this.lastSynHrTime = lastSynHrTime;
        }

        /**
         * Returns the stored name verbatim, null when unset.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Maps the stored code to a display label: only the exact string "1" yields 男, and
         * anything else, including null, empty, "0" or "2", yields 女. TextUtils.equals compares
         * null-safely, so a null gender does not throw; for example gender "1" gives 男 and gender
         * null gives 女.
         */
        public String getGender() {
            if (TextUtils.equals(gender,"1")){
                return "男";
            }else {
                return "女";
            }
        }

        /**
         * Expects the raw code, not the label from getGender: passing 男 makes getGender return 女
         * afterwards, because 男 is not equal to "1".
         */
        public void setGender(String gender) {
            this.gender = gender;
        }

        /**
         * Returned verbatim with no masking or format check.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCallResumeId() {
            return callResumeId;
        }

        public void setCallResumeId(String callResumeId) {
            this.callResumeId = callResumeId;
        }

        /**
         * Returned exactly as stored, with no masking or length check.
         */
        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        /**
         * Returns the stored int; no lookup to a label happens here.
         */
        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        /**
         * Kept as a String, so no numeric parsing or currency handling takes place.
         */
        public String getIntentionSalary() {
            return intentionSalary;
        }

        public void setIntentionSalary(String intentionSalary) {
            this.intentionSalary = intentionSalary;
        }

        public String getIntentionProvinceid() {
            return intentionProvinceid;
        }

        public void setIntentionProvinceid(String intentionProvinceid) {
            this.intentionProvinceid = intentionProvinceid;
        }

        public String getIntentionCityid() {
            return intentionCityid;
        }

        public void setIntentionCityid(String intentionCityid) {
            this.intentionCityid = intentionCityid;
        }

        public String getIntentionCountyid() {
            return intentionCountyid;
        }

        public void setIntentionCountyid(String intentionCountyid) {
            this.intentionCountyid = intentionCountyid;
        }

        /**
         * Returns the stored int, 0 when unset.
         */
        public int getIntentionPosition() {
            return intentionPosition;
        }

        public void setIntentionPosition(int intentionPosition) {
            this.intentionPosition = intentionPosition;
        }

        public String getJobTarget() {
            return jobTarget;
        }

        public void setJobTarget(String jobTarget) {
            this.jobTarget = jobTarget;
        }

        /**
         * Returns the stored int flag without interpretation.
         */
        public int getIsUpdateResume() {
            return isUpdateResume;
        }

        public void setIsUpdateResume(int isUpdateResume) {
            this.isUpdateResume = isUpdateResume;
        }

        public String getRecommendUserId() {
            return recommendUserId;
        }

        public void setRecommendUserId(String recommendUserId) {
            this.recommendUserId = recommendUserId;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public String getFromKey() {
            return fromKey;
        }

        public void setFromKey(String fromKey) {
            this.fromKey = fromKey;
        }

        public String getAppChannelCode() {
            return appChannelCode;
        }

        public void setAppChannelCode(String appChannelCode) {
            this.appChannelCode = appChannelCode;
        }

        public String getBehavior() {
            return behavior;
        }

        public void setBehavior(String behavior) {
            this.behavior = behavior;
        }

        public String getAppSourceCode() {
            return appSourceCode;
        }

        public void setAppSourceCode(String appSourceCode) {
            this.appSourceCode = appSourceCode;
        }

        public String getScheduleDataCode() {
            return scheduleDataCode;
        }

        public void setScheduleDataCode(String scheduleDataCode) {
            this.scheduleDataCode = scheduleDataCode;
        }

        public int getIsSynQh() {
            return isSynQh;
        }

        public void setIsSynQh(int isSynQh) {
            this.isSynQh = isSynQh;
        }

        public String getLastSynQhTime() {
            return lastSynQhTime;
        }

        public void setLastSynQhTime(String lastSynQhTime) {
            this.lastSynQhTime = lastSynQhTime;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAgentAccountId() {
            return agentAccountId;
        }

        public void setAgentAccountId(String agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        /**
         * Returns the stored int; nothing here relates it to interviewReportToAddress.
         */
        public int getInterviewReportToType() {
            return interviewReportToType;
        }

        public void setInterviewReportToType(int interviewReportToType) {
            this.interviewReportToType = interviewReportToType;
        }

        public String getInterviewReportToAddress() {
            return interviewReportToAddress;
        }

        public void setInterviewReportToAddress(String interviewReportToAddress) {
            this.interviewReportToAddress = interviewReportToAddress;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getEhrRuleBaseId() {
            return ehrRuleBaseId;
        }

        public void setEhrRuleBaseId(String ehrRuleBaseId) {
            this.ehrRuleBaseId = ehrRuleBaseId;
        }

        public String getPlaceServiceId() {
            return placeServiceId;
        }

        public void setPlaceServiceId(String placeServiceId) {
            this.placeServiceId = placeServiceId;
        }

        /**
         * Returns the stored int flag, 0 when unset.
         */
        public int getIsRealJob() {
            return isRealJob;
        }

        public void setIsRealJob(int isRealJob) {
            this.isRealJob = isRealJob;
        }

        public String getChannelUserId() {
            return channelUserId;
        }

        public void setChannelUserId(String channelUserId) {
            this.channelUserId = channelUserId;
        }

        public String getBusinessSubsidyId() {
            return businessSubsidyId;
        }

        public void setBusinessSubsidyId(String businessSubsidyId) {
            this.businessSubsidyId = businessSubsidyId;
        }

        public String getPlatformSubsidyId() {
            return platformSubsidyId;
        }

        public void setPlatformSubsidyId(String platformSubsidyId) {
            this.platformSubsidyId = platformSubsidyId;
        }

        public String getWorkNumber() {
            return workNumber;
        }

        public void setWorkNumber(String workNumber) {
            this.workNumber = workNumber;
        }

        public String getReferrerMobile() {
            return referrerMobile;
        }

        public void setReferrerMobile(String referrerMobile) {
            this.referrerMobile = referrerMobile;
        }

        public String getAgentMobile() {
            return agentMobile;
        }

        public void setAgentMobile(String agentMobile) {
            this.agentMobile = agentMobile;
        }

        /**
         * Returns the stored String; no ordering against interviewTime or entryTime is checked.
         */
        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }

        public String getEntryCompany() {
            return entryCompany;
        }

        public void setEntryCompany(String entryCompany) {
            this.entryCompany = entryCompany;
        }

        public String getQuitTime() {
            return quitTime;
        }

        public void setQuitTime(String quitTime) {
            this.quitTime = quitTime;
        }

        public String getQuitReason() {
            return quitReason;
        }

        public void setQuitReason(String quitReason) {
            this.quitReason = quitReason;
        }

        /**
         * Returns the stored int unchanged.
         */
        public int getIsClock() {
            return isClock;
        }

        public void setIsClock(int isClock) {
            this.isClock = isClock;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }

        public String getDaySettleId() {
            return daySettleId;
        }

        public void setDaySettleId(String daySettleId) {
            this.daySettleId = daySettleId;
        }

        public String getJobSubsidyId() {
            return jobSubsidyId;
        }

        public void setJobSubsidyId(String jobSubsidyId) {
            this.jobSubsidyId = jobSubsidyId;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        /**
         * Returns the stored int; no filtering happens here, so the item stays in rows whatever
         * this value is.
         */
        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public String getCreateCode() {
            return createCode;
        }

        public void setCreateCode(String createCode) {
            this.createCode = createCode;
        }

        public String getHumanResourcesCompanyName() {
            return humanResourcesCompanyName;
        }

        public void setHumanResourcesCompanyName(String humanResourcesCompanyName) {
            this.humanResourcesCompanyName = humanResourcesCompanyName;
        }

        public String getUpdateCode() {
            return updateCode;
        }

        public void setUpdateCode(String updateCode) {
            this.updateCode = updateCode;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        /**
         * Returns the stored int, 0 when unset.
         */
        public int getSessionType() {
            return sessionType;
        }

        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * A String, so it is shown as stored, with no arithmetic or formatting applied.
         */
        public String getShowTotalSalary() {
            return showTotalSalary;
        }

        public void setShowTotalSalary(String showTotalSalary) {
            this.showTotalSalary = showTotalSalary;
        }

        public String getSessionDesc() {
            return sessionDesc;
        }

        public void setSessionDesc(String sessionDesc) {
            this.sessionDesc = sessionDesc;
        }

        public String getEndReason() {
            return endReason;
        }

        public void setEndReason(String endReason) {
            this.endReason = endReason;
        }

        public String getResignReason() {
            return resignReason;
        }

        public void setResignReason(String resignReason) {
            this.resignReason = resignReason;
        }

        /**
         * Returns the stored int; nothing here checks it against nextNode or previousNode.
         */
        public int getCurrentNode() {
            return currentNode;
        }

        public void setCurrentNode(int currentNode) {
            this.currentNode = currentNode;
        }

        public int getNextNode() {
            return nextNode;
        }

        public void setNextNode(int nextNode) {
            this.nextNode = nextNode;
        }

        public String getResumeId() {
            return resumeId;
        }

        public void setResumeId(String resumeId) {
            this.resumeId = resumeId;
        }

        /**
         * Turns null and empty into "", so callers can concatenate or set text without a null
         * check. TextUtils.isEmpty only treats null and zero length as empty, so a string of
         * spaces is returned unchanged.
         */
        public String getJobName() {
            if (TextUtils.isEmpty(jobName)){
                return "";
            }
            return jobName;
        }

        /**
         * Stores null as given; the normalisation happens only when reading, so the field itself
         * may still be null.
         */
        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        /**
         * Unlike getJobName, this returns null when unset.
         */
        public String getSessionName() {
            return sessionName;
        }

        public void setSessionName(String sessionName) {
            this.sessionName = sessionName;
        }

        public String getSessionCityName() {
            return sessionCityName;
        }

        public void setSessionCityName(String sessionCityName) {
            this.sessionCityName = sessionCityName;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectPersonInCharge() {
            return projectPersonInCharge;
        }

        public void setProjectPersonInCharge(String projectPersonInCharge) {
            this.projectPersonInCharge = projectPersonInCharge;
        }

        /**
         * Returned verbatim, null when unset.
         */
        public String getWorkProvinceText() {
            return workProvinceText;
        }

        public void setWorkProvinceText(String workProvinceText) {
            this.workProvinceText = workProvinceText;
        }

        public String getWorkCityText() {
            return workCityText;
        }

        public void setWorkCityText(String workCityText) {
            this.workCityText = workCityText;
        }

        public String getWorkDistText() {
            return workDistText;
        }

        public void setWorkDistText(String workDistText) {
            this.workDistText = workDistText;
        }

        /**
         * Returned as stored; it is not parsed or compared with other time fields.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Returns the String form as stored, even though currentNode and nextNode are ints.
         */
        public String getPreviousNode() {
            return previousNode;
        }

        public void setPreviousNode(String previousNode) {
            this.previousNode = previousNode;
        }

        public String getBackup() {
            return backup;
        }

        public void setBackup(String backup) {
            this.backup = backup;
        }

        /**
         * Same rule as getJobName: null or zero length gives "", and anything else, including " ",
         * is returned unchanged.
         */
        public String getCompanyName() {
            if (TextUtils.isEmpty(companyName)){
                return "";
            }
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Unlike getCompanyName, there is no null normalisation here; it returns null when unset.
         */
        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }
    }
}
