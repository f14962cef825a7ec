package com.renmezo.youlan.mvp.task;

/**
 * Task hooks: start, progress updates, and a final Code with the result.
 */
public interface Callback<SUCCESS, FAIL>
{
	/**
	 * 线程开始执行
	 */
	void onPreExecute();

	/**
	 * 有进度更新时调用此方法
	 */
	void onProgressUpdate(int percent, long current, long total,
						  Object tag);

	/**
	 * 线程执行完毕 状态code<br>
	 * 0 ：返回SUCCESS <br>
	 * 1 ：返回FAIL<br>
	 * 2：返回异常<br>
	 */
	void onPostExecute(Code code, Exception e, SUCCESS success, FAIL fail);
}
