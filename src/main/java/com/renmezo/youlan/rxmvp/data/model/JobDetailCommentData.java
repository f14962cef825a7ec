/*
 * Models a paged list of comments. The outer object carries message, code and success plus a
 * DataBean whose paging fields are Strings and whose rows are CommentModel entries. Each
 * CommentModel holds company, job, order and interview ids, four full and four thumbnail image
 * paths, text, flags, reply data and a nested CommentUser. Most accessors pass values through
 * unchanged. The three evaluation getters parse stored text as a number and map 1 to 5 onto rating
 * words. All four classes implement Serializable.
 */
package com.renmezo.youlan.rxmvp.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评价bean
 */
public class JobDetailCommentData implements Serializable{

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        /**
         * Unlike the job-list page, these paging fields are Strings. A caller must parse them, and
         * a value that was never set is null, not 0.
         */
        private String pageNo;
        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        private String pageSize;

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        private String totalRows;

        public String getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }

        private List<CommentModel> rows;

        /**
         * Returns the stored list itself, not a copy, and gives no empty-list default.
         */
        public List<CommentModel> getRows() {
            return rows;
        }

        public void setRows(List<CommentModel> rows) {
            this.rows = rows;
        }
    }

    /**
     * Static nested, so entries can be created without an outer instance. Each field is declared
     * next to its setter and getter.
     */
    public static class CommentModel implements Serializable {

        /**
         * enterpriseId, companyCode, companyId and companyName are kept independently. None of
         * them is checked against another here.
         */
        private String enterpriseId;

        public void setEnterpriseId(String enterpriseId) {
            this.enterpriseId = enterpriseId;
        }

        public String getEnterpriseId() {
            return enterpriseId;
        }

        private String companyCode;

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        private String companyId;

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyId() {
            return companyId;
        }

        private String companyName;

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyName() {
            return companyName;
        }

        private String jobId;

        public void setJobId(String jobId) {
            this.jobId = jobId;
        }

        public String getJobId() {
            return jobId;
        }

        private String jobName;

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getJobName() {
            return jobName;
        }

        private String orderId;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }

        private String interviewId;

        public void setInterviewId(String interviewId) {
            this.interviewId = interviewId;
        }

        public String getInterviewId() {
            return interviewId;
        }

        private String clientVersion;

        public void setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
        }

        public String getClientVersion() {
            return clientVersion;
        }

        /**
         * Returned as raw text, unlike the three evaluationExt fields, which have mapping getters.
         */
        private String comixEvaluation;

        public void setComixEvaluation(String comixEvaluation) {
            this.comixEvaluation = comixEvaluation;
        }

        public String getComixEvaluation() {
            return comixEvaluation;
        }

        private String evaluationExt1;

        public void setEvaluationExt1(String evaluationExt1) {
            this.evaluationExt1 = evaluationExt1;
        }

        /**
         * Parses the stored text with Double.parseDouble and compares it to whole numbers 1
         * through 5. For example, "3" or "3.0" gives 还不错 (pretty good) and "5" gives 推荐
         * (recommended). A value such as "2.5" or "6" matches nothing and returns "". The text
         * must be numeric: null makes parseDouble throw NullPointerException, and non-numeric text
         * throws NumberFormatException.
         */
        public String getEvaluationExt1() {
            String evaluationStr="";
            // The string is parsed again in each branch. A value of "5" is parsed five times
            // before it matches.
            if(Double.parseDouble(evaluationExt1)==1){
                evaluationStr="差";
            }else if(Double.parseDouble(evaluationExt1)==2){
                evaluationStr="一般";
            }else if(Double.parseDouble(evaluationExt1)==3){
                evaluationStr="还不错";
            }else if(Double.parseDouble(evaluationExt1)==4){
                evaluationStr="满意";
            }else if(Double.parseDouble(evaluationExt1)==5){
                evaluationStr="推荐";
            }
            return evaluationStr;
        }

        private String evaluationExt2;

        public void setEvaluationExt2(String evaluationExt2) {
            this.evaluationExt2 = evaluationExt2;
        }

        /**
         * Same parse and 1-to-5 mapping as getEvaluationExt1, applied to evaluationExt2. For
         * example, "1" gives 差 (poor) and "4" gives 满意 (satisfied). It has the same need for
         * numeric, non-null text.
         */
        public String getEvaluationExt2() {
            String evaluationStr="";
            if(Double.parseDouble(evaluationExt2)==1){
                evaluationStr="差";
            }else if(Double.parseDouble(evaluationExt2)==2){
                evaluationStr="一般";
            }else if(Double.parseDouble(evaluationExt2)==3){
                evaluationStr="还不错";
            }else if(Double.parseDouble(evaluationExt2)==4){
                evaluationStr="满意";
            }else if(Double.parseDouble(evaluationExt2)==5){
                evaluationStr="推荐";
            }
            return evaluationStr;
        }

        private String evaluationExt3;

        public void setEvaluationExt3(String evaluationExt3) {
            this.evaluationExt3 = evaluationExt3;
        }

        /**
         * Same mapping again for evaluationExt3. For example, "2" gives 一般 (average), and anything
         * outside whole numbers 1 to 5 gives "".
         */
        public String getEvaluationExt3() {
            String evaluationStr="";
            if(Double.parseDouble(evaluationExt3)==1){
                evaluationStr="差";
            }else if(Double.parseDouble(evaluationExt3)==2){
                evaluationStr="一般";
            }else if(Double.parseDouble(evaluationExt3)==3){
                evaluationStr="还不错";
            }else if(Double.parseDouble(evaluationExt3)==4){
                evaluationStr="满意";
            }else if(Double.parseDouble(evaluationExt3)==5){
                evaluationStr="推荐";
            }
            return evaluationStr;

        }

        /**
         * Full-size image paths 1 to 4 pair by number with thumbImgPath1 to 4. Each slot is a
         * separate field, so any slot never set stays null.
         */
        private String imgPath1;

        public void setImgPath1(String imgPath1) {
            this.imgPath1 = imgPath1;
        }

        public String getImgPath1() {
            return imgPath1;
        }

        private String imgPath2;

        public void setImgPath2(String imgPath2) {
            this.imgPath2 = imgPath2;
        }

        public String getImgPath2() {
            return imgPath2;
        }

        private String imgPath3;

        public void setImgPath3(String imgPath3) {
            this.imgPath3 = imgPath3;
        }

        public String getImgPath3() {
            return imgPath3;
        }

        private String imgPath4;

        public void setImgPath4(String imgPath4) {
            this.imgPath4 = imgPath4;
        }

        public String getImgPath4() {
            return imgPath4;
        }

        private String thumbImgPath1;

        public void setThumbImgPath1(String thumbImgPath1) {
            this.thumbImgPath1 = thumbImgPath1;
        }

        public String getThumbImgPath1() {
            return thumbImgPath1;
        }

        private String thumbImgPath2;

        public void setThumbImgPath2(String thumbImgPath2) {
            this.thumbImgPath2 = thumbImgPath2;
        }

        public String getThumbImgPath2() {
            return thumbImgPath2;
        }

        private String thumbImgPath3;

        public void setThumbImgPath3(String thumbImgPath3) {
            this.thumbImgPath3 = thumbImgPath3;
        }

        public String getThumbImgPath3() {
            return thumbImgPath3;
        }

        private String thumbImgPath4;

        public void setThumbImgPath4(String thumbImgPath4) {
            this.thumbImgPath4 = thumbImgPath4;
        }

        public String getThumbImgPath4() {
            return thumbImgPath4;
        }

        private String content;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        /**
         * isPromotion, essence and isAnonymous are primitive booleans that default to false. They
         * are read through getIsPromotion, getEssence and getIsAnonymous rather than is-style
         * getters.
         */
        private boolean isPromotion;

        public void setIsPromotion(boolean isPromotion) {
            this.isPromotion = isPromotion;
        }

        public boolean getIsPromotion() {
            return isPromotion;
        }

        private String promotionTime;

        public void setPromotionTime(String promotionTime) {
            this.promotionTime = promotionTime;
        }

        public String getPromotionTime() {
            return promotionTime;
        }
        /**
         * 是否精华
         */
        private boolean essence;

        public void setEssence(boolean essence) {
            this.essence = essence;
        }

        public boolean getEssence() {
            return essence;
        }

        /**
         * valiStatus and isReply are kept as text. They are not parsed or mapped to fixed values
         * here.
         */
        private String valiStatus;

        public void setValiStatus(String valiStatus) {
            this.valiStatus = valiStatus;
        }

        public String getValiStatus() {
            return valiStatus;
        }

        private String commentTime;

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getCommentTime() {
            return commentTime;
        }

        /**
         * May be null if never set, so callers reading the author's name or icon must check it
         * first.
         */
        private CommentUser commentUser;

        public void setCommentUser(CommentUser commentUser) {
            this.commentUser = commentUser;
        }

        public CommentUser getCommentUser() {
            return commentUser;
        }

        private boolean isAnonymous;

        public void setIsAnonymous(boolean isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public boolean getIsAnonymous() {
            return isAnonymous;
        }

        private String isReply;

        public void setIsReply(String isReply) {
            this.isReply = isReply;
        }

        public String getIsReply() {
            return isReply;
        }

        private String replyContent;

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyContent() {
            return replyContent;
        }

        /**
         * Stored as a String, so any counting or arithmetic requires the caller to parse it.
         */
        private String praiseCount;

        public void setPraiseCount(String praiseCount) {
            this.praiseCount = praiseCount;
        }

        public String getPraiseCount() {
            return praiseCount;
        }
        /**
         * replyTime, like commentTime and promotionTime, is plain text. No date parsing happens in
         * this class.
         */
        private String replyTime;

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyTime() {
            return replyTime;
        }
    }

    /**
     * Author of a comment. Every field, including age and gender, is a String returned exactly as
     * set.
     */
    public static class CommentUser implements Serializable {

        private String icon;
        private String name;
        private String id;
        private String gender;
        private String age;
        private String easemobName;
        private String content;

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAge() {
            return age;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setEasemobName(String easemobName) {
            this.easemobName = easemobName;
        }

        public String getEasemobName() {
            return easemobName;
        }

        /**
         * This content field is separate from CommentModel's own content. Setting one does not
         * change the other.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
