/*
 * Keeps an EditText at no more than maxLen characters by cutting off the excess after each change,
 * then sends message code 2 to the given handler.
 */
package com.renmezo.youlan.util;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制输入长度；每次改动后给 handler 发消息 2，由它刷新剩余字数
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLen;
    private final EditText editText;
    private final Handler handler;

    public MaxLengthWatcher(int maxLen, EditText editText, Handler handler) {
        this.maxLen = maxLen;
        this.editText = editText;
        this.handler = handler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Pasting 12 characters into a field with maxLen 10 deletes positions 10 to 12 and moves
        // the cursor to the end. The delete runs this method again, which then finds the length
        // within bounds, so the handler gets message 2 for that pass as well.
        if (s.length() > maxLen) {
            s.delete(maxLen, s.length());
            editText.setSelection(s.length());
        }
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }
}
