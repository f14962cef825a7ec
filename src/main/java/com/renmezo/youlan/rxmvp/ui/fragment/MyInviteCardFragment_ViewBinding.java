/*
 * Connects MyInviteCardFragment to its layout. The constructor finds each required view in source,
 * sets the fragment's four view fields and routes clicks on the avatar, save and next views to
 * onViewClicked. Each clickable view is kept in a field so that unbind can later remove its
 * listener.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;

public class MyInviteCardFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private MyInviteCardFragment target;
    private View view2131363615;
    private View view2131363560;
    private View view2131362740;

    public MyInviteCardFragment_ViewBinding(final MyInviteCardFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is not present in source.
        view = Utils.findRequiredView(source, R.id.img_head_icon, "field 'img_head_icon' and method 'onViewClicked'");
        target.img_head_icon = Utils.castView(view, R.id.img_head_icon, "field 'img_head_icon'", ImageView.class);
        view2131362740 = view;
        // ButterKnife's debouncing listener drops clicks that come in quick succession before
        // onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
        target.et_post = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'et_post'", EditText.class);
        // The save and next views have no field in the fragment; only their clicks are wired.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
        view2131363615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
        view2131363560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyInviteCardFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields stops the fragment from holding views that no longer exist.
        target.img_head_icon = null;
        target.et_name = null;
        target.et_company = null;
        target.et_post = null;

        // Listeners are removed before the views are released, so a late click cannot reach the
        // fragment.
        view2131362740.setOnClickListener(null);
        view2131362740 = null;
        view2131363615.setOnClickListener(null);
        view2131363615 = null;
        view2131363560.setOnClickListener(null);
        view2131363560 = null;
    }
}
