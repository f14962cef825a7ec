/*
 * Serializable city entry whose name and id have setters but no getters. firstLetter is readable
 * and is the only field compareTo looks at, so sorting a list of City orders it by initial alone.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class City implements Serializable, Comparable<City> {
    private String firstLetter;
    private String name;
    private int id;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * 按首字母排序, "#"排在字母之后
     */
    @Override
    public int compareTo(City another) {
        if ("#".equals(firstLetter)) {
            return "#".equals(another.firstLetter) ? 0 : 1;
        }
        if ("#".equals(another.firstLetter)) {
            return -1;
        }
        // Plain String order would put "#" (U+0023) before "A" (U+0041), so the two checks above
        // must run first; a null firstLetter that reaches this line throws NullPointerException.
        return firstLetter.compareTo(another.firstLetter);
    }
}
