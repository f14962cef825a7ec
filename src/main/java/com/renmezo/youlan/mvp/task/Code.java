package com.renmezo.youlan.mvp.task;

/**
 * The outcome handed to Callback.onPostExecute.
 */
public enum Code
{
	/** 服务器返回成功 */
	SUCESS, 
	/** 服务器返回错误 */
	FAIL, 
	/** 线程异常 */ 
	EXCEPTION, 
	/** 验证验证码失败 */
	VerificationCodeError, 
	/** 已取消 */
	CANCLE
}
