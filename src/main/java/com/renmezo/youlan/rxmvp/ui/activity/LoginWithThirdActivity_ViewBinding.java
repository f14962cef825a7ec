/*
 * Binds LoginWithThirdActivity's toolbar, phone field, login container, checkbox, close image and
 * get-message button. It sends clicks from six views to the activity's single onClick, which
 * receives the tapped view and must tell them apart by id. The constructor must run before the
 * activity uses these fields. unbind may be called once; it nulls every bound field and removes
 * every listener it attached.
 */
package com.renmezo.youlan.rxmvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmezo.youlan.R;
import com.renmezo.youlan.witgets.DivisionEditText;

public class LoginWithThirdActivity_ViewBinding implements Unbinder {
    private LoginWithThirdActivity target;
    /**
     * All six clickable views are kept here so unbind can detach their listeners; four of them
     * have no field in the activity.
     */
    private View imgCloseView;
    private View loginObtainMsgView;
    private View loginOnekeyView;
    private View loginWxView;
    private View tvLoginContractView;
    private View privatePolicyTvView;

    public LoginWithThirdActivity_ViewBinding(LoginWithThirdActivity target) {
        // Searches the window's decor view, so every id must belong to this activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginWithThirdActivity_ViewBinding(final LoginWithThirdActivity target, View source) {
        this.target = target;
        target.toolbar_top = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar_top'", Toolbar.class);
        // One lookup serves both the img_close field and its click handler; a missing id fails
        // with this description.
        View imgCloseSource = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClick'");
        target.img_close = Utils.castView(imgCloseSource, R.id.img_close, "field 'img_close'", ImageView.class);
        imgCloseView = imgCloseSource;
        // Debouncing drops taps that come too quickly after the previous one, so onClick is not
        // run twice for one double tap.
        imgCloseSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLoginEditTextPhone = Utils.findRequiredViewAsType(source, R.id.login_editText_phone, "field 'mLoginEditTextPhone'", DivisionEditText.class);
        View loginObtainMsgSource = Utils.findRequiredView(source, R.id.login_obtain_msg, "field 'mLoginObtainMsg' and method 'onClick'");
        target.mLoginObtainMsg = Utils.castView(loginObtainMsgSource, R.id.login_obtain_msg, "field 'mLoginObtainMsg'", Button.class);
        loginObtainMsgView = loginObtainMsgSource;
        loginObtainMsgSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.login_view = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'login_view'", LinearLayout.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        // The one-key, WeChat, contract and privacy views are bound only for clicks and are stored
        // nowhere in the activity.
        loginOnekeyView = Utils.findRequiredView(source, R.id.login_onekey, "method 'onClick'");
        loginOnekeyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        loginWxView = Utils.findRequiredView(source, R.id.login_wx, "method 'onClick'");
        loginWxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvLoginContractView = Utils.findRequiredView(source, R.id.tv_login_contract, "method 'onClick'");
        tvLoginContractView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        privatePolicyTvView = Utils.findRequiredView(source, R.id.private_policy_tv, "method 'onClick'");
        privatePolicyTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginWithThirdActivity target = this.target;
        // A second unbind fails here because target was already set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar_top = null;
        target.img_close = null;
        target.mLoginEditTextPhone = null;
        target.mLoginObtainMsg = null;
        target.login_view = null;
        target.checkbox = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it reachable.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        loginObtainMsgView.setOnClickListener(null);
        loginObtainMsgView = null;
        loginOnekeyView.setOnClickListener(null);
        loginOnekeyView = null;
        loginWxView.setOnClickListener(null);
        loginWxView = null;
        tvLoginContractView.setOnClickListener(null);
        tvLoginContractView = null;
        privatePolicyTvView.setOnClickListener(null);
        privatePolicyTvView = null;
    }
}
