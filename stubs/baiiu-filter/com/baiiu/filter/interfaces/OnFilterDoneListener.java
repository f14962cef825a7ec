// Stand-in for the drop-down filter library's OnFilterDoneListener, in the four-argument form the filter views call:
// which filter was done, and the values chosen in it.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue, String s);
}
