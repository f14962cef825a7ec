/*
 * Wraps a city name string that only the constructor sets and that is read-only afterwards.
 */
package com.renmezo.youlan.mvp.data;

public class changeCity {
    private String mCityName;

    public changeCity(String citynaem) {
        this.mCityName = citynaem;
    }

    public String getmCityName() {
        return mCityName;
    }
}
