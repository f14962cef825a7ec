/*
 * Binds the tv_item TextView in a row view to the mTvItem field of an AiRoBotAnswerViewHolder when
 * constructed, and clears that field again on unbind; findRequiredViewAsType throws if the view is
 * missing or not a TextView.
 */
package com.renmezo.youlan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class AIRoBotAnswerItemAdapter$AiRoBotAnswerViewHolder_ViewBinding implements Unbinder {
    private AIRoBotAnswerItemAdapter.AiRoBotAnswerViewHolder target;

    public AIRoBotAnswerItemAdapter$AiRoBotAnswerViewHolder_ViewBinding(AIRoBotAnswerItemAdapter.AiRoBotAnswerViewHolder target, View source) {
        this.target = target;

        target.mTvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'mTvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        AIRoBotAnswerItemAdapter.AiRoBotAnswerViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvItem = null;
    }
}
