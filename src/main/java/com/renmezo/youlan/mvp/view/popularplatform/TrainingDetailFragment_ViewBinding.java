/*
 * Binds fourteen views of TrainingDetailFragment's layout to its fields and sends clicks on
 * tv_button_in and fl_close to the fragment's onClick. unbind reverses this. Each lookup fails
 * with its quoted description if the id is missing or the view has the wrong type. unbind may run
 * only once; it nulls every bound field and detaches both listeners.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class TrainingDetailFragment_ViewBinding implements Unbinder {
    private TrainingDetailFragment target;

    public TrainingDetailFragment_ViewBinding(final TrainingDetailFragment target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_training_adv = Utils.findRequiredViewAsType(source, R.id.iv_training_adv, "field 'iv_training_adv'", ImageView.class);
        target.tv_training_school = Utils.findRequiredViewAsType(source, R.id.tv_training_school, "field 'tv_training_school'", TextView.class);
        target.tv_training_position = Utils.findRequiredViewAsType(source, R.id.tv_training_position, "field 'tv_training_position'", TextView.class);
        target.tv_training_time = Utils.findRequiredViewAsType(source, R.id.tv_training_time, "field 'tv_training_time'", TextView.class);
        target.tv_training_title = Utils.findRequiredViewAsType(source, R.id.tv_training_title, "field 'tv_training_title'", TextView.class);
        target.tv_current_prices = Utils.findRequiredViewAsType(source, R.id.tv_current_prices, "field 'tv_current_prices'", TextView.class);
        target.tv_old_prices = Utils.findRequiredViewAsType(source, R.id.tv_old_prices, "field 'tv_old_prices'", TextView.class);
        target.iv_01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv_01'", ImageView.class);
        target.iv_02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv_02'", ImageView.class);
        target.iv_03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv_03'", ImageView.class);
        target.iv_big_desc = Utils.findRequiredViewAsType(source, R.id.iv_big_desc, "field 'iv_big_desc'", ImageView.class);
        target.tv_bottom_old_prices = Utils.findRequiredViewAsType(source, R.id.tv_bottom_old_prices, "field 'tv_bottom_old_prices'", TextView.class);
        // The button is both a field and a click source. The looked-up view is kept in view for
        // unbind and cast separately for the field.
        view = Utils.findRequiredView(source, R.id.tv_button_in, "field 'tv_button_in' and method 'onClick'");
        target.tv_button_in = Utils.castView(view, R.id.tv_button_in, "field 'tv_button_in'", TextView.class);
        // Both listeners forward to the same onClick, which tells the clicks apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_close is bound only for its click and has no field in the fragment. viewClose holds
        // it so unbind can detach the listener.
        viewClose = Utils.findRequiredView(source, R.id.fl_close, "method 'onClick'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    private View view;
    private View viewClose;

    @Override
    public void unbind() {
        TrainingDetailFragment target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_training_adv = null;
        target.tv_training_school = null;
        target.tv_training_position = null;
        target.tv_training_time = null;
        target.tv_training_title = null;
        target.tv_current_prices = null;
        target.tv_old_prices = null;
        target.iv_01 = null;
        target.iv_02 = null;
        target.iv_03 = null;
        target.iv_big_desc = null;
        target.tv_bottom_old_prices = null;
        target.tv_button_in = null;

        // Removing both listeners drops the references to the fragment that the anonymous
        // listeners keep.
        view.setOnClickListener(null);
        view = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
