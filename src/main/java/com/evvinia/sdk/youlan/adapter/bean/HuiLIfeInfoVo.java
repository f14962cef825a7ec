/*
 * Carries one service entry read from a server JSON record. The one-argument constructor copies
 * sixteen keys into fields and turns the SFJR and SFXZ flag strings into booleans. The
 * three-argument constructor runs that parsing first and then adds the BKMC and SHFL values given
 * by the caller. Every field has a plain getter and setter, and the class is Serializable.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.io.Serializable;

/** 
 * 汇领生活信息VO
 */

public class HuiLIfeInfoVo implements Serializable
{
	
	private long type;//(非零正整数) 服务类型编号1=平台应用 2=消息 3=内部接口4=内部组件5=外部应用6=服务接口 
	private String name;//String 平台名称(平台显示名称) 普惠理财，基金，信用卡，金融OSS快速注册，汇找余，汇金融，账户信息，转账，本地用户注册
	private String actionUrl;//String 调用方式 0=进入模块 1=模块，功能模块 2= 链接转向3=提供接口调用，统一对外提供 
	private String logoUrl;//String 平台图片地址(平台图片地址)
	private String testHint; //String 测试提示 为空时，如果有提示信息需要提示内容
	private long status;//Int 数据状态,1=可使用  2=暂不可使用 3=体验过期
	private String functionCode;  //String 功能编码,房租，物业，住宅维修，住房汇金，水费，电费，气费，物业费，住宅维修
	private String ZGNBH;//应用功能编号，标识具体的应用功能，可以通过此值对某一功能进行打印
	private String sysid;//String 系统编号 002、008、999
	private String platformUrl;//String 平台地址
	private String service;//String 服务名称 如 account.getBinding
	private String method;//String 服务方法 如getBinding
	private String extInformation;//String 扩展信息
	private boolean SFJR;//是否金融，true，false
	private String BJRDZ;//服务调用地址，金融信息中使用
	private boolean SFXZ;//是否涉及下载
	/**
	 * BKMC and SHFL never come from the JSON. Only the three-argument constructor or their setters
	 * fill them, so otherwise they stay null.
	 */
	private String BKMC;//板块名称
	private String SHFL;//商户分类
	/**
	 * Starts false and is changed only through setShowSign; no constructor reads it from the JSON.
	 */
	private boolean isShowSign=false;//是不是显示边角签
	/**
	 * Leaves every field at its Java default: 0 for the longs, null for the strings and false for
	 * the flags. Callers then fill the object through the setters.
	 */
	public HuiLIfeInfoVo(){};
	
	public HuiLIfeInfoVo(JSONObject val)
	{
		// When StringUtil.isNull flags the input, the whole body is skipped and the object ends up
		// the same as one built by the no-argument constructor.
		if(!StringUtil.isNull(val))
		{
			// Several JSON keys differ from the field names: for example, sysid reads key JGDM and
			// extInformation reads KZCS. Renaming a field therefore does not change which key is
			// parsed.
			type=val.optLong("FWLX");
			name=val.optString("PTMC");
			actionUrl=val.optString("HDTB");
			logoUrl=val.optString("TPDZ");
			testHint=val.optString("WHWA");
			status=val.optLong("SJZT");
			functionCode=val.optString("GNBM");
			ZGNBH=val.optString("ZGNBH");
			sysid=val.optString("JGDM");
			platformUrl=val.optString("PTDZ");
			service=val.optString("FWMC");
			method=val.optString("FFMC");
			extInformation=val.optString("KZCS");
			// SFJR becomes true only for the exact string "1"; "0", "true" or any other text gives
			// false.
			SFJR = "1".equals(val.optString("SFJR"));
			BJRDZ = val.optString("BJRDZ");
			// SFXZ uses the opposite rule: anything other than the exact string "0" gives true. So
			// "1" or "2" both make SFXZ true, while the same "2" makes SFJR false.
			SFXZ= !val.optString("SFXZ").equals("0");

		}
	}
	
	/**
	 * 
	 * @param 使用库中的字段构造
	 */
	public HuiLIfeInfoVo(JSONObject val ,String SHFL, String BKMC){
		// Parses the JSON first and then stores the caller's values. Note that the parameter order
		// is SHFL before BKMC, the reverse of the field declarations.
		this(val);
		this.BKMC = BKMC;
		this.SHFL = SHFL;
	}
	
	public long getType()
	{
		return type;
	}
	
	public void setType(long type)
	{
		this.type = type;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public String getActionUrl()
	{
		return actionUrl;
	}
	
	public void setActionUrl(String actionUrl)
	{
		this.actionUrl = actionUrl;
	}
	
	public String getLogoUrl()
	{
		return logoUrl;
	}
	
	public void setLogoUrl(String logoUrl)
	{
		this.logoUrl = logoUrl;
	}
	
	public String getTestHint()
	{
		return testHint;
	}
	
	public void setTestHint(String testHint)
	{
		this.testHint = testHint;
	}
	
	public long getStatus()
	{
		return status;
	}
	
	public void setStatus(long status)
	{
		this.status = status;
	}

	public String getFunctionCode()
	{
		return functionCode;
	}

	public void setFunctionCode(String functionCode)
	{
		this.functionCode = functionCode;
	}

	public String getSysid()
	{
		return sysid;
	}

	public void setSysid(String sysid)
	{
		this.sysid = sysid;
	}

	public String getPlatformUrl()
	{
		return platformUrl;
	}

	public void setPlatformUrl(String platformUrl)
	{
		this.platformUrl = platformUrl;
	}

	public String getService()
	{
		return service;
	}

	public void setService(String service)
	{
		this.service = service;
	}

	public String getMethod()
	{
		return method;
	}

	public void setMethod(String method)
	{
		this.method = method;
	}

	public String getExtInformation()
	{
		return extInformation;
	}

	public void setExtInformation(String extInformation)
	{
		this.extInformation = extInformation;
	}

	public boolean isShowSign()
	{
		return isShowSign;
	}

	public void setShowSign(boolean isShowSign)
	{
		this.isShowSign = isShowSign;
	}

	public String getBKMC()
	{
		return BKMC;
	}

	public void setBKMC(String bKMC)
	{
		BKMC = bKMC;
	}

	public String getSHFL()
	{
		return SHFL;
	}

	public void setSHFL(String sHFL)
	{
		SHFL = sHFL;
	}

	public boolean isSFJR()
	{
		return SFJR;
	}

	public void setSFJR(boolean sFJR)
	{
		SFJR = sFJR;
	}

	public String getBJRDZ()
	{
		return BJRDZ;
	}

	public void setBJRDZ(String bJRDZ)
	{
		BJRDZ = bJRDZ;
	}
	
	public String getZGNBH()
	{
		return ZGNBH;
	}

	public void setZGNBH(String zGNBH)
	{
		ZGNBH = zGNBH;
	}


	public boolean isSFXZ() {
		return SFXZ;
	}

	public void setSFXZ(boolean sFXZ) {
		SFXZ = sFXZ;
	}
	
	
}
