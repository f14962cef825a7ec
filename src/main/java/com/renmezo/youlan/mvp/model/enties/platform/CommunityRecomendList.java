/*
 * Gathers each section of the community recommendation response into one object: a single border
 * item plus lists of circles, comments, courses, edu, bot and workCircle entries. Every member has
 * a plain getter and setter. Nothing is initialised, so a section absent from the data reads back
 * as null rather than as an empty list.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

/**
 * Description:<灵活就业 社区推荐列表> <br>
 */

public class CommunityRecomendList {
    /**
     * status : 0
     * msg : 成功
     * circle : []
     * edu : []
     * bot : []
     */

    private String status;
    private String msg;
    /**
     * border is a single object, not a list like the other sections.
     */
    private CommunityBorder border;
    private List<CommunityRecommendCircle> circle;
    private List<CommunityNewestComend> comment;
    private List<CommunityCourse> course;
    private List<CommunityTrainee> edu;
    private List<CommunityRecommendBot> bot;
    /**
     * The sample above lists only circle, edu and bot, so comment, course, border and workCircle
     * may stay null.
     */
    private List<CommunityFriendCricleData> workCircle;

    public List<CommunityFriendCricleData> getWorkCircle() {
        return workCircle;
    }

    public void setWorkCircle(List<CommunityFriendCricleData> workCircle) {
        this.workCircle = workCircle;
    }

    public List<CommunityRecommendBot> getBot() {
        return bot;
    }

    public void setBot(List<CommunityRecommendBot> bot) {
        this.bot = bot;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CommunityBorder getBorder() {
        return border;
    }

    public void setBorder(CommunityBorder border) {
        this.border = border;
    }

    public List<CommunityRecommendCircle> getCircle() {
        return circle;
    }

    public void setCircle(List<CommunityRecommendCircle> circle) {
        this.circle = circle;
    }

    public List<CommunityNewestComend> getComment() {
        return comment;
    }

    public void setComment(List<CommunityNewestComend> comment) {
        this.comment = comment;
    }

    public List<CommunityCourse> getCourse() {
        return course;
    }

    public void setCourse(List<CommunityCourse> course) {
        this.course = course;
    }

    public List<CommunityTrainee> getEdu() {
        return edu;
    }

    public void setEdu(List<CommunityTrainee> edu) {
        this.edu = edu;
    }
}
