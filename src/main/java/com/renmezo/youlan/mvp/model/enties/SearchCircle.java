/*
 * Response holder with only a public status string and no list or message field.
 */
package com.renmezo.youlan.mvp.model.enties;

public class SearchCircle {

	public String status;
}
