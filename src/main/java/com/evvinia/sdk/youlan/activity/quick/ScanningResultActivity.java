/*
 * Shows the text passed in the launching intent's "result" extra, with a scan-result title unless
 * the static isDJS flag was set beforehand.
 */
package com.evvinia.sdk.youlan.activity.quick;

import android.os.Bundle;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;

public class ScanningResultActivity extends BaseActivity {

	public static boolean isDJS = false;     // 为true时标题显示“项目说明”,使用一次后复位

	private String result = null;
	private TextView result_tv = null;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_scanning_result, 3);
	}

	@Override
	public void init() {
		if (isDJS) {
			getTitlebarView().setTitle("项目说明");
			isDJS = false;
		}else {
			getTitlebarView().setTitle("扫描结果");
		}


		// With no extras or no "result" key, result stays null and the TextView is given null,
		// which it shows as empty text.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			result = bundle.getString("result");
		}
		result_tv = (TextView) findViewById(R.id.scanning_result_tv);
		result_tv.setText(result);
	}
}
