/*
 * Progress sink a task writes to: current and total, plus a caller-defined tag.
 */
package com.renmezo.youlan.mvp.task;

public interface ProgressSender
{
	public void send(long current, long total, Object tag);
}
