/*
 * Holds one weekSalary String, set at construction and returned unchanged, null included.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeWeekSalaryDataHomePage {
	private String weekSalary;//周薪
	
	public ChangeWeekSalaryDataHomePage(String weekSalary){
		this.weekSalary=weekSalary;
	}


	public String getWeekSalary() {
		return weekSalary;
	}
	
}
