/*
 * Serializable city entry with id, cityName and firstLetter, each with a getter and a setter.
 * Natural order uses firstLetter only, so two entries with the same initial compare as 0 whatever
 * their names, and sorting keeps no particular order among them beyond what the sort itself
 * preserves.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class CityId implements Serializable, Comparable<CityId> {
    private String id;
    private String cityName;
    private String firstLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * 按首字母排序, "#"排在字母之后
     */
    @Override
    public int compareTo(CityId another) {
        if ("#".equals(firstLetter)) {
            return "#".equals(another.firstLetter) ? 0 : 1;
        }
        if ("#".equals(another.firstLetter)) {
            return -1;
        }
        // Plain String order would place "#" (U+0023) ahead of "B" (U+0042), which is why both "#"
        // cases are settled earlier; a null firstLetter reaching this line throws
        // NullPointerException.
        return firstLetter.compareTo(another.firstLetter);
    }
}
