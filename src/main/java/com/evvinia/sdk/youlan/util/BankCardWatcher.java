package com.evvinia.sdk.youlan.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * 银行卡号输入：每 4 位加一个空格；有内容时显示清除按钮，点击清空
 */
public class BankCardWatcher implements TextWatcher {

	private final EditText mEditText;
	private View mBtnClear;
	private boolean mFormatting = false;

	public BankCardWatcher(EditText editText) {
		mEditText = editText;
	}

	/** 清除按钮 */
	public void setBtnClear(View btnClear) {
		mBtnClear = btnClear;
		if (btnClear != null) {
			btnClear.setVisibility(mEditText.length() > 0 ? View.VISIBLE : View.GONE);
			btnClear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mEditText.setText("");
				}
			});
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (mBtnClear != null) {
			mBtnClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		}
		if (mFormatting) {
			return;
		}
		String digits = s.toString().replace(" ", "");
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && i % 4 == 0) {
				sb.append(' ');
			}
			sb.append(digits.charAt(i));
		}
		String formatted = sb.toString();
		if (!formatted.equals(s.toString())) {
			mFormatting = true;
			s.replace(0, s.length(), formatted);
			mFormatting = false;
		}
	}
}
