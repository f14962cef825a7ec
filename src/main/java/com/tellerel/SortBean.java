/*
 * Holds one major sort category, its selection state and its minor sub-categories.
 */
package com.tellerel;

import java.util.List;

public class SortBean {
    public boolean isSelected;//是否选中
    public int bigSortId;
    public String bigSortName;
    public List<ListBean> list;

    public static class ListBean {

        public int smallSortId;
        public String smallSortName;

    }
}
