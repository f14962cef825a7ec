/*
 * Builds three lists from a bill summary JSON object: income entries from SRLB, expense entries
 * from ZCLB and filter options from SXLB. addBillInfo later appends further income and expense
 * entries to the same lists but leaves the filters alone. The getters return the live lists, not
 * copies.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BillCountInfoVo implements Serializable {
	
	private List<BillCountDataVo>  incomeList = new ArrayList<BillCountDataVo>();
	
	private List<BillCountDataVo>  payList = new ArrayList<BillCountDataVo>();
	
	private List<BillSelectInfoVo>  filterCondition = new ArrayList<BillSelectInfoVo>();

	public BillCountInfoVo(JSONObject val){
		// A null object leaves all three lists empty.
		if(val != null && !"".equals(val)){
			incomeList.clear();
			payList.clear();
			filterCondition.clear();

			JSONArray income = val.optJSONArray("SRLB");
			// Each list is read only if its array key is present. A missing key leaves that list
			// empty, and the other arrays are still read.
			if(income != null){
				for(int i = 0 ; i < income.length() ; i++){
					JSONObject o = income.optJSONObject(i);
					BillCountDataVo dataVo = new BillCountDataVo(o);
					incomeList.add(dataVo);
				}
			}
			JSONArray pay = val.optJSONArray("ZCLB");
			if(pay != null){
				for(int i = 0 ; i < pay.length() ; i++){
					JSONObject o = pay.optJSONObject(i);
					BillCountDataVo dataVo = new BillCountDataVo(o);
					payList.add(dataVo);
				}
			}
			JSONArray filter = val.optJSONArray("SXLB");
			if(filter != null){
				for(int i = 0; i < filter.length(); i++){
					JSONObject o = filter.optJSONObject(i);
					BillSelectInfoVo infoVo = new BillSelectInfoVo(o);
					filterCondition.add(infoVo);
				}
			}
		}
	}
	
	public List<BillCountDataVo> getIncomeList() {
		return incomeList;
	}
	/**
	 * Replaces the list reference, so later addBillInfo calls append to the list passed in here.
	 */
	public void setIncomeList(List<BillCountDataVo> incomeList) {
		this.incomeList = incomeList;
	}
	public List<BillCountDataVo> getPayList() {
		return payList;
	}
	public void setPayList(List<BillCountDataVo> payList) {
		this.payList = payList;
	}

	public List<BillSelectInfoVo> getFilterCondition() {
		return filterCondition;
	}

	public void setFilterCondition(List<BillSelectInfoVo> filterCondition) {
		this.filterCondition = filterCondition;
	}


	/**
	 * Appends to the existing lists without clearing them, so calling it twice with the same data
	 * duplicates entries. val must not be null, because optJSONArray is called on it directly.
	 */
	public void addBillInfo(JSONObject val){
		JSONArray income = val.optJSONArray("SRLB");
		if(income != null){
			for(int i = 0 ; i < income.length() ; i++){
				JSONObject o = income.optJSONObject(i);
				BillCountDataVo dataVo = new BillCountDataVo(o);
				incomeList.add(dataVo);
			}
		}
		JSONArray pay = val.optJSONArray("ZCLB");
		if(pay != null){
			for(int i = 0 ; i < pay.length() ; i++){
				JSONObject o = pay.optJSONObject(i);
				BillCountDataVo dataVo = new BillCountDataVo(o);
				payList.add(dataVo);
			}
		}
	}

}
