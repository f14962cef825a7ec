/*
 * Bundles an article with one comment object, one praise object and its circle.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleCasuallyStrollItem implements Serializable{
	public CircleArticleDetail article;
	public CircleArticleComments comments;
	public CircleArticlePraise praises;
	public LanJiCircle circle;
}
