/*
 * Plain holder pairing a description string with a list of child strings.
 */
package com.renmezo.youlan.mvp.view.dropmenu.entity;

import java.util.List;

public class FilterType {

    public String desc;
    public List<String> child;
}
