// Stand-in for LoopView's OnItemSelectedListener: told the index a LoopView settles on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
