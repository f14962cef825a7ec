/*
 * Collects a six-digit password, one masked digit per box, from an in-app keyboard. initViews
 * inflates the six-box layout and keeps all six boxes, in screen order, in ets. onKeyboardAction
 * writes each key into the box the keyboard names and moves selection forward, while "back" goes
 * to clearText, which walks backwards clearing the nearest filled box. The fields selectedEt and
 * level keep the current box and the last index derived from a view id between calls. Filling the
 * sixth box or pressing OK runs doOK, which checks the boxes in order and reports success or error
 * to the listener; every keyboard call receives the activity passed to setActivity.
 */
package com.evvinia.sdk.youlan.common.password;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.fragment.KeyboardFragment;
import com.evvinia.sdk.youlan.util.FontHelper;
import com.evvinia.sdk.youlan.util.TKeyboardUtil;
import com.evvinia.sdk.youlan.util.TPopupUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于网格布局的密码输入框
 */
public class GridPasswordView extends LinearLayout implements View.OnClickListener,
		KeyboardFragment.OnKeyboardActionListener {
	/**
	 * Mask character drawn in place of every digit.
	 */
	private final String DEFAULT_TRANSFORMATION = "●";
	private LinearLayout password = null;
	private OnPasswordViewActionListener listener = null;

	private EditText password001 = null;
	private EditText password002 = null;
	private EditText password003 = null;
	private EditText password004 = null;
	private EditText password005 = null;
	private EditText password006 = null;

	private Activity mActivity = null;
	private CustomPasswordTransformationMethod transformationMethod = null;
	/**
	 * All six boxes in screen order; an index into this list is the box index that clearText,
	 * changeFocus and changeFocus0 work with.
	 */
	private List<EditText> ets = new ArrayList<EditText>();

	/**
	 * Box the keyboard currently targets; it is null until setSelected first runs, and onClick
	 * then falls back to the first box.
	 */
	private EditText selectedEt = null;

	/**
	 * Box index last derived from a view id. It is kept across calls, so an id that matches no
	 * branch reuses the previous value, and at -1 the clearText loop does not run.
	 */
	int level = -1;

	/**
	 * 默认构造函数
	 * 
	 * @param context
	 */
	public GridPasswordView(final Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * 默认构造函数
	 * 
	 * @param context
	 * @param attrs
	 */
	public GridPasswordView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	/**
	 * 默认构造函数
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public GridPasswordView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public void setListener(final OnPasswordViewActionListener listener) {
		this.listener = listener;
	}

	public void setActivity(final Activity activity) {
		mActivity = activity;
	}

	/**
	 * 输入框开始输入
	 */
	public void startInput() {
		// Always restarts at the first box; changeFocus2First calls this too.
		TKeyboardUtil.showSoftInput(mActivity, ets.get(0), this);
		setSelected(ets.get(0));
	}

	/**
	 * 清空输入框
	 */
	public void clearInput() {
		password001.setText("");
		password002.setText("");
		password003.setText("");
		password004.setText("");
		password005.setText("");
		password006.setText("");
	}
	

	/**
	 * 清空焦点
	 */
	public void clearFocus() {
		password001.clearFocus();
		password002.clearFocus();
		password003.clearFocus();
		password004.clearFocus();
		password005.clearFocus();
		password006.clearFocus();
	}

	/**
	 * 获取密码
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getPassword() throws Exception {
		String password = null;
		// Stops at the first empty box of the six, points the keyboard at it and throws, so a
		// string is returned only when every box holds text.
		if (StringUtil.isNull(password001.getText().toString())) {
			TKeyboardUtil.showSoftInput(mActivity, password001, this);
			setSelected(ets.get(0));
			throw new Exception("请输入密码");
		} else if (StringUtil.isNull(password002.getText().toString())) {
			TKeyboardUtil.showSoftInput(mActivity, password002, this);
			setSelected(ets.get(1));
			throw new Exception("请输入密码");
		} else if (StringUtil.isNull(password003.getText().toString())) {
			TKeyboardUtil.showSoftInput(mActivity, password003, this);
			setSelected(ets.get(2));
			throw new Exception("请输入密码");
		} else if (StringUtil.isNull(password004.getText().toString())) {
			TKeyboardUtil.showSoftInput(mActivity, password004, this);
			setSelected(ets.get(3));
			throw new Exception("请输入密码");
		} else if (StringUtil.isNull(password005.getText().toString())) {
			TKeyboardUtil.showSoftInput(mActivity, password005, this);
			setSelected(ets.get(4));
			throw new Exception("请输入密码");
		} else if (StringUtil.isNull(password006.getText().toString())) {
			TKeyboardUtil.showSoftInput(mActivity, password006, this);
			setSelected(ets.get(5));
			throw new Exception("请输入密码");
		}

		// Joined in screen order, first box first.
		password = password001.getText().toString()
				+ password002.getText().toString()
				+ password003.getText().toString()
				+ password004.getText().toString()
				+ password005.getText().toString()
				+ password006.getText().toString();

		return password;
	}

	// 初始化整个密码输入框
	private void initViews(final Context context) {
		this.setShowDividers(SHOW_DIVIDER_NONE);
		this.setOrientation(HORIZONTAL);

		transformationMethod = new CustomPasswordTransformationMethod(
				DEFAULT_TRANSFORMATION);

		LayoutInflater inflater = LayoutInflater.from(context);
		// With this view as root, inflate attaches the layout and returns this view itself, so the
		// boxes are looked up among this view's children.
		password = (LinearLayout) inflater.inflate(R.layout.password, this);
		FontHelper.applyFont(mActivity, password, "font/scyahei.ttf");

		password001 = (EditText) password.findViewById(R.id.password_001);
		password002 = (EditText) password.findViewById(R.id.password_002);
		password003 = (EditText) password.findViewById(R.id.password_003);
		password004 = (EditText) password.findViewById(R.id.password_004);
		password005 = (EditText) password.findViewById(R.id.password_005);
		password006 = (EditText) password.findViewById(R.id.password_006);

		// Every box shares one mask instance and has this view as its click listener.
		password001.setTransformationMethod(transformationMethod);
		password002.setTransformationMethod(transformationMethod);
		password003.setTransformationMethod(transformationMethod);
		password004.setTransformationMethod(transformationMethod);
		password005.setTransformationMethod(transformationMethod);
		password006.setTransformationMethod(transformationMethod);

		password001.setOnClickListener(this);
		password002.setOnClickListener(this);
		password003.setOnClickListener(this);
		password004.setOnClickListener(this);
		password005.setOnClickListener(this);
		password006.setOnClickListener(this);

		ets.add(password001);
		ets.add(password002);
		ets.add(password003);
		ets.add(password004);
		ets.add(password005);
		ets.add(password006);
	}

	@SuppressWarnings("nls")
	@Override
	@Instrumented
	public void onClick(View view) {
		// Reports the click to the GrowingIO agent before handling it.
		VdsAgent.onClick(this, view);
		if(selectedEt == null){
			// The tapped box is ignored: the keyboard reopens on the box already selected,
			// defaulting to the first.
			selectedEt = ets.get(0);
		}
		
		if(view.getId() == R.id.password_001){
			// A tap on the first box runs TKeyboardUtil.hideAtLocation, the same call
			// hideInputBoard makes, before the keyboard is shown again as for any other box.
			TKeyboardUtil.hideAtLocation();
		}
		
		TKeyboardUtil.showSoftInput(mActivity, selectedEt, this);
		setSelected(selectedEt);
	}

	@SuppressWarnings("nls")
	private void clearText(int viewId) {
		if (viewId == R.id.password_006)
			level = 5;
		else if (viewId == R.id.password_005)
			level = 4;
		else if (viewId == R.id.password_004)
			level = 3;
		else if (viewId == R.id.password_003)
			level = 2;
		else if (viewId == R.id.password_002)
			level = 1;
		else if (viewId == R.id.password_001)
			level = 0;

		EditText et = null;
		// Walks back from the box that had the key, clearing the nearest filled box. Example with
		// boxes 1, 2, 3, 4 and two empty boxes, back pressed on the sixth: i=5 and i=4 are empty,
		// so the keyboard moves to index 4 and then 3; i=3 holds 4 and is cleared, and since index
		// 2 holds 3 that box is selected. If the cleared box is index 0 or 1, the first box is
		// selected.
		for (int i = level; i >= 0; i--) {
			et = ets.get(i);
			if (!StringUtil.isNull(et.getText().toString())) {
				et.setText("");
				if (i - 1 <= 0) {
					EditText et1 = ets.get(0);
					TKeyboardUtil.showSoftInput(mActivity, et1, this);
					setSelected(et1);
					break;
				}
				EditText et1 = ets.get(i - 1);
				if (!StringUtil.isNull(et1.getText().toString())) {
					TKeyboardUtil.showSoftInput(mActivity, et1, this);
					setSelected(et1);
					break;
				}
			}
			// Reached when box i was empty, or was cleared with an empty box before it; at index 0
			// the first box is selected and the walk ends.
			if (i == 0) {
				EditText et1 = ets.get(0);
				TKeyboardUtil.showSoftInput(mActivity, et1, this);
				setSelected(et1);
				break;
			}
			EditText et1 = ets.get(i - 1);
			// Moves the keyboard to the previous box without selecting it; the next pass checks
			// that box.
			TKeyboardUtil.showSoftInput(mActivity, et1, this);
		}
	}

	/**
	 * Records the target, resets every empty box to the normal background and ends with the target
	 * marked focused; a filled box other than the target is not redrawn and keeps its current
	 * background.
	 */
	private void setSelected(EditText editText) {
		selectedEt = editText;

		for (int i = 0; i < ets.size(); i++) {
			EditText et = ets.get(i);
			if (StringUtil.isNull(et.getText().toString()))
				et.setBackgroundResource(R.drawable.password_edittext_normal);
			else
				editText.setBackgroundResource(R.drawable.password_edittext_focused);
		}

		editText.setBackgroundResource(R.drawable.password_edittext_focused);
	}

	private void changeFocus(int viewId) {
		// Picks the box after the one just typed into. The sixth maps to 4 like the fifth, so
		// ets.get(5) keeps the last box selected instead of passing the end of the list. Example:
		// a digit in the third box gives level 2 and selects index 3.
		if (viewId == R.id.password_006)
			level = 4;
		else if (viewId == R.id.password_005)
			level = 4;
		else if (viewId == R.id.password_004)
			level = 3;
		else if (viewId == R.id.password_003)
			level = 2;
		else if (viewId == R.id.password_002)
			level = 1;
		else if (viewId == R.id.password_001)
			level = 0;

		EditText et = ets.get(level + 1);
		TKeyboardUtil.showSoftInput(mActivity, et, this);
		setSelected(et);
	}

	private void changeFocus0(int viewId) {
		// Selects the box for the id itself, not the next one; doOK uses this to return to the
		// first empty box.
		if (viewId == R.id.password_006)
			level = 5;
		else if (viewId == R.id.password_005)
			level = 4;
		else if (viewId == R.id.password_004)
			level = 3;
		else if (viewId == R.id.password_003)
			level = 2;
		else if (viewId == R.id.password_002)
			level = 1;
		else if (viewId == R.id.password_001)
			level = 0;

		EditText et = ets.get(level);
		TKeyboardUtil.showSoftInput(mActivity, et, this);
		setSelected(et);
	}
	/**
	 * Public entry that moves the keyboard back to the first box through startInput.
	 */
	public void changeFocus2First() {
		startInput();
	}
	
	/**
	 * Lets a caller run TKeyboardUtil.hideAtLocation without going through a box.
	 */
	public void hideInputBoard() {
		TKeyboardUtil.hideAtLocation();
	}

	/**
	 * Hiding the keyboard changes nothing here; digits and selection are kept.
	 */
	@Override
	public void onKeyboardHideAction() {
	}

	@SuppressWarnings("nls")
	@Override
	public void onKeyboardAction(String keyboard, EditText editText) {
		// The "." key is ignored and never written into a box.
		if (".".equals(keyboard))
			return;

		int viewId = editText.getId();

		if ("back".equals(keyboard)) {
			clearText(viewId);
			return;
		} else {
			// setText replaces the box's content, so a box holds only the last key pressed on it.
			editText.setText(keyboard);

			changeFocus(viewId);
			
			// Typing into the sixth box ends the entry and runs the same check as the OK key.
			if (viewId == R.id.password_006){
				doOK();
			}
			return;
		}
	}

	@Override
	public void onKeyboardOKAction() {
		doOK();
	}

	private void doOK() {
		// Checks the boxes first to last; the first empty one gets the keyboard back, the listener
		// hears an error, and no later box is checked.
		if (StringUtil.isNull(password001.getText().toString())) {
			changeFocus0(R.id.password_001);
			if (listener != null)
				listener.onPasswordErrorAction();
			return;
		}

		if (StringUtil.isNull(password002.getText().toString())) {
			changeFocus0(R.id.password_002);
			if (listener != null)
				listener.onPasswordErrorAction();
			return;
		}

		if (StringUtil.isNull(password003.getText().toString())) {
			changeFocus0(R.id.password_003);
			if (listener != null)
				listener.onPasswordErrorAction();
			return;
		}

		if (StringUtil.isNull(password004.getText().toString())) {
			changeFocus0(R.id.password_004);
			if (listener != null)
				listener.onPasswordErrorAction();
			return;
		}

		if (StringUtil.isNull(password005.getText().toString())) {
			changeFocus0(R.id.password_005);
			if (listener != null)
				listener.onPasswordErrorAction();
			return;
		}

		if (StringUtil.isNull(password006.getText().toString())) {
			changeFocus0(R.id.password_006);
			if (listener != null)
				listener.onPasswordErrorAction();
			return;
		}

		// All six boxes are filled: the popup is hidden before the listener is told, and a null
		// listener is skipped.
		TPopupUtil.hideAtLocation();
		if (listener != null)
			listener.onPasswordOKAction();
	}

	/**
	 * 监听事件
	 */
	public interface OnPasswordViewActionListener {
		/**
		 * Receives the result of doOK: OK when every box is filled, error when one is empty.
		 */
		void onPasswordOKAction();

		void onPasswordErrorAction();
	}
}
