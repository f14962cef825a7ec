/*
 * Collects a barcode typed by hand: the keyboard opens on the entry field at start, and the button
 * closes the screen only when the field holds text, otherwise shaking the label and showing a
 * hint.
 */
package com.evvinia.sdk.youlan.activity.quick;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.common.CustomAnimation;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BarcodeActivity extends BaseActivity implements View.OnClickListener {

	private EditText evvinia_barcode_tv = null;
	private Button evvinia_barcode_btn = null;
	private TextView evvinia_barcode_v = null;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_barcode, 3);
	}

	@Override
	public void init() {
		// Unlike the pay-password screen, this one keeps the shared title bar and only sets its
		// title.
		getTitlebarView().setTitle(R.string.barcode_title);

		evvinia_barcode_tv = (EditText) findViewById(R.id.barcode_tv);

		evvinia_barcode_btn = (Button) findViewById(R.id.barcode_btn);
		evvinia_barcode_btn.setOnClickListener(this);

		evvinia_barcode_v = (TextView) findViewById(R.id.barcode_v);

		// Opening the keyboard in init puts the user straight into the entry field.
		CustomKeybord.showInput(mActivity, evvinia_barcode_tv);
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		if (view.getId() == R.id.barcode_btn) {
			// StringUtil.isNull is given the Editable itself rather than its string form.
			if (StringUtil.isNull(evvinia_barcode_tv.getText())) {
				CustomAnimation.animShake(mActivity, evvinia_barcode_v);
				showShortToast(getString(R.string.barcode_tv_hint));
			} else {
				finish();
			}
		}
	}
}
