/*
 * Asynchronous variant of Task: results arrive later through the ResponseSender, and the returned
 * RequestHandle refers to the started request.
 */
package com.renmezo.youlan.mvp.task;

import com.renmezo.youlan.mvp.RequestHandle;

public interface IAsyncTask<SUCCESS, FAIL> extends SuperTask<SUCCESS, FAIL>
{
	/**
	 * 你需要做的是发送http的任务,调用responseSender发送结果
	 */
	public RequestHandle execute(ResponseSender<SUCCESS, FAIL> responseSender, ProgressSender progressSender) throws Exception;
}
