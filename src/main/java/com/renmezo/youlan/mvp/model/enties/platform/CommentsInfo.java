/*
 * Holds one company review and turns its text values into display forms. Scores become an int or a
 * float, the three sub-ratings become Chinese quality words, timestamps become formatted dates,
 * and the reply flag becomes a boolean. Scores and ratings are parsed again on each call, and a
 * score parse failure falls back to 0. The two time getters parse commentTime without any
 * fallback.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import android.text.TextUtils;

import com.renmezo.youlan.util.DateUtils;

import java.io.Serializable;

public class CommentsInfo implements Serializable {

    /**
     * id :
     * companyId :
     * enterpriseId :
     * jobId :
     * orderId :
     * interviewId :
     * companyName :
     * companyCode :
     * jobName :
     * comixEvaluation :
     * evaluationExt1 :
     * evaluationExt2 :
     * evaluationExt3 :
     * content :
     * commentTime :
     * isReply :
     * replyContent :
     * replyTime :
     * isAnonymous :
     * clientVersion :
     * imgPath1 :
     * imgPath2 :
     * imgPath3 :
     * imgPath4 :
     * isPromotion :
     * promotionTime :
     * valiStatus :
     * commentUser : {"id":"","name":"","age":"","gender":"","easemobName":"","icon":""}
     * essence :
     */

    public String id;
    public String companyId;
    public String enterpriseId;
    public String jobId;
    public String orderId;
    public String interviewId;
    public String companyName;
    public String companyCode;
    public String jobName;
    public String comixEvaluation;
    public String evaluationExt1;
    public String evaluationExt2;
    public String evaluationExt3;
    public String content;
    public String commentTime;
    public int isReply;
    public String replyContent;
    public String replyTime;
    public boolean isAnonymous;
    public String clientVersion;
    public String imgPath1;
    public String imgPath2;
    public String imgPath3;
    public String imgPath4;
    public boolean isPromotion;
    public String promotionTime;
    public String valiStatus;
    public CommentUser commentUser;
    private boolean essence;

    public boolean getEssence() {
        return essence;
    }

    public void setEssence(boolean essence) {
        this.essence = essence;
    }

    /**
     * Truncates toward zero: "4.5" gives 4, and null or non-numeric text gives 0.
     * getComixEvaluationFloat keeps the fraction.
     */
    public int getComixEvaluation() {
        float parseFloat;
        try {
            parseFloat = Float.parseFloat(comixEvaluation);
        } catch (Exception e) {
            return 0;
        }
        return (int) parseFloat;
    }

    public String getEvaluationExt1() {
        return getDesc(evaluationExt1);
    }

    public String getEvaluationExt2() {
        return getDesc(evaluationExt2);
    }

    public String getEvaluationExt3() {
        return getDesc(evaluationExt3);
    }

    /**
     * Codes 1 to 4 map to poor, fair, good and very good. Empty or null counts as good, and any
     * other text, such as "5", reads as excellent.
     */
    private String getDesc(String value) {
        if (TextUtils.isEmpty(value)) return "好";

        if (TextUtils.equals(value, "1")) return "差";
        if (TextUtils.equals(value, "2")) return "一般";
        if (TextUtils.equals(value, "3")) return "好";
        if (TextUtils.equals(value, "4")) return "很好";
        return "非常好";
    }

    /**
     * Requires commentTime to hold a decimal long, because Long.parseLong throws otherwise.
     * Formats to the date only.
     */
    public String getCommentTime() {
        return DateUtils.formatMilliseconds(Long.parseLong(commentTime), "yyyy年MM月dd日");
    }

    public String getContent() {
        return content;
    }

    /**
     * Only the int 1 counts as replied.
     */
    public boolean getIsReply() {
        return isReply == 1;
    }

    /**
     * Puts a fixed reply label in front of the reply text.
     */
    public String getReplyContent() {
        return "优蓝网回复： " + replyContent;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getJobName() {
        return jobName;
    }

    public float getComixEvaluationFloat() {
        try {
            return Float.parseFloat(comixEvaluation);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * Parses commentTime the same way as getCommentTime, but formats down to seconds.
     */
    public String getCommentTimeForDetail() {
        return DateUtils.formatMilliseconds(Long.parseLong(commentTime), "yyyy年MM月dd日 HH:mm:ss");
    }
}
