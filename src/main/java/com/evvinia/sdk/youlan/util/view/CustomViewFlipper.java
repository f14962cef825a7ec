/*
 * Both constructors forward unchanged to the parent, so all behaviour, including attributes read
 * from XML through the two-argument form, is the parent's.
 */
package com.evvinia.sdk.youlan.util.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 轮播（与 customview.CustomViewFlipper 相同，供 util.view 包的调用方使用）
 */
public class CustomViewFlipper extends com.evvinia.sdk.youlan.customview.CustomViewFlipper {

	public CustomViewFlipper(Context context) {
		super(context);
	}

	public CustomViewFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
