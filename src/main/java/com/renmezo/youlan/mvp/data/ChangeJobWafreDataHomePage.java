/*
 * Holds one jobWafre String, set by the constructor and returned unchanged by getJobWafre.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeJobWafreDataHomePage {
	private String jobWafre;//保障福利类型

	public ChangeJobWafreDataHomePage(String jobWafre){
		this.jobWafre=jobWafre;
	}

	public String getJobWafre() {
		return jobWafre;
	}
}
