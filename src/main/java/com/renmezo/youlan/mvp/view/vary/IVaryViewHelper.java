/*
 * Contract for swapping a container's displayed view: show a layout by view or id, read the
 * current one, restore the original.
 */
package com.renmezo.youlan.mvp.view.vary;

import android.content.Context;
import android.view.View;

/**
 * 1.提供getCurrentLayout()方法，供外界获取当前显示的View
 * 2.提供restoreView()方法，供外界还原成最原始的样子
 */

public interface IVaryViewHelper {

    View getCurrentLayout();

    Context getContext();

    View getView();

    View inflate(int layoutId);

    void showLayout(View view);

    void showLayout(int layoutId);

    void restoreView();
}
