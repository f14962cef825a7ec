/*
 * Parses an order detail JSON object into public fields. It builds one FKXX entry for each payment
 * record and adds up the net amount paid and the total discount. JYJD progress texts are copied
 * only when that nested object exists. Three lookups turn the TZZT status code into an icon
 * resource, a status name and an account section label.
 */
package com.evvinia.sdk.youlan.adapter.bean;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillCountDetailVo {
	public String DDBH = "";//订单编号
	public String SHDD = "";//收货地址
	public String DDMC = "";//订单名称
	public String HYMC = "";//行业名称
	public String YHBH = "";//用户编号
	public long   DDJE = 0;//订单金额
	/**
	 * A value of -1 means no payment entries were parsed. It becomes 0 only when a non-empty FKXX
	 * array is present.
	 */
	public long total = -1;//实付金额
	public long discount = 0;//优惠金额
	public String DDZT = "";//订单状态
	public String SBYY = "";//失败原因
	public String DDLY = "";//订单来源
	public String DDLX = "";//订单类型
	public String YWLX = "";//业务类型
	public String YWZL = "";//业务种类
	public String SPMC = "";//商品名称
	public String DFHY = "";//对方行业编号
	public String DFMC = "";//对方名称
	public String SJHM = "";//手机号码
	public String SHBH = "";//商户编号
	public String DDMS = "";//订单描述
	public String ZFSJ = "";//支付时间
	public String SCSJ = "";//收藏时间
	public String EWMA = "";//二维码参数
	public String YHMC = "";//用户名称
	public String CZHM = "";//充值号码
	public String KAHM = "";//卡号
	public String KHMC = "";//客户名称
	public String SHMC = "";//商户名称
	public String KALX = "";//卡类型 1：借记卡 2：准贷记卡 3：信用卡
	public String JFDW = "";//缴费单位
	public String JBHA = "";//经办会计
	public String JYBZ = "";//交易备注
	public String CJF_DDXQ = "";//详情
	public String CJF_TZDZ = "";//借条
	/**
	 * Stays null if the constructor got a null object. Otherwise it is a list, possibly empty.
	 */
	public List<FKXX>  FKXX = null; //付款信息
	public String FKCG = "";     //付款操作
	public String JYCLZ = "";    //正在处理
	public String JYCG = "";     //交易成功

	public String FKCG_WA = "";     //付款操作  无账户
	public String JYCLZ_WA = "";    //正在处理  无账户
	public String JYCG_WA = "";     //交易成功  无账户

	
	public String TZZT = "";//投资状态
	public String SBZT = "";//失败状态 0: 正常  1: 投资失败


	/**
	 * The payment list is created as a raw ArrayList, and the annotation suppresses the unchecked
	 * warning this causes.
	 */
	@SuppressWarnings("unchecked")
	public BillCountDetailVo(JSONObject val){
		if(!StringUtil.isNull(val)){
			DDBH = val.optString("DDBH");
			SHDD = val.optString("SHDD");
			DDMC = val.optString("DDMC");
			HYMC = val.optString("HYMC");
			YHBH = val.optString("YHBH");
			DDJE = val.optLong("DDJE");
			DDZT = val.optString("DDZT");
			SBYY = val.optString("SBYY");
			DDLY = val.optString("DDLY");
			DDLX = val.optString("DDLX");
			YWLX = val.optString("YWLX");
			YWZL = val.optString("YWZL");
			SPMC = val.optString("SPMC");
			DFHY = val.optString("DFHY");
			DFMC = val.optString("DFMC");
			SJHM = val.optString("SJHM");
			SHBH = val.optString("SHBH");
			DDMS = val.optString("DDMS");
			ZFSJ = val.optString("ZFSJ");
			SCSJ = val.optString("SCSJ");
			EWMA = val.optString("EWMA");
			YHMC = val.optString("YHMC");
			CZHM = val.optString("CZHM");
			KAHM = val.optString("KAHM");
			KHMC = val.optString("KHMC");
			SHMC = val.optString("SHMC");
			KALX = val.optString("KALX");
			JFDW = val.optString("JFDW");
			JBHA = val.optString("JBHA");
			JYBZ = val.optString("JYBZ");
			CJF_DDXQ = val.optString("CJF_DDXQ");
			CJF_TZDZ = val.optString("CJF_TZDZ");
			FKXX = new ArrayList();
			JSONArray res = val.optJSONArray("FKXX");
			// A missing or empty FKXX array leaves total at -1 and discount at 0.
			if (!StringUtil.isNull(res) && res.length() > 0){
				total = 0;
				for (int i = 0; i < res.length(); i++) {
					// An element that is not an object still produces an FKXX entry, whose amounts
					// all stay 0.
					FKXX fkxx = new FKXX(res.optJSONObject(i));
					FKXX.add(fkxx);
					// Each entry adds its paid amount minus its discount to total and its discount
					// to discount. For example, entries of 1000 with 100 off and 500 with 0 off
					// give a total of 1400 and a discount of 100.
					total += fkxx.ZFJE - fkxx.YHJE;
					discount += fkxx.YHJE;
				}
			}
			JSONObject JYJD = val.optJSONObject("JYJD");
			// Without JYJD, all six progress texts stay empty.
			if (!StringUtil.isNull(JYJD)){
				FKCG = JYJD.optString("FKCG");
				JYCLZ = JYJD.optString("JYCLZ");
				JYCG = JYJD.optString("JYCG");

				FKCG_WA = JYJD.optString("FKCG_WA");
				JYCLZ_WA = JYJD.optString("JYCLZ_WA");
				JYCG_WA = JYJD.optString("JYCG_WA");
			}
			TZZT = val.optString("TZZT");
			SBZT = val.optString("SBZT");
		}
	}

	/**
	 * Code 0 maps to the pending icon, 1 and 5 to processed, 2, 4, 6 and 8 to success, and 3 and 7
	 * to failure. Any other code returns 0, which is not a drawable resource.
	 */
	public int getTradStatusIcon() {
		int res = 0;
		if("0".equals(TZZT)){
			res = R.drawable.com_icon_pendingpayments;
		}else if("1".equals(TZZT)){
			res = R.drawable.com_icon_processed;
		}else if("2".equals(TZZT)){
			res = R.drawable.com_icon_succ;
		}else if("3".equals(TZZT)){
			res = R.drawable.com_icon_failure;
		}else if("4".equals(TZZT)){
			res = R.drawable.com_icon_succ;
		}else if("5".equals(TZZT)){
			res = R.drawable.com_icon_processed;
		}else if("6".equals(TZZT)){
			res = R.drawable.com_icon_succ;
		}else if("7".equals(TZZT)){
			res = R.drawable.com_icon_failure;
		}else if("8".equals(TZZT)){
			res = R.drawable.com_icon_succ;
		}
		return res;
	}

	/**
	 * Codes 3 and 7 become 投资失败 only when YWZL is "0812" and SBZT is "1"; otherwise they become
	 * 交易失败. Codes 1 and 5 give 交易处理中 here, while the static variant below gives 处理中. Unknown codes
	 * give an empty string.
	 */
	public String getTradStatusName() {
		String name = "";
		if("0".equals(TZZT)){
			name = "待支付";
		}else if("1".equals(TZZT)){
			name = "交易处理中";
		}else if("2".equals(TZZT)){
			name = "交易成功";
		}else if("3".equals(TZZT)) {
			if ("0812".equals(YWZL) && "1".equals(SBZT)) {
				name = "投资失败";
			} else {
				name = "交易失败";
			}
		}else if("4".equals(TZZT)){
			name = "交易成功";
		}else if("5".equals(TZZT)){
			name = "交易处理中";
		}else if("6".equals(TZZT)){
			name = "交易成功";
		}else if("7".equals(TZZT)) {
			if ("0812".equals(YWZL) && "1".equals(SBZT)) {
				name = "投资失败";
			} else {
				name = "交易失败";
			}
		}else if("8".equals(TZZT)){
			name = "交易成功";
		}
		return name;
	}

	/**
	 * Takes the same mapping inputs as parameters so it can run without an instance. It differs
	 * from the instance method only in using 处理中 for codes 1 and 5.
	 */
	public static String getTradStatusName(String TZZT,String YWZL,String SBZT){
		String name = "";
		if("0".equals(TZZT)){
			name = "待支付";
		}else if("1".equals(TZZT)){
			name = "处理中";
		}else if("2".equals(TZZT)){
			name = "交易成功";
		}else if("3".equals(TZZT)){
			if ("0812".equals(YWZL) && "1".equals(SBZT)){
				name = "投资失败";
			}else{
				name = "交易失败";
			}
		}else if("4".equals(TZZT)){
			name = "交易成功";
		}else if("5".equals(TZZT)){
			name = "处理中";
		}else if("6".equals(TZZT)){
			name = "交易成功";
		}else if("7".equals(TZZT)){
			if ("0812".equals(YWZL) && "1".equals(SBZT)){
				name = "投资失败";
			}else{
				name = "交易失败";
			}
		}else if("8".equals(TZZT)){
			name = "交易成功";
		}
		return name;
	}


	/**
	 * Codes 1 to 3 label the section 付款信息 and codes 4 to 8 label it 转入账户. Code 0 and unknown codes
	 * give an empty label.
	 */
	public String getPayAccountLable(){
		String lable = "";
		if("1".equals(TZZT)){
			lable = "付款信息";
		}else if("2".equals(TZZT)){
			lable = "付款信息";
		}else if("3".equals(TZZT)){
			lable = "付款信息";
		}else if("4".equals(TZZT)){
			lable = "转入账户";
		}else if("5".equals(TZZT)){
			lable = "转入账户";
		}else if("6".equals(TZZT)){
			lable = "转入账户";
		}else if("7".equals(TZZT)){
			lable = "转入账户";
		}else if("8".equals(TZZT)){
			lable = "转入账户";
		}
		return lable;
	}

	/**
	 * An inner, non-static class, so each payment entry is tied to a BillCountDetailVo instance. A
	 * null object leaves the strings empty and the amounts 0.
	 */
	public class FKXX {
		public String ZFFS = "";// 支付方式
		public String ZFMC = "";// 账户名称
		public String ZFKH = "";// 账户账号（卡号）
		public long ZFJE = 0; //支付金额
		public String KALX = "";// 卡类型
		public String YHMC = ""; //银行名称
		public long SXF = 0; //手续费
		public String YHF = ""; //优惠方
		public long YHJE = 0; //优惠金额
		public long YHHJE = 0; //优惠后金额
		public String TKZT = ""; //退款状态
		public long TKJE = 0; //退款金额
		public String GXSJ = "";// 更新时间

		public FKXX(JSONObject val){
			if(!StringUtil.isNull(val)){
				ZFFS = val.optString("ZFFS");
				ZFMC = val.optString("ZFMC");
				ZFKH = val.optString("ZFKH");
				ZFJE = val.optLong("ZFJE");
				KALX = val.optString("KALX");
				YHMC = val.optString("YHMC");
				SXF = val.optLong("SXF");
				YHF = val.optString("YHF");
				YHJE = val.optLong("YHJE");
				YHHJE = val.optLong("YHHJE");
				TKZT = val.optString("TKZT");
				TKJE = val.optLong("TKJE");
				GXSJ = val.optString("GXSJ");
			}
		}
	}
}
