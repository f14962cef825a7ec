/*
 * Holds the type, name, source, rank and image URL of one entry. noData and height have only
 * setters here, and the no-argument constructor leaves every field at its default.
 */
package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

/**
 * One sample travel entry of the sticky-header list. Natural order is by rank, highest first;
 * TravelingEntityComparator gives the other direction.
 */
public class TravelingEntity implements Serializable, Comparable<TravelingEntity> {
    private String type;
    private String name;
    private String from;
    private int rank;
    private String image_url;
    private boolean noData;
    private int height;

    public TravelingEntity() {
    }

    public TravelingEntity(String type, String name, String from, int rank, String image_url) {
        this.type = type;
        this.name = name;
        this.from = from;
        this.rank = rank;
        this.image_url = image_url;
    }

    public String getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public int getRank() {
        return rank;
    }

    public void setNoData(boolean noData) {
        this.noData = noData;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int compareTo(TravelingEntity another) {
        // The arguments are swapped relative to the usual order, which gives the descending order.
        // With ranks 5 and 2, the rank-5 entity compares as -1 and sorts ahead, and
        // Integer.compare cannot overflow the way a subtraction could.
        return Integer.compare(another.rank, rank);
    }
}
