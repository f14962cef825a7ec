/*
 * Binds a list of DJSCardItem beans to rows of a bank-card picker. The row layout is inflated only
 * when the list supplies no view to reuse. Its views are then cached in a ViewHolder, which is
 * stored as the row's tag. Each getView call rewrites every cached view from the item at that
 * position: the bank icon, a name line with the card number's last four characters, the DBXE and
 * MRXE limits, and the current and clicked marks. The list is kept as passed, not copied.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.DJSCardItem;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.util.FontHelper;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.List;

public class DJSCardListItemAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows and to apply the font to each newly inflated row.
	 */
	private Context mContext = null;
	private List<DJSCardItem> mData;
	

	public DJSCardListItemAdapter(Context context, List<DJSCardItem> data) {
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int posion) {
		return mData.get(posion);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			convertView = mInflater.inflate(R.layout.item_djs_bind_card_list, null);
			// The font is applied only when a row is created; reused rows already carry it.
			FontHelper.applyFont(mContext,convertView, "font/scyahei.ttf");
			mHolder.tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
			mHolder.iv_bank_card_icon = (ImageView) convertView.findViewById(R.id.iv_bank_card_icon);
			mHolder.tv_bank_limit_value = (TextView) convertView.findViewById(R.id.tv_bank_limit_value);
			
			mHolder.iv_binded_mark = (ImageView) convertView.findViewById(R.id.iv_binded_mark);
			mHolder.iv_selected_mark = (ImageView) convertView.findViewById(R.id.iv_selected_mark);
			mHolder.ll_current_item = (LinearLayout) convertView.findViewById(R.id.ll_current_item);
			
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// Every view below is written on each call, because a reused row still shows the previous
		// item's values.
		DJSCardItem item = mData.get(position);
		
		//设置银行图标
				if (Constant.bankImgs.get(item.getYHID()) != null) {
					// Constant.bankImgs is keyed by YHID; any YHID with no entry gets the default
					// logo from the else branch.
					mHolder.iv_bank_card_icon.setImageResource(Constant.bankImgs.get(item.getYHID()));
				} else {
					// 设置默认图标
					mHolder.iv_bank_card_icon
							.setImageResource(R.drawable.qcertification_icon_cmblogo_unidentification);
				}
		// 银行名称+卡号
		String bankCode ="";
		// bankCode stays empty unless YHKH is longer than four characters; for example
		// "1234567890" (length 10) gives substring(6) = "7890", while a four-character number
		// yields empty parentheses.
		if(item.getYHKH().length()>4){
			 bankCode = item.getYHKH().substring(item.getYHKH().length()-4);
		}
		mHolder.tv_bank_name.setText(item.getSYMC()+"("+bankCode+")"+item.getQKMC());
		// 限额
		mHolder.tv_bank_limit_value.setText("单笔"
				+ MoneyFormat.formatMoneyLimit(item.getDBXE() + "") + "  单日"
				+ MoneyFormat.formatMoneyLimit(item.getMRXE() + ""));
		
		//是否显示绑定的标志,蒙板
		if(item.isCurrent()){
			// The current item gets the bound mark and 0.8 alpha; the else branch restores GONE
			// and full alpha so reused rows do not keep the dimming.
			mHolder.iv_binded_mark.setVisibility(View.VISIBLE);
			mHolder.ll_current_item.setAlpha(0.8f);
		}else{
			mHolder.iv_binded_mark.setVisibility(View.GONE);
			mHolder.ll_current_item.setAlpha(1.0f);
		}
		
		//选中项的标志
		if(item.isClicked()){
			// The selected mark follows isClicked, and both branches set visibility for the same
			// reuse reason.
			mHolder.iv_selected_mark.setVisibility(View.VISIBLE);
		}else{
			mHolder.iv_selected_mark.setVisibility(View.GONE);
		}
		
		return convertView;
	}
    /**
     * Holds the six views found once per inflated row so later binds skip findViewById.
     */
    class ViewHolder {
	    TextView tv_bank_name;
	    TextView tv_bank_limit_value;
	    ImageView iv_bank_card_icon;
	    ImageView iv_binded_mark;
	    ImageView iv_selected_mark;
	    LinearLayout ll_current_item;
	}

}
