/*
 * Serializable response with status, message and a list of RecommendCircleLItem that may be null.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class RecommendCircleList implements Serializable {

	public String status;
	public String msg;
	public List<RecommendCircleLItem> data;
}
