/*
 * Outcome channel with one method each for success, failure and exceptions.
 */
package com.renmezo.youlan.mvp.task;

public interface ResponseSender<SUCCESS, FAIL>
{
	void sendData(SUCCESS success);
	void sendFail(FAIL fail);
	void sendError(Exception error);
}
