package com.renmezo.youlan.mvp.task;

/**
 * Package-private marker carrying SUCCESS and FAIL; it declares no methods.
 */
interface SuperTask<SUCCESS, FAIL>
{
	/**
	 * 扩展两个范型参数，不需要时请不要使用此接口，建议使用简单接口{@link Task}
	 * @param <SUCCESS> 定义Taks成功后参数的范型
	 * @param <FAIL> 定义Taks失败后参数的范型 
	 */

}
