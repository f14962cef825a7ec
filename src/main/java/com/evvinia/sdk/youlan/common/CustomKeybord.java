/*
 * Two static helpers that hand input focus to a field. One works on a plain EditText through
 * TKeyboardUtil; the other delegates to the password view's own startInput.
 */
package com.evvinia.sdk.youlan.common;

import android.app.Activity;
import android.widget.EditText;

import com.evvinia.sdk.youlan.common.password.GridPasswordView;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;

/**
 * 把输入焦点交给某个输入框并弹出键盘
 */
public class CustomKeybord {

	/** 普通输入框：聚焦、光标移到末尾并弹出系统键盘 */
	public static void showInput(Activity activity, EditText editText) {
		// The cursor is moved to the end first, so typing appends to any text already in the
		// field.
		editText.setSelection(editText.length());
		TKeyboardUtil.showSoftInput(editText, activity);
	}

	/** 支付密码框：弹出密码键盘（GridPasswordView 已通过 setActivity 拿到页面） */
	public static void showPwdInput(GridPasswordView passwordView) {
		passwordView.startInput();
	}
}
