/*
 * Shows the refund details of one order. init reads the order number from the launching intent,
 * finds the views and requests the order detail. The IHttpHandler callbacks show and hide a
 * loading dialog, then fill the refund list and the total from the returned refund payments, or
 * show the error message. Tapping the underlined service-phone text opens a bottom popup that can
 * open the dialer.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.RefundDetailInfoAdapter;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.ArrayList;

/**
 * 退款详情页
 */
public class TradingParticularRefundActivity extends BaseActivity implements IHttpHandler {
	/**
	 * Taken from the "orderNo" extra in init and sent to the server as DDBH.
	 */
	private String orderNo;//订单号
	private TextView tv_sum_refund;//退款总金额
	private TextView  tv_customer_call; //客服电话
	private ListView lv_refund_details;
	private JSONObject orderDetailRefund;
	private JSONArray payInfoRefund;
	/**
	 * Backing list handed to the adapter; it is cleared and refilled from each response before the
	 * adapter is built.
	 */
	private ArrayList<JSONObject> mList = new ArrayList<JSONObject>();
	private RefundDetailInfoAdapter mAdapter;
	/**
	 * Sum of every refund entry's "tradeMoney", set in onActionCompleted.
	 */
	private Long totalRefund;
	/**
	 * Used only to size the popup from the display height.
	 */
	private WindowManager mWindowManager;
	private static final String TAG = TradingParticularRefundActivity.class.getSimpleName();

	@Override
	public void setLayout() {
		this.setContentView(R.layout.activity_refund_detail_info, 3);
	}
	
	@Override
	public void init() {
		getTitlebarView().setTitle(R.string.tv_refund_info_trading_particulars_status_txt);
		mWindowManager = (WindowManager)getContext().getSystemService(WINDOW_SERVICE);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
        	orderNo = bundle.getString("orderNo");
        }else{
        	Toast.makeText(mActivity, "传送数据为空", Toast.LENGTH_SHORT).show();
        	finish();
        }
		
		tv_sum_refund = (TextView)findViewById(R.id.tv_sum_refund);//退款总金额
		tv_customer_call = (TextView)findViewById(R.id.tv_customer_call);//客服电话
		tv_customer_call.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		tv_customer_call.getPaint().setAntiAlias(true);//抗锯齿
		lv_refund_details = (ListView)findViewById(R.id.lv_refund_details); //退款详情列表
		
		tv_customer_call.setOnClickListener(new View.OnClickListener() {  //点击显示PopWindow弹出框
			@Override
			public void onClick(View v) {
				showPopwindow();
			}

		});
		// Called last so the views the callbacks write to have already been found.
		getRefundDetails();
	}
	
	/**
	 * 获取退款详情方法
	 */
	private void getRefundDetails(){
		JSONObject params = new JSONObject();
		// YHBH carries the signed-in account id held by YouLanHomeActivity and DDBH the order
		// number; the action name is passed back to the callbacks below.
		params.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
		params.put("DDBH", orderNo);
        HttpReqs.doGetOrderDetail(mActivity, params, new HResHandlers(this, "getOrderDetail"));
	}
	
	/**
	 * Replaces mList's contents with the array's entries in their original order.
	 */
	private void initData(JSONArray payInfoRefund){
		mList.clear();
		for(int i=0;i<payInfoRefund.length();i++){
			JSONObject job = payInfoRefund.optJSONObject(i);
			mList.add(job);
		}
	}
	
	@Override
	public void onStartReq() {
		showLoadingDialog();
	}

	@Override
	public void onFinishReq() {
		dismissLoadingDialog();
	}

	@Override
	public void onActionCompleted(JSONObject reVal, String actionName) {
		// The order detail is only stored; the list and the total come from payInfoRefund alone.
		orderDetailRefund = reVal.optJSONObject("orderDetail");
		payInfoRefund = reVal.optJSONArray("payInfoRefund");
		initData(payInfoRefund);
		totalRefund = getTotalAmount(payInfoRefund,"tradeMoney");//退款总金额
		// Prefixed with "+", so entries of 100 and 250 give totalRefund 350 and show "+" followed
		// by MoneyFormat's formatting of "350".
		tv_sum_refund.setText("+"+MoneyFormat.formatMoney(totalRefund+""));
		// A new adapter is built on every completion over the just-refilled mList.
		mAdapter = new RefundDetailInfoAdapter(mActivity, mList);
		lv_refund_details.setAdapter(mAdapter);
	}

	@Override
	public void onActionFailed(JSONObject errorVal, String actionName) {
		CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));
	}
	
	@Override
	public void onActionCancel(String actionName) {
		showShortToast(getString(R.string.cancel));
	}
	
	/**
	 * Adds the long value under key str across every entry of payInfo and returns the sum; an
	 * empty array gives 0.
	 */
	private long getTotalAmount(JSONArray payInfo,String str){
		int length = payInfo.length();
		long totalAccount = 0;
        for (int i = 0; i < length; i++) {
            JSONObject obj = payInfo.optJSONObject(i);
            long singAmount =  obj.optLong(str);
            // If StringUtil reports an amount as null, the sum is reset to 0 and the loop stops,
            // so the result is 0 rather than a partial total.
            if(StringUtil.isNull(singAmount)){
            	totalAccount = 0;
                break;
            }
            totalAccount +=singAmount;
        }
        return totalAccount;
	}
	
	
    /**
     * 弹出底部拨打客服电话选择框
     */
    private void showPopwindow() {
		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.customer_call_popwindow, null);
		// Full width, and a quarter of the display height: a 1920-pixel-tall display gives a
		// 480-pixel popup.
		final PopupWindow window = new PopupWindow(view,LayoutParams.MATCH_PARENT,(int) (mWindowManager.getDefaultDisplay().getHeight() * 0.25));
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		// Restores full window opacity on every dismissal, including touches outside the popup,
		// not just the cancel button.
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
		window.update();
		window.setAnimationStyle(R.style.AnimBottom);
		//设置背景半透明
		LayoutParams params = getWindow().getAttributes();
		// Dims the activity window while the popup is shown; the dismiss listener undoes this.
		params.alpha = 0.5f;
		getWindow().setAttributes(params);
		
		View parent = findViewById(R.id.tv_customer_call);
		// The anchor view only supplies the window; the popup is placed at the bottom of the
		// screen.
		window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        Button alert_OK = (Button) view.findViewById(R.id.alert_ok_btn);
        Button alert_Cancel = (Button) view.findViewById(R.id.alert_cancel_btn);
        alert_OK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
    			// ACTION_DIAL opens the dialer with the number filled in and does not place the
    			// call; the popup stays open.
    			intent.setAction(Intent.ACTION_DIAL);
    			intent.setData(Uri.parse("tel:"+95156));
    			startActivity(intent);
				
			}
		});
        alert_Cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing also triggers the dismiss listener, which sets the same alpha.
				window.dismiss();
				//取消半透明
				LayoutParams params = getWindow().getAttributes();
				params.alpha = 1.0f;
				getWindow().setAttributes(params);
			}
		});
	}
}
