/*
 * Declares two enums, TranslateType and AlertType, and keeps layout references for a drop-down and
 * a title bar. Its click handler only passes each click to VdsAgent.onClick, and getLl_titlebar
 * returns the stored title-bar reference.
 */
package com.evvinia.sdk.youlan.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BaseStyle implements View.OnClickListener {

    public BaseStyle(){}
    private Activity mActivity = null;
    public static enum TranslateType{
        Left, Rigth
    }

    public static enum AlertType{
        OK, ERROR
    }

    private LinearLayout ll_drop_down = null;
    private RelativeLayout ll_titlebar = null;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    public RelativeLayout getLl_titlebar() {
        return ll_titlebar;
    }
}
