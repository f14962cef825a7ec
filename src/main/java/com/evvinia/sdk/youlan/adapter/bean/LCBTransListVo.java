/*
 * Holds one transaction row parsed from JSON, including a timeline of TimeAxis steps built from
 * the TIME array. The constructor fills the string fields and KYYE, then appends one TimeAxis per
 * array element. getTransTypeName and getOrderState turn type and status codes into display
 * labels. timeAxis starts as an empty list, so it is non-null unless setTimeAxis replaces it.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class  LCBTransListVo implements Serializable
{
	private String JYLX="";  //(String 交易类型)1=转入（521），2=收益（520)，3=转出（522），4=购买产品，5=回款转入（526）
	private String JYJE="";  //(Double 交易金额)
	private String JYSJ="";  //(String 交易时间)日期格式 2015-01-01
	private String DDBH="";  //(String 订单编号)
	private String JEBZ="";  //(String  金额币种)
	private String DDZT="";  //(String 订单明细状态)
	private List<TimeAxis> timeAxis=new ArrayList<TimeAxis>();//时间轴
	private long KYYE;  //(Double 可用余额)
	
	/**
	 * If StringUtil.isNull flags the input, every string stays empty, KYYE stays 0 and timeAxis
	 * stays empty.
	 */
	public LCBTransListVo(JSONObject val)
	{
		if(!StringUtil.isNull(val))
		{
			JYLX=val.optString("JYLX");
			JYJE=val.optString("JYJE");
			JYSJ=val.optString("JYSJ");
			DDBH=val.optString("DDBH");
			JEBZ=val.optString("JEBZ");
			KYYE=val.optLong("KYYE");
			DDZT=val.optString("DDZT");
			JSONArray TIME_LST=val.optJSONArray("TIME");
			// When StringUtil.isNull flags TIME_LST, the loop is skipped and timeAxis stays empty
			// instead of failing.
			if(!StringUtil.isNull(TIME_LST))
			{
				// Steps are appended in array order, so the timeline keeps the order the JSON
				// gives.
				for(int i=0;i<TIME_LST.length();i++)
				{
					timeAxis.add(new TimeAxis(TIME_LST.optJSONObject(i)));
				}
			}
			
		}
	}
	
	/**
	 * 根据JYLX返回不同的名称
	 */
	public String getTransTypeName(String JYLX)
	{
		// Decodes its argument, not the JYLX field. For example, "2" gives 收益, while null or any
		// code outside 1 to 5 gives an empty string.
		return "1".equals(JYLX)?"转入":"2".equals(JYLX)?"收益":"3".equals(JYLX)?"转出":"4".equals(JYLX)?"购买产品":"5".equals(JYLX)?"回款转入":"";
	}
	
	/**
	 * 根据DDZT返回不同的名称
	 */
	public String getOrderState(String DDZT)
	{
		// Also decodes its argument, not the field. Code 4 has no entry, so "4" yields an empty
		// string, as do null and anything above 12.
		return "1".equals(DDZT)?"转入已受理":"2".equals(DDZT)?"转入成功":"3".equals(DDZT)?"转入失败":"5".equals(DDZT)?"转出已受理":"6".equals(DDZT)?"转出成功":
			   "7".equals(DDZT)?"转出失败":"8".equals(DDZT)?"收益":"9".equals(DDZT)?"购买已受理":"10".equals(DDZT)?"购买成功":"11".equals(DDZT)?"回款已受理":"12".equals(DDZT)?"回款成功":"";
	}

	/**
	 * TimeAxis is a non-static inner class, so each instance holds a reference to its outer
	 * LCBTransListVo and serializing a step also serializes that outer object.
	 */
	public class TimeAxis implements Serializable{
		public String SJBT="";// (String 事件标题)
		public String SJNR="";// (String 事件内容)存在多个，需要显示多值
		public boolean SFWC=false;//(String 是否完成)future 和 existing
		
		public TimeAxis(JSONObject val)
		{
			SJBT=val.optString("SJBT");
			SJNR=val.optString("SJNR");
			// SFWC is true for any value other than the exact string "0".
			SFWC = !val.optString("SFWC").equals("0");
		}
	}
	
	public String getJYLX()
	{
		return JYLX;
	}
	public void setJYLX(String jYLX)
	{
		JYLX = jYLX;
	}
	public String getJYJE()
	{
		return JYJE;
	}
	public void setJYJE(String jYJE)
	{
		JYJE = jYJE;
	}
	public String getJYSJ()
	{
		return JYSJ;
	}
	public void setJYSJ(String jYSJ)
	{
		JYSJ = jYSJ;
	}
	public String getDDBH()
	{
		return DDBH;
	}
	public void setDDBH(String dDBH)
	{
		DDBH = dDBH;
	}
	public String getJEBZ()
	{
		return JEBZ;
	}
	public void setJEBZ(String jEBZ)
	{
		JEBZ = jEBZ;
	}

	public long getKYYE() {
		return KYYE;
	}

	public void setKYYE(long kYYE) {
		KYYE = kYYE;
	}

	public String getDDZT() {
		return DDZT;
	}

	public void setDDZT(String dDZT) {
		DDZT = dDZT;
	}

	public List<TimeAxis> getTimeAxis() {
		return timeAxis;
	}

	public void setTimeAxis(List<TimeAxis> timeAxis) {
		this.timeAxis = timeAxis;
	}
	
	
}
