/*
 * Read-only set of eight job filter strings, passed through a single constructor and read back by
 * getters; there are no setters and no null handling, so a null argument comes back as null.
 */
package com.renmezo.youlan.mvp.data;

public class ChangeDataHomePage {
	private String weekSalary;//周薪
	private String jobWafre;//保障福利
	private String jobType;//全部//全职//兼职
	private String jobEdu;//学历
	private String jobSalary;//薪资
	private String jobSalaryType;//日薪面议
	private String jobSort;//智能排序时间排序
	private String jobSettlementType;//日结

	/**
	 * Argument order differs from field order: jobType, jobWafre, jobEdu, jobSettlementType,
	 * jobSalary, jobSalaryType, jobSort, then weekSalary, and a swap between two strings still
	 * compiles.
	 */
	public ChangeDataHomePage(String jobType, String jobWafre, String jobEdu, String jobSettlementType,
			String jobSalary, String jobSalaryType, String jobSort, String weekSalary) {
		this.jobType=jobType;
		this.jobWafre = jobWafre;
		this.jobEdu = jobEdu;
		this.jobSalary = jobSalary;
		this.jobSettlementType = jobSettlementType;
		this.jobSalaryType = jobSalaryType;
		this.jobSort = jobSort;
		this.weekSalary = weekSalary;
	}

	public String getJobType() {
		return jobType;
	}

	public String getJobWafre() {
		return jobWafre;
	}

	public String getJobEdu() {
		return jobEdu;
	}

	public String getJobSettlementType() {
		return jobSettlementType;
	}

	public String getJobSalary() {
		return jobSalary;
	}

	public String getJobSalaryType() {
		return jobSalaryType;
	}

	public String getJobSort() {
		return jobSort;
	}

	public String getWeekSalary() {
		return weekSalary;
	}

}
