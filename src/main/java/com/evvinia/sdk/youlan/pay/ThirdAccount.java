/*
 * Static money helpers for the payment screens. They convert amounts by a rate, derive the largest
 * payable amount from a rate and a fee ratio, compute proportional fees with chosen rounding, and
 * compute transaction fees from a TransFree rule. createFeeHint describes that same rule as text.
 * Every calculation returns 0 for a non-positive amount or missing settings instead of throwing. A
 * null Long amount is unboxed on comparison and throws NullPointerException.
 */
package com.evvinia.sdk.youlan.pay;

import com.evvinia.sdk.youlan.constant.TransFree;
import com.evvinia.sdk.youlan.util.MoneyFormat;

//第三方账户支持相关的类
public class ThirdAccount {
	//根据支付金额、转换比率和费率求出最大可用金额
	public static Long calculationPinganTMax(Long PinganTFree,double feeRatePinganT,double feeRateRMB)
	{
		Long money;
		if(PinganTFree<=0)//未设置支付金额则最大为零
			money = 0L;
		else if(feeRatePinganT <= 0)//币种比率未设置
			money=0L;
		else if(feeRateRMB<0)//费率为负视为未设置
			money=0L;
		else
		{
			// Both steps truncate toward zero. For example, 1000 × 1.5 = 1500, and 1500 / 1.005 ≈
			// 1492.54 becomes 1492.
			Long momeyTemp = (long) (PinganTFree * feeRatePinganT);
			money = (long) (momeyTemp / (1 + feeRateRMB));
		}
		
		return money;
	}
	
	//按比率换算金额
	public static long calculatePinganT(Long physicalBalance,double feeRate)
	{
		long fee = 0;
		// The product is truncated. For example, 1999 × 0.5 = 999.5 returns 999.
		if(physicalBalance <= 0)
			fee = 0;
		else if(feeRate <= 0)
			fee = 0;
		else
			fee = (long)(physicalBalance * feeRate);
		
		return fee;
	}
	
	// 根据支付金额、费率、是否向上取整来计算费用
	public static Long calculationFee(Long physicalBalance, double feeRate, boolean upOrdown) {
		Long fee = 0L;
		if (physicalBalance <= 0)
			fee = 0L;
		else if (feeRate < 0)// 费率为负视为免费
			fee = 0L;
		else {
			// For example, 1001 × 0.003 = 3.003 gives 4 when rounding up and 3 when rounding down.
			double feeDouble = physicalBalance * feeRate;
			if (upOrdown)// 向上取整
				feeDouble = Math.ceil(feeDouble);
			else
				feeDouble = Math.floor(feeDouble);// 向下取整

			fee = (long) feeDouble;
		}

		return fee;
	}

	// 计算交易手续费
	public static long calculationTransFee(Long physicalBalance, TransFree fee) {
		long handlingFee = 0L; // 手续费
		if (physicalBalance <= 0)// 金额为零不计算手续费
			handlingFee = 0L;
		else if (fee == null)// 无交易费用信息
			handlingFee = 0L;
		else {
			// 1固定收取 2比率收取
			Long TRANSFEE_HANLING_TYPE_EIGEN = 1L;// 1固定收取
			Long TRANSFEE_HANLING_TYPE_RATE = 2L;// 2比率收取
			// Type 1 charges handlingEach, and type 2 charges the rate times the amount rounded
			// up. Any other type returns 0 at once and skips the min/max clamp below.
			if (TRANSFEE_HANLING_TYPE_EIGEN.equals(fee.getHandlingType()))
				handlingFee = fee.getHandlingEach();
			else if (TRANSFEE_HANLING_TYPE_RATE.equals(fee.getHandlingType())) {
				double handFeeDouble = fee.getHandlingRate() * physicalBalance;
				handlingFee = (long) Math.ceil(handFeeDouble);
			} else
				return 0L;

			// 不低于最小手续费，不高于最大手续费
			handlingFee = Math.max(handlingFee, fee.getMinFee());
			handlingFee = Math.min(handlingFee, fee.getMaxFee());

		}

		return handlingFee;
	}

	
	/**
	 * Returns "" for a null rule or for a handling type other than 1 or 2. The fixed-fee text
	 * omits the min/max bounds because the calculation above clamps only after either type.
	 */
	public static String createFeeHint(TransFree fee)
	{
		String fees = "";

		if (fee == null)
			fees = "";
		else {
			// 1固定收取 2比率收取
			Long TRANSFEE_HANLING_TYPE_EIGEN = 1L;// 1固定收取
			Long TRANSFEE_HANLING_TYPE_RATE = 2L;// 2比率收取
			if (TRANSFEE_HANLING_TYPE_EIGEN.equals(fee.getHandlingType())) {
				fees = "固定手续费" + MoneyFormat.formatMoney("" + fee.getHandlingEach()) + "元";
			} else

			if (TRANSFEE_HANLING_TYPE_RATE.equals(fee.getHandlingType())) {
				fees = "收取" + MoneyFormat.getPercent(fee.getHandlingRate()) + "手续费，最低"
						+ MoneyFormat.formatMoney("" + fee.getMinFee()) + "元，最高"
						+ MoneyFormat.formatMoney("" + fee.getMaxFee()) + "元";
			}
		}

		return fees;
	}

	public static long calculateFLTtoRMB(long physicalBalance, double feeRate)
	{
		return 0L;
	}
}
