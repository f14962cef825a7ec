/*
 * Carries a status, a message, one CircleArticleListRamble and a list of article items.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleArticleList implements Serializable {
	public String status;
	public String msg;
	public CircleArticleListRamble ramble;
	public List<CircleArticleListItem> data;
}
