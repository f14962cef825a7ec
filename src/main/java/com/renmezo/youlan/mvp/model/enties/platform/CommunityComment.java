/*
 * Response envelope for a page of reviews, laid out like the sample above. CommentsInfo types
 * isReply as an int and isAnonymous, isPromotion and essence as booleans, although the sample
 * shows all of them as strings.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

/**
 * Description:<CommunityComment> <br>
 */

public class CommunityComment {

    /**
     * status : 0
     * msg : 成功
     * data : [{"id":"","companyId":"","enterpriseId":"","jobId":"","orderId":"","interviewId":"","companyName":"","companyCode":"","jobName":"","comixEvaluation":"","evaluationExt1":"","evaluationExt2":"","evaluationExt3":"","content":"","commentTime":"","isReply":"","replyContent":"","replyTime":"","isAnonymous":"","clientVersion":"","imgPath1":"","imgPath2":"","imgPath3":"","imgPath4":"","isPromotion":"","promotionTime":"","valiStatus":"","commentUser":{"id":"","name":"","age":"","gender":"","easemobName":"","icon":""},"essence":""}]
     */

    public String status;
    public String msg;
    public List<CommentsInfo> data;
}
