/*
 * OptionsPickerView fills only options1, and passes 0 for the other two and a null view.
 */
package com.renmezo.youlan.util.pickview;

import android.view.View;

/**
 * 选项选择器的确定回调，options1~3 为各级选中的下标
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
