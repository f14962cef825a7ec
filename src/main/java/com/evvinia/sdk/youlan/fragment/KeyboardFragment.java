/*
 * Builds a numeric keypad view and turns its button presses into callbacks. getView inflates the
 * layout and registers this object as click listener on all fourteen buttons. onClick maps the
 * pressed id to a key string and hands it, with the EditText from setEditText, to the
 * OnKeyboardActionListener. The keypad never edits the text itself, so both setters should be
 * called before the user can press keys. Without a listener, presses have no effect, except that
 * the close button still hides the popup.
 */
package com.evvinia.sdk.youlan.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.util.TPopupUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KeyboardFragment implements View.OnClickListener  {

	private LinearLayout mLinearLayout = null;
	private OnKeyboardActionListener listener = null;
	/**
	 * Only passed through to onKeyboardAction; null until setEditText is called.
	 */
	private EditText editText = null;

	public void setEditText(EditText et){
		this.editText = et;
	}
	public void setOnKeyboardActionListener(OnKeyboardActionListener l) {
		this.listener = l;
	}

	/**
	 * Must run before any click arrives, since it is where the buttons get this object as their
	 * listener. Each call inflates a fresh layout and replaces mLinearLayout.
	 */
	public View getView(LayoutInflater inflater, ViewGroup container) {
		mLinearLayout = (LinearLayout) inflater.inflate(R.layout.qs_m_number_keyboard_l, container, false);
		Button btnClose = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_close);
		btnClose.setOnClickListener(this);
		Button btn000 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_000);
		btn000.setOnClickListener(this);
		Button btn001 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_001);
		btn001.setOnClickListener(this);
		Button btn002 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_002);
		btn002.setOnClickListener(this);
		Button btn003 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_003);
		btn003.setOnClickListener(this);
		Button btn004 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_004);
		btn004.setOnClickListener(this);
		Button btn005 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_005);
		btn005.setOnClickListener(this);
		Button btn006 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_006);
		btn006.setOnClickListener(this);
		Button btn007 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_007);
		btn007.setOnClickListener(this);
		Button btn008 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_008);
		btn008.setOnClickListener(this);
		Button btn009 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_009);
		btn009.setOnClickListener(this);
		ImageButton btn010 = (ImageButton) mLinearLayout.findViewById(R.id.qs_number_keyboard_010);
		btn010.setOnClickListener(this);
		Button btn020 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_020);
		btn020.setOnClickListener(this);
		Button btn030 = (Button) mLinearLayout.findViewById(R.id.qs_number_keyboard_030);
		btn030.setOnClickListener(this);
		return mLinearLayout;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
        VdsAgent.onClick(this, v);
		String keyboard = null;
		// Close is handled first: it hides the popup through TPopupUtil.hideAtLocation even when
		// no listener is set, then reports the hide and stops.
		if (v.getId() == R.id.qs_number_keyboard_close) {
			TPopupUtil.hideAtLocation();
			if (listener != null) {
				listener.onKeyboardHideAction();
			}
			return;
		}
		// Buttons 000 to 009 map to "0" to "9", 010 sends the word "back" and 030 sends "."; the
		// listener decides how each key changes the text.
		if (v.getId() == R.id.qs_number_keyboard_000) {
			keyboard = "0";
		} else if (v.getId() == R.id.qs_number_keyboard_001) {
			keyboard = "1";
		} else if (v.getId() == R.id.qs_number_keyboard_002) {
			keyboard = "2";
		} else if (v.getId() == R.id.qs_number_keyboard_003) {
			keyboard = "3";
		} else if (v.getId() == R.id.qs_number_keyboard_004) {
			keyboard = "4";
		} else if (v.getId() == R.id.qs_number_keyboard_005) {
			keyboard = "5";
		} else if (v.getId() == R.id.qs_number_keyboard_006) {
			keyboard = "6";
		} else if (v.getId() == R.id.qs_number_keyboard_007) {
			keyboard = "7";
		} else if (v.getId() == R.id.qs_number_keyboard_008) {
			keyboard = "8";
		} else if (v.getId() == R.id.qs_number_keyboard_009) {
			keyboard = "9";
		} else if (v.getId() == R.id.qs_number_keyboard_010) {
			keyboard = "back";
		} else if (v.getId() == R.id.qs_number_keyboard_020) {
			// The 020 button confirms: it calls onKeyboardOKAction and returns without sending a
			// key.
			if (listener != null) {
				listener.onKeyboardOKAction();
			}
			return;
		} else if (v.getId() == R.id.qs_number_keyboard_030) {
			keyboard = ".";
		}
		// An id matched by no branch leaves keyboard null, and that null is still passed to the
		// listener.
		if (listener != null) {
			listener.onKeyboardAction(keyboard, editText);
		}
	}

	/**
	 * onKeyboardAction receives one key string per press, together with the EditText given to
	 * setEditText.
	 */
	public interface OnKeyboardActionListener {
		public void onKeyboardAction(String keyboard, EditText editText);

		public void onKeyboardHideAction();

		public void onKeyboardOKAction();
	}
}
