/*
 * Throttles clicks: onClick passes a click on to the subclass's doOnClick only when more than
 * interval milliseconds have passed since the last click passed on, 1000 by default.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.ui;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 防重复点击监听 该类不需要进行混淆
 *
 */
public abstract class DelayedOnClickListener implements View.OnClickListener {

	/**
	 * 监听间隔时间 1000ms
	 */
	private int interval;

	/**
	 * 上次监听时间
	 */
	private long lastClickTime;

	public DelayedOnClickListener() {
		this(1000);
	}

	/**
	 * @param interval
	 *            设置监听时间间隔（毫秒）
	 */
	public DelayedOnClickListener(int interval) {
		setInterval(interval);
	}

	@Override
	@Instrumented
	public void onClick(final View v) {
		VdsAgent.onClick(this, v);
		long currentTime = System.currentTimeMillis();
		// The comparison is strict. With 1000 ms, a click 800 ms after the last passed-on one is
		// dropped and does not restart the window, and a click 1200 ms after it passes.
		if (currentTime - lastClickTime > interval) {
			this.doOnClick(v);
			lastClickTime = currentTime;
		}
	}

	public abstract void doOnClick(View v);

	/**
	 * 设置监听间隔时间
	 */
	public void setInterval(int interval) {
		if (interval < 0) {
			throw new IllegalArgumentException("The interval time must be more than 0 !");
		}
		this.interval = interval;
	}
}
