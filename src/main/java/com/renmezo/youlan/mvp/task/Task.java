/*
 * Contract for synchronous work that returns both outcomes wrapped in one Data value, unlike
 * IAsyncTask, which pushes results through a sender.
 */
package com.renmezo.youlan.mvp.task;

public interface Task<SUCCESS, FAIL> extends SuperTask<SUCCESS, FAIL>
{
	/**
	 * 在工作的线程中执行，即不要更新UI，且没有按状态分开。进度请使用progressSender，失败和成功请包装后返回。
	 */
	public Data<SUCCESS, FAIL> execute(ProgressSender progressSender) throws Exception;

	/**
	 * 线程完毕或异常时调用，可以用于关闭有关的丝，InputStream,OutputStream等，无论执行是否成功
	 */
	public void cancle();
}
