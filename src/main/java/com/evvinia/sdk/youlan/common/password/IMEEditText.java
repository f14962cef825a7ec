/*
 * A single-line EditText whose keyboard action is set to Done. Pressing Done calls the registered
 * listener. startInput focuses the field, and it goes through TKeyboardUtil only when setActivity
 * has supplied an activity.
 */
package com.evvinia.sdk.youlan.common.password;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evvinia.sdk.youlan.util.TKeyboardUtil;

/**
 * 验证码输入框：输入法的"完成"交给 OnIMEEditTextViewActionListener
 */
public class IMEEditText extends EditText {

	public interface OnIMEEditTextViewActionListener {
		void onIMEEditTextOKAction();
	}

	private Activity mActivity;
	private OnIMEEditTextViewActionListener mListener;

	public IMEEditText(Context context) {
		this(context, null);
	}

	public IMEEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setImeOptions(EditorInfo.IME_ACTION_DONE);
		setSingleLine(true);
		setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The action is consumed only when it is Done and a listener is set. Returning
				// false in every other case lets the default editor handling run.
				if (actionId == EditorInfo.IME_ACTION_DONE && mListener != null) {
					mListener.onIMEEditTextOKAction();
					return true;
				}
				return false;
			}
		});
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public void setListener(OnIMEEditTextViewActionListener listener) {
		mListener = listener;
	}

	/** 开始输入：聚焦并弹出键盘 */
	public void startInput() {
		// Without an activity, the field only requests focus and TKeyboardUtil is not called.
		if (mActivity != null) {
			TKeyboardUtil.showSoftInput(this, mActivity);
		} else {
			requestFocus();
		}
	}

	/** 输入的内容（去掉空格） */
	public String getValue() {
		// Only space characters are removed, so "12 34" gives "1234"; tabs and other whitespace
		// stay.
		return getText().toString().replace(" ", "");
	}
}
