/*
 * Holds a status string and a list of circle entries.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleList implements Serializable{
	public String status;
	public List<CircleListItem> data;
}
