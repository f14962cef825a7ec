/*
 * Describes one circle. Counts, type and validate are kept as strings, and there is a no-argument
 * constructor.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleListItem implements Serializable{
	public String id;
	public String name;
	public String icon;
	public String article_count;
	public String member_count;
	public String circle_type;
	public String validate;
	public CircleListItem(){}
}
