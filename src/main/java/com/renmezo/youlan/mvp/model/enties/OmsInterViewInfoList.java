/*
 * Serializable response wrapper holding a status and message, four daily count strings, a reward
 * value and a list of OmsInterviewInfo. The count getters replace null with "0"; the other getters
 * return raw values. The count fields are public, so reading them directly bypasses the "0"
 * default.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class OmsInterViewInfoList implements Serializable {
	
	/**
	 * reward_coin: 奖励青豆数
	 * commentCount: 当天评价数
	 * entryCount: 当天入职数
	 * overCount: 当天流失数
	 */
	public String status;
	public String interviewCount;
	public String commentCount;
	public String entryCount;
	public String overCount;
	public String msg;
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getReward_coin() {
		return reward_coin;
	}

	public void setReward_coin(String reward_coin) {
		this.reward_coin = reward_coin;
	}

	/**
	 * Private, unlike the public count fields, and declared after its accessors. getReward_coin
	 * returns null when the value is absent.
	 */
	private String reward_coin;

	/**
	 * Public and returned by getData as the same list object; it is null when the response had no
	 * list.
	 */
	public List<OmsInterviewInfo> data;

	public List<OmsInterviewInfo> getData() {
		return data;
	}

	public void setData(List<OmsInterviewInfo> data) {
		this.data = data;
	}
	public String getInterviewCount() {
		// A null interviewCount reads as "0", while a non-null value, including "", is returned
		// unchanged.
		return interviewCount==null?"0":interviewCount;
	}
	public void setInterviewCount(String interviewCount) {
		this.interviewCount = interviewCount;
	}

	public String getCommentCount() {
		return commentCount==null?"0":commentCount;
	}

	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	public String getEntryCount() {
		return entryCount==null?"0":entryCount;
	}

	public void setEntryCount(String entryCount) {
		this.entryCount = entryCount;
	}

	public String getOverCount() {
		return overCount==null?"0":overCount;
	}

	public void setOverCount(String overCount) {
		this.overCount = overCount;
	}
}
