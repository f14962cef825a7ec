/*
 * Binds the fragment's annotated fields to views in the given layout. Clicks on the clear icon and
 * on the back area are routed to onViewClicked through debouncing listeners. Each view is looked
 * up as required, so a layout missing one of these ids fails when binding. unbind nulls every
 * field and listener, and it may be called only once.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;


public class ExpectJobPickerFragment_ViewBinding implements Unbinder {
    private ExpectJobPickerFragment target;

    /**
     * These two views are kept so that unbind can detach the click listeners set on them.
     */
    private View view7f0a04f9;
    private View view7f0a0904;

    public ExpectJobPickerFragment_ViewBinding(final ExpectJobPickerFragment target, View source) {
        this.target = target;

        View view;
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
        // This view is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.iv_search_clear, "field 'clearBtn' and method 'onViewClicked'");
        target.clearBtn = Utils.castView(view, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
        view7f0a04f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLeftListView = Utils.findRequiredViewAsType(source, R.id.left_listview, "field 'mLeftListView'", ListView.class);
        target.mRightListView = Utils.findRequiredViewAsType(source, R.id.right_listview, "field 'mRightListView'", ListView.class);
        target.overlay = Utils.findRequiredViewAsType(source, R.id.tv_letter_overlay, "field 'overlay'", TextView.class);
        target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
        // The back area only has a click handler and no field, so no cast is made.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f0a0904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExpectJobPickerFragment target = this.target;
        // A second unbind throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchBox = null;
        target.clearBtn = null;
        target.mLeftListView = null;
        target.mRightListView = null;
        target.overlay = null;
        target.mResultListView = null;
        target.emptyView = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        view7f0a04f9.setOnClickListener(null);
        view7f0a04f9 = null;
        view7f0a0904.setOnClickListener(null);
        view7f0a0904 = null;
    }
}
