/*
 * Shows AccountsInfoVo accounts as rows of item_bank_card_list, each with a background and icon
 * looked up by bank code, the bank name, a card type name and a card number formatted by
 * CardFormat.cardFormatTail4. The code-to-resources table is a static map shared by all instances
 * and filled by initBackIcons, which the constructor calls before any row can be bound. A selected
 * account shows its button row, and both buttons forward to one OnClickListener with the row
 * position, so the receiver tells them apart by the View it gets. A flag on the account toggles an
 * extra icon.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardListAdapter extends BaseAdapter {
	
	/**
	 * Pairs a row background drawable with a bank icon drawable, both held as resource ids.
	 */
	static class BankIcons {
		int backgroudId;
		int iconId;
		
		public BankIcons(int bgId, int iconId){
			this.backgroudId = bgId;
			this.iconId = iconId;
		}
	}
	
	/**
	 * Receives the clicked View and the adapter position for both the limit-info and the delete
	 * buttons.
	 */
	public interface OnClickListener {
		public void onClick(View v, int position);
	}
	
	/**
	 * Null until setOnClick is called; clicks before then are dropped by the null checks in
	 * getView.
	 */
	private OnClickListener listener = null;
	
	private LayoutInflater inflater = null;
	
	private List<AccountsInfoVo> accInfos = null;
	
	/**
	 * Keyed by whole bank code strings and shared by every instance of this adapter.
	 */
	private static Map<String, BankIcons> bankIcons = new HashMap<String, BankIcons>();
	
	public BankCardListAdapter(Context ctx, List<AccountsInfoVo> accInfos){
		this.accInfos = accInfos;
		this.inflater = LayoutInflater.from(ctx);
		// Runs on every construction, but it only puts fixed values under fixed keys, so repeated
		// calls replace entries with equal ones and the map's size stays the same.
		initBackIcons();
	}
	
	public void setOnClick(OnClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return accInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return accInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class HolderView {
		public ImageView iv_bank_icon;
		public ImageView iv_xyzz_icon;
		public TextView tv_bank_name;
		public TextView tv_bank_type;
		public TextView tv_bank_no;
		public Button btn_limit_info;
		public LinearLayout ll_show_btns;
		public Button btn_delete_card;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holer = null;
		if (convertView == null) {
			holer = new HolderView();
			convertView = inflater.inflate(
					R.layout.item_bank_card_list, null);
			holer.iv_bank_icon = (ImageView) convertView.findViewById(R.id.iv_bank_icon);
			holer.iv_xyzz_icon = (ImageView) convertView.findViewById(R.id.iv_xyzz_icon);
			holer.tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
			holer.tv_bank_type = (TextView) convertView.findViewById(R.id.tv_bank_type);
			holer.tv_bank_no = (TextView) convertView.findViewById(R.id.tv_bank_no);
			holer.ll_show_btns = (LinearLayout) convertView.findViewById(R.id.ll_show_btns);
			holer.btn_limit_info = (Button) convertView.findViewById(R.id.btn_limit_info);
			holer.btn_delete_card = (Button) convertView.findViewById(R.id.btn_delete_card);
			convertView.setTag(holer);
		} else {
			holer = (HolderView) convertView.getTag();
		}
		AccountsInfoVo accInfo = accInfos.get(position);
		// Visibility is set in both branches so a recycled row that last showed a selected account
		// doesn't keep its buttons visible.
		if(accInfo.isSelected()){
			holer.ll_show_btns.setVisibility(View.VISIBLE);
		} else {
			holer.ll_show_btns.setVisibility(View.GONE);
		}
		BankIcons bankIcons = getImageRes(accInfo.getBankCode());
		// Background and icon come from the same BankIcons entry, so a code's bar colour and logo
		// always stay matched.
		convertView.setBackgroundResource(bankIcons.backgroudId);
		holer.iv_bank_icon.setImageResource(bankIcons.iconId);
		holer.tv_bank_name.setText(accInfo.getBankName());
		holer.tv_bank_type.setText(Constant.getCardTypeName(accInfo.getCardType()));
		holer.tv_bank_no.setText(CardFormat.cardFormatTail4(accInfo.getAccountNo()));
		
		// Listeners are replaced on every bind so the captured final position belongs to this row,
		// not to whichever position the recycled view showed before. VdsAgent.onClick is called
		// first, then the shared listener if one is set.
		holer.btn_limit_info.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if(listener != null){
					listener.onClick(v, position);
				}
				
			}
		});
		
		// Same callback as the limit button with the same position; only the View argument differs
		// between the two.
		holer.btn_delete_card.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if(listener != null){
					listener.onClick(v, position);
				}
			}
		});
		
		
		// 添加信用卓众图标
		if(accInfo.isSFXYK()){
			holer.iv_xyzz_icon.setVisibility(View.VISIBLE);
		} else {
			holer.iv_xyzz_icon.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * Returns the mapped pair, or a new default BankIcons with the blue bar and a fallback logo
	 * when the code was never registered; a null code also takes the fallback, since HashMap.get
	 * returns null for it.
	 */
	public static BankIcons getImageRes(String bankCode){
		BankIcons bg = bankIcons.get(bankCode);
		if(bg == null){
			bg = new BankIcons(
					R.drawable.me_bar_blue,
					R.drawable.qcertification_icon_cmblogo_unidentification);
		}
		return bg;
	}
	/**
	 * Several codes share one pair. Keys match only as whole strings: "4105840" and "04105840" are
	 * separate entries, and "0309" matches only that exact code, not longer codes that start with
	 * it.
	 */
	public static void initBackIcons() {
		bankIcons.put("01050001", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_ccbicon_blue));	//中国建设银行	
		bankIcons.put("01059999", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_ccbicon_blue));		//中国建设银行(信用卡) 
		bankIcons.put("01050000", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_ccbicon_blue));		//中国建设银行专用
		bankIcons.put("01040000", new BankIcons(R.drawable.me_bar_deepred,
				R.drawable.me_bar_bocicon_deepred));	//中国银行
		bankIcons.put("01030000", new BankIcons(R.drawable.me_bar_green,
				R.drawable.me_bar_abchinaicon_green));		//中国农业银行
		bankIcons.put("01030001", new BankIcons(R.drawable.me_bar_green,
				R.drawable.me_bar_abchinaicon_green));	//农业银行
		bankIcons.put("01020000", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar_icbcicon_red));	//中国工商银行
		bankIcons.put("01000000", new BankIcons(R.drawable.me_bar_green,
				R.drawable.me_bar_cposticon_green));	//中国邮政储蓄银行
		bankIcons.put("61000000", new BankIcons(R.drawable.me_bar_green,
				R.drawable.me_bar_cposticon_green));//　　 中国邮政银行
		bankIcons.put("03070010", new BankIcons(R.drawable.me_bar_yellow,
				R.drawable.me_bar_pinganicon_yellow));	//平安自动提现专用
		bankIcons.put("04105840", new BankIcons(R.drawable.me_bar_yellow,
				R.drawable.me_bar_pinganicon_yellow));//平安银行 		
		bankIcons.put("4105840", new BankIcons(R.drawable.me_bar_yellow,
				R.drawable.me_bar_pinganicon_yellow));//平安银行 		
		bankIcons.put("05105840", new BankIcons(R.drawable.me_bar_yellow,
				R.drawable.me_bar_pinganicon_yellow));//平安银行 
		bankIcons.put("03100000", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_spdicon_blue));// 上海浦东发展银行
		bankIcons.put("03090010", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_cibicon_blue));//兴业银行自动提现
		bankIcons.put("03090000", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_cibicon_blue));//兴业银行
		bankIcons.put("0309",
				new BankIcons(R.drawable.me_bar_blue,
						R.drawable.me_bar_cibicon_blue));// 兴业信用卡
		
		bankIcons.put("03080000", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar_cmbcicon_red));//招商银行借记卡
		bankIcons.put("03080010", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar_cmbcicon_red));//招商银行信用卡
		bankIcons.put("03060000", new BankIcons(R.drawable.me_bar_deepred,
				R.drawable.me_bar_cgbicon_deepred));// 广发银行
		bankIcons.put("03050000", new BankIcons(
				R.drawable.me_bar_green_mingsheng, R.drawable.me_bar_cmbcicon_green));//中国民生银行
		bankIcons.put("03050001", new BankIcons(
				R.drawable.me_bar_green_mingsheng,
				R.drawable.me_bar_cmbcicon_green)); //民生卡通
		bankIcons.put("03040000", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar__hxyhicon_red));//华夏银行		
		bankIcons.put("63040000", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar__hxyhicon_red));	//华夏银行(信用卡)	
		bankIcons.put("03030000", new BankIcons(R.drawable.me_bar_yellow,
				R.drawable.me_bar_cebicon_yellow));	//中国光大银行
		bankIcons.put("63030000", new BankIcons(R.drawable.me_bar_yellow,
				R.drawable.me_bar_cebicon_yellow));//中国光大银行(信用卡) 		
		bankIcons.put("03020000", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar_eciticicon_red));//中信实业银行
		bankIcons.put("63020000", new BankIcons(R.drawable.me_bar_red,
				R.drawable.me_bar_eciticicon_red));//中信实业银行(信用卡)
		bankIcons.put("03010000", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_commicon_blue));//中国交通银行
		bankIcons.put("14012900", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_srcbicon_blue));
		bankIcons.put("04010000", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_icon_boslogo_shadow));
		bankIcons.put("04012900", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_icon_boslogo_shadow));
		bankIcons.put("04012902", new BankIcons(R.drawable.me_bar_blue,
				R.drawable.me_bar_icon_boslogo_shadow));
		
		
	}
	
}
