package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.util.Comparator;

/**
 * Orders travel entries by rank, lowest first.
 */
public class TravelingEntityComparator implements Comparator<TravelingEntity> {

    @Override
    public int compare(TravelingEntity lhs, TravelingEntity rhs) {
        return Integer.compare(lhs.getRank(), rhs.getRank());
    }
}
