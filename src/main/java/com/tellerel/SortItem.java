/*
 * Flat sort entry; position stays -1 until code assigns a real index.
 */
package com.tellerel;

public class SortItem {
    public String name;
    public int id;
    public int position = -1;
    public int viewType;
}
