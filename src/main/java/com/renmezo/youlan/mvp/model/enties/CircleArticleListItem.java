/*
 * Holds one article entry in a circle feed. Its public fields are reachable directly or through
 * accessors. Several pairs of accessors share one field: getThumbImage and getThumImage read
 * thumbImage, getLocation and getLoaction read location, and getCreateUser and getUser read
 * createUser. Some getters replace null with a default ("0", "1", "self" or ""), but direct field
 * reads do not. Java serialization of an instance also needs every referenced type, such as
 * LanJiUser, TopicTemplate and the list elements, to be Serializable.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleArticleListItem implements Serializable{
	public String id;
	public String title;
	public String background;
	public String thumbImage;
	public String largeImage;
	public String articleType;
	public String weburl;
	public String content;
	public String createTime;
	public String publishTime;
	public String shareCount;
	public String praiseCount;
	public boolean isPraise;
	public String commentCount;
	public TopicTemplate template;
	public LanJiCircle circle;
	public String action;
	public String linkEntityId;
	public List<ArticlePostComments> comments;
	public CircleArticleDetail article;
	public List<CircleArticlePraise> praises;
	public LanJiUser createUser;
	public String shareTarget;
	public String messgae;
	public String easemobName;
	public UserLoaction location;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Primitive boolean, so it reads false until setIsPraise is called. The field and this getter
     * share the name isPraise.
     */
    public boolean isPraise() {
        return isPraise;
    }

    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public String getLinkEntityId() {
        return linkEntityId;
    }

    public void setLinkEntityId(String linkEntityId) {
        this.linkEntityId = linkEntityId;
    }

    /**
     * Null becomes "0". Only null is replaced, and an empty string is returned unchanged.
     */
    public String getAction() {
        return action==null?"0":action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public TopicTemplate getTemplate() {
        return template;
    }

    public void setTemplate(TopicTemplate template) {
        this.template = template;
    }

    /**
     * Reads the same field as getLoaction, so setting through either setter changes both getters.
     */
    public UserLoaction getLocation() {
        return location;
    }

    public void setLocation(UserLoaction location) {
        this.location = location;
    }

    /**
     * Null becomes "" here. getThumImage reads the same field but can return null.
     */
    public String getThumbImage() {
        return thumbImage==null?"":thumbImage;
    }

    public void setThumbImage(String thumbImage) {
        this.thumbImage = thumbImage;
    }

    public String getEasemobName() {
        return easemobName;
    }

    public void setEasemobName(String easemobName) {
        this.easemobName = easemobName;
    }

    public UserLoaction getLoaction() {
        return location;
    }

    public void setLoaction(UserLoaction loaction) {
        this.location = loaction;
    }

    /**
     * Reads the same field as getUser, and setUser overwrites what setCreateUser stored, and the
     * reverse.
     */
    public LanJiUser getCreateUser() {
        return createUser;
    }

    public void setCreateUser(LanJiUser createUser) {
        this.createUser = createUser;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * Raw read of thumbImage, so it may return null, unlike getThumbImage.
     */
    public String getThumImage() {
        return thumbImage;
    }

    public void setThumImage(String thumImage) {
        this.thumbImage = thumImage;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    /**
     * Defaults to "1" when null, so a type that was never set reads as type 1.
     */
    public String getArticleType() {
        return articleType==null?"1":articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getContent() {
        return content==null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Returns null when unset, whereas getPraiseCount and getCommentCount substitute "0".
     */
    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    /**
     * The count is kept as text, and null becomes "0". Non-numeric text passes through, so parsing
     * it can still fail.
     */
    public String getPraiseCount() {
        return praiseCount==null?"0":praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCommentCount() {
        return commentCount==null?"0":commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public LanJiCircle getCircle() {
        return circle;
    }

    public void setCircle(LanJiCircle circle) {
        this.circle = circle;
    }

    public List<ArticlePostComments> getComments() {
        return comments;
    }

    public void setComments(List<ArticlePostComments> comments) {
        this.comments = comments;
    }

    public CircleArticleDetail getArticle() {
        return article;
    }

    public void setArticle(CircleArticleDetail article) {
        this.article = article;
    }

    public List<CircleArticlePraise> getPraises() {
        return praises;
    }

    public void setPraises(List<CircleArticlePraise> praises) {
        this.praises = praises;
    }

    /**
     * Alias of getCreateUser that reads the same createUser field.
     */
    public LanJiUser getUser() {
        return createUser;
    }

    public void setUser(LanJiUser user) {
        this.createUser = user;
    }

    /**
     * Null becomes "self". Any other stored value, including "", is returned unchanged.
     */
    public String getShareTarget() {
        return shareTarget==null?"self":shareTarget;
    }

    public void setShareTarget(String shareTarget) {
        this.shareTarget = shareTarget;
    }

    /**
     * Null becomes "".
     */
    public String getMessgae() {
        return messgae==null?"":messgae;
    }

    public void setMessgae(String messgae) {
        this.messgae = messgae;
    }
}
