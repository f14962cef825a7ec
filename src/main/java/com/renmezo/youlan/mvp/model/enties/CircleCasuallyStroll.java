/*
 * Pairs a status string with a single CircleCasuallyStrollItem.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CircleCasuallyStroll implements Serializable{
	public String status;
	public CircleCasuallyStrollItem data;
}
