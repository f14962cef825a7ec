/*
 * Declares a chainable registry of views per mode flag and the switch between modes. The
 * predefined flags other than FLAG_DEFAULT have the sign bit set, so as ints they are negative.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.activity;

import android.view.View;

/**
 * 切换指定模板
 * 同一个控件在多个模板中都有设置时，以最后一次切换时的模板设置为准
 */
public interface ModeManager {
    /*****************以下为各种预定义模板******************/
    public static final int FLAG_DEFAULT = 0;
    public static final int FLAG_LOAD_EMPTY = 0x80000004;
    public static final int FLAG_LOAD_FAIL = 0x80000003;
    public static final int FLAG_LOAD_SUCCESS = 0x80000002;
    public static final int FLAG_LOADING = 0x80000001;
    public static final int FLAG_LOAD_BUSINESS_ERROR = 0x80000005;
    /*****************以上为各种预定义模板******************/

    public ModeManager pushVisibleView(int flag, View... views);

    public ModeManager pushInvisibleView(int flag, View... views);

    public ModeManager pushGoneView(int flag, View... views);

    public void changeModeByFlag(int flag);

    public void changeModeByFlag(int flag, Object arg);

    public int getCurrentFlag();
}
