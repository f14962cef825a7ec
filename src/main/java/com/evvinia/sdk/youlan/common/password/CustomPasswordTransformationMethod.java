/*
 * Masks password text by wrapping the source in a CharSequence. The wrapper keeps the source's
 * length but reports the first character of the given symbol at every position.
 */
package com.evvinia.sdk.youlan.common.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 密码框里每个字符显示为给定的符号（如 "●"）
 */
public class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

	private final String mSymbol;

	public CustomPasswordTransformationMethod(String symbol) {
		mSymbol = symbol;
	}

	@Override
	public CharSequence getTransformation(final CharSequence source, View view) {
		return new CharSequence() {
			@Override
			public int length() {
				// The length follows the live source, so cursor and selection positions still line
				// up with the real text.
				return source.length();
			}

			@Override
			public char charAt(int index) {
				// Only the symbol's first character is used, so the symbol must not be empty; "●●"
				// masks the same way as "●".
				return mSymbol.charAt(0);
			}

			@Override
			public CharSequence subSequence(int start, int end) {
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < end; i++) {
					sb.append(mSymbol.charAt(0));
				}
				return sb;
			}

			@Override
			public String toString() {
				// toString goes through subSequence, so a 4-character password yields four
				// symbols.
				return subSequence(0, length()).toString();
			}
		};
	}
}
