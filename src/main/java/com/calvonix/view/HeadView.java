/*
 * A header bar that inflates a named layout holding a back icon and a centre title, and adds it as
 * its single child. It also reads the title from an XML attribute whose styleable array is fetched
 * by name. Tapping the back icon finishes the hosting screen. The view therefore needs an Activity
 * context, because the cast in the click handler throws with any other context.
 */
package com.calvonix.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.calvonix.utils.MResource;

public class HeadView extends LinearLayout {
    private ImageView iv_back;
    private TextView tv_headerView;
    private ViewGroup group;
    private  MResource mResource = null;
    public HeadView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mResource =  MResource.initMResource(context);
        // The layout is inflated with no parent, so the root's XML layout params are not applied.
        // The group is then attached by addView below with the default LinearLayout params.
        group = (ViewGroup) LayoutInflater.from(context).inflate(mResource.getLayoutIdByName("zt_open_headview"), null);
        iv_back = (ImageView) group.findViewById(mResource.getIdByName("iv_back"));
        tv_headerView = (TextView) group.findViewById(mResource.getIdByName("tv_headerView"));
        iv_back.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ((Activity)context).finish();
            }

        });
        addView(group);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,MResource.getStyleableArray(context,"zt_open_headview_attrs"));
        // The title is set only when the attribute is present. If it equals the fixed text
        // compared below, the back icon is hidden and this header offers no way back.
        if(typedArray.hasValue(mResource.getStyleIdByName("styleable.zt_open_headview_attrs_midtext"))){
            tv_headerView.setText(typedArray.getText(mResource.getStyleIdByName("styleable.zt_open_headview_attrs_midtext")));
            if(tv_headerView.getText().toString().equals("认证完成")){
                iv_back.setVisibility(GONE);
            }
        }
        // The TypedArray must be recycled once read, and it is not touched afterwards.
        typedArray.recycle();
    }

    /**
     * Null or empty text keeps the current title, including one taken from XML.
     */
    public void setMidText(String txt){
        if(!TextUtils.isEmpty(txt)){
            tv_headerView.setText(txt);
        }
    }
}
