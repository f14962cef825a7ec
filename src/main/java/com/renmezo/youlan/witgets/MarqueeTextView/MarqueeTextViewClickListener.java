/*
 * Listener contract that receives a clicked view together with an integer position.
 */
package com.renmezo.youlan.witgets.MarqueeTextView;

import android.view.View;

public interface MarqueeTextViewClickListener {

    void onClick(View view,int position);
}
