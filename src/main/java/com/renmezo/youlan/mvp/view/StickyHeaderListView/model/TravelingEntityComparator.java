package com.renmezo.youlan.mvp.view.StickyHeaderListView.model;

import java.io.Serializable;

public class TravelingEntityComparator implements Serializable {
}
