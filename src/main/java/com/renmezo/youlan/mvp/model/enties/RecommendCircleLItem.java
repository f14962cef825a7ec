/*
 * Serializable item of four public strings, read and written directly without accessors.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class RecommendCircleLItem implements Serializable {

	public String id;
	public String icon;
	public String name;
	public String code;
}
