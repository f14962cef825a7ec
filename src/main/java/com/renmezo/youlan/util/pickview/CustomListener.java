/*
 * Called once from BasePickerView's constructor with the inflated header, before any wheel is
 * added.
 */
package com.renmezo.youlan.util.pickview;

import android.view.View;

/**
 * 自定义选择器布局：布局生成后交给调用方取控件、设置按钮
 */
public interface CustomListener {
    void customLayout(View v);
}
