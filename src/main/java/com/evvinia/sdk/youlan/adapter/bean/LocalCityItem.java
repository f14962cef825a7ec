/*
 * Pairs a city id with its name. Both are set only in the constructor and read through getters,
 * and the class is Serializable with a fixed serialVersionUID.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import java.io.Serializable;

/**
 * 用户选择的城市（地方版）
 */
public class LocalCityItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String cityId;
	private String cityName;

	public LocalCityItem(String cityId, String cityName) {
		this.cityId = cityId;
		this.cityName = cityName;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}
}
