/*
 * Holds a city choice of level, province and city. All three are final and set once in the
 * constructor, and getters expose province and city.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import java.io.Serializable;

/**
 * 选择的城市：级别（1 省，2 市）、省、市
 */
public class MerchantCityVo implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int level;
	private final String province;
	private final String city;

	public MerchantCityVo(int level, String province, String city) {
		this.level = level;
		this.province = province;
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}
}
