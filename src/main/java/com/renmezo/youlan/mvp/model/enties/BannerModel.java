/*
 * Holds two public string lists, tips and imgs; nothing ties their sizes together.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.util.List;

public class BannerModel {
	public List<String> tips;
	public List<String> imgs;
	public BannerModel(){}
}
