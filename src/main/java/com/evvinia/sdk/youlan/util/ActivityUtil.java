/*
 * Static helpers: a network-connected check and a lookup that picks, from a comma-separated list,
 * the first bank code registered in Constant.bankImgs.
 */
package com.evvinia.sdk.youlan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvinia.sdk.youlan.constant.Constant;

/** 常用共用方法 */
public class ActivityUtil
{
	public static boolean isNetworkAvailable(Context context)
	{
		boolean flag = false;
		// Returns false when no ConnectivityManager is available, and true as soon as any reported
		// network is CONNECTED.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null)
		{

		}
		else
		{
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info != null)
			{
				for (int i = 0; i < info.length; i++)
				{
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						flag = true;
						break;
					}
				}
			}
		}

		return flag;
	}

	public static String getBankCodeWithIcon(String rechargeList)
	{
		String bankcodes = rechargeList;
		String bankcode;
		int counter = 0;
		// Counting the commas bounds the search loop to counter + 1 passes. rechargeList must be
		// non-null here, or indexOf throws.
		while (bankcodes.indexOf(",") != -1)
		{
			counter++;
			bankcodes = bankcodes.substring(bankcodes.indexOf(",")+1);
		}
		
		//避免 连续搜索比较次数 大于 一个条数次数 防止死循环
		if(counter >0)
		{
		    	// For "A,B,C" with only B registered, counter is 2. Pass 0 rejects A, leaving
		    	// "B,C"; pass 1 finds B and returns "B". If no code matches, the loop stops once
		    	// no comma is left and returns the last code unchecked. A list without commas is
		    	// returned as given.
		    	for(int i = 0;i <=counter ;i++)
		    	{
		    		if(rechargeList == null || !rechargeList.contains(","))
			    		break;
		    		
		    		bankcode = rechargeList.substring(0, rechargeList.indexOf(","));
		    		
		    
			    	if (Constant.bankImgs.get(bankcode) != null)
				    {
			    		rechargeList = bankcode;
					    break;
				    }
				    
				    rechargeList = rechargeList.substring(rechargeList.indexOf(",") + 1);
		    	}
		}
		
		return rechargeList;
	}

}
