/*
 * Turns a list of AccountsInfoVo entries into rows of a payment-method list, where each entry is
 * either a section header (vType 1) or one payment source (vType 0) whose layout depends on its
 * aType. Every row uses the same inflated layout, and getView shows or hides parts of it for the
 * entry's kind. Child views are looked up once per inflated row and kept in a ViewHolder stored as
 * the view's tag. Recycled rows are reset before each bind. Taps on the limit-detail text of the
 * 快捷支付 header are passed to the OnSubItemClickedListener set through setListener.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class PayCombinationAdapter extends BaseAdapter {

	/**
	 * The list is used as given, not copied, so later changes to it show up in the rows after the
	 * adapter is notified; it must not be null because getCount reads its size.
	 */
	private List<AccountsInfoVo> mList=null;
	private Context mContext=null;
	
	public PayCombinationAdapter(Context context, List<AccountsInfoVo> list) {
		this.mContext=context;
		this.mList=list;
	}
	
	/**
	 * Called from the limit-detail click handler without a null check, so setListener must run
	 * before a header row with that link can be tapped.
	 */
	private OnSubItemClickedListener listener;
	
	public void setListener(OnSubItemClickedListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// A row count of zero comes from an empty list; every index passed to getItem and getView
		// must be below this size.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids follow list order and are not stable when
		// entries move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder=null;
		if (convertView==null) {
			mHolder=new ViewHolder();
			// Inflated with a null parent, so any layout params on the item root are not applied
			// by this call.
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_pay_combination_pinned, null);
			
			mHolder.ll_pay_combination_title=(LinearLayout)convertView.findViewById(R.id.ll_pay_combination_title);
			mHolder.tv_pay_combination_title=(TextView)convertView.findViewById(R.id.tv_pay_combination_title);
			mHolder.tv_limit_detail=(TextView)convertView.findViewById(R.id.tv_limit_detail);
			mHolder.rl_pay_combination_detail002=(LinearLayout)convertView.findViewById(R.id.rl_pay_combination_detail002);
			mHolder.tv_pay_combination_detail002_name=(TextView)convertView.findViewById(R.id.tv_pay_combination_detail002_name);
			mHolder.tv_pay_combination_detail002_form=(TextView)convertView.findViewById(R.id.tv_pay_combination_detail002_form);
			mHolder.tv_pay_combination_detail002_num=(TextView)convertView.findViewById(R.id.tv_pay_combination_detail002_num);
			mHolder.rl_pay_combination_detail002_pay=(RelativeLayout)convertView.findViewById(R.id.rl_pay_combination_detail002_pay);
			mHolder.tv_pay_combination_detail002_pay_amount=(TextView)convertView.findViewById(R.id.tv_pay_combination_detail002_pay_amount);
			mHolder.tv_pay_combination_detail002_pay=(TextView)convertView.findViewById(R.id.tv_pay_combination_detail002_pay);
			mHolder.rl_fee_info = (RelativeLayout) convertView.findViewById(R.id.rl_fee_info);
			mHolder.tv_fee_rate = (TextView) convertView.findViewById(R.id.tv_fee_rate);
			mHolder.tv_fee_info = (TextView) convertView.findViewById(R.id.tv_fee_info);
			mHolder.tv_account_state = (TextView) convertView.findViewById(R.id.tv_account_state);
			mHolder.iv_get_amout_animotion = (ImageView) convertView.findViewById(R.id.iv_get_amout_animotion);
			mHolder.tv_acc_limit_hint = (TextView) convertView.findViewById(R.id.tv_acc_limit_hint);
			// Storing the holder in the tag lets a recycled convertView skip the findViewById
			// lookups.
			convertView.setTag(mHolder);
		} else {
			mHolder=(ViewHolder)convertView.getTag();
		}
		final AccountsInfoVo item=mList.get(position);
		// These resets come first because a recycled row may still show the spinner, fee box,
		// limit hint or a hidden pay label from the entry it showed before; each branch below only
		// turns on what it needs.
		mHolder.iv_get_amout_animotion.setVisibility(View.GONE);
		mHolder.rl_fee_info.setVisibility(View.GONE);
		mHolder.tv_acc_limit_hint.setVisibility(View.GONE);
		mHolder.tv_pay_combination_detail002_pay.setVisibility(View.VISIBLE);
		// The cast needs the spinner ImageView's drawable to be an AnimationDrawable; stopping it
		// here keeps a reused row from animating after its entry has finished loading.
		AnimationDrawable ad = (AnimationDrawable) mHolder.iv_get_amout_animotion.getDrawable();
		ad.stop();
		// Header rows show only the title block and hide the whole detail block.
		if (item.getvType()==1) {			//付款方式分类
			mHolder.ll_pay_combination_title.setVisibility(View.VISIBLE);
			mHolder.rl_pay_combination_detail002.setVisibility(View.GONE);
			mHolder.tv_pay_combination_title.setText(item.getLable());
			// Only a header whose label equals 快捷支付 shows the limit-detail link, and a new click
			// handler replaces the old one on every bind.
			if ("快捷支付".equals(item.getLable())) {
				mHolder.tv_limit_detail.setVisibility(View.VISIBLE);
				mHolder.tv_limit_detail.setOnClickListener(new View.OnClickListener() {
					
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						// Passes the tapped view on so the listener can tell which control fired.
						listener.OnSubItemClicked(v);
					}
				});
			} else {
				mHolder.tv_limit_detail.setVisibility(View.GONE);
			}
		}else if(item.getvType()==0){			//具体付款方式信息
			mHolder.ll_pay_combination_title.setVisibility(View.GONE);
			/* 付款方式类型：
			 * 1--余额信息
			 * 2--卡种信息
			 * 3--定期类总余额信息     如黄金
			 * 4--补交款
			 * 5--渠道通
			 * 6--优惠券
			 * 7--理财产品信息，余额信息显示在面板上。如理财产品、车邦宝、凯利宝
			 * 8--凯利宝信息，余额信息显示在面板上
			 * 10--卡通优惠
			 * 12--体验金
			 */
			if (1==item.getaType() || 2==item.getaType()||5==item.getaType() || 6==item.getaType() || 12==item.getaType()) {		//余额信息或卡种信息
				// Types 1, 2, 5, 6 and 12 share this layout: name plus a balance line, and no form
				// text.
				mHolder.rl_pay_combination_detail002.setVisibility(View.VISIBLE);
				mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
				mHolder.tv_pay_combination_detail002_name.setText(item.getLable());			//名称信息
				// Amount works as a state flag: 0 or more is shown, exactly -1 means still loading
				// and shows the spinner, and any other negative value prints a placeholder.
				if (item.getAmount()>=0) {			//余额大于等于0，具体显示
					// For these types the frozen part is taken off before display; for example an
					// amount of 100 with 30 frozen shows 70. Type 5 falls to the else branch and
					// shows the full amount.
					if (1 == item.getaType() || 2 == item.getaType() || 6 == item.getaType() || 12 == item.getaType()) {
						mHolder.tv_pay_combination_detail002_num.setText("余额"+MoneyFormat.formatMoney((item.getAmount()-item.getFreezeAmount())+"")
								+"元");
					} else {
						mHolder.tv_pay_combination_detail002_num.setText("余额"+MoneyFormat.formatMoney(item.getAmount()+"")
								+"元");
					}
				} else if(item.getAmount()==-1){	//余额为-1，显示加载动画
					mHolder.tv_pay_combination_detail002_num.setVisibility(View.GONE);
					mHolder.iv_get_amout_animotion.setVisibility(View.VISIBLE);
					AnimationDrawable animationDrawable = (AnimationDrawable) mHolder.iv_get_amout_animotion.getDrawable();
					animationDrawable.start();
				} else {							
					mHolder.tv_pay_combination_detail002_num.setText("余额 ---");
				}
				mHolder.tv_pay_combination_detail002_form.setVisibility(View.GONE);
				// Locked entries hide the pay and fee parts, grey the text and show a state label
				// explaining why.
				if (item.isLock()) {
					mHolder.rl_pay_combination_detail002_pay.setVisibility(View.GONE);
					mHolder.rl_fee_info.setVisibility(View.GONE);
					mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
					mHolder.tv_pay_combination_detail002_name.setTextColor(mContext.getResources().getColor(R.color.hint_gray));
					mHolder.tv_pay_combination_detail002_num.setTextColor(mContext.getResources().getColor(R.color.hint_gray));
					mHolder.tv_account_state.setVisibility(View.VISIBLE);
					// The label is picked in order: nothing left after freezing means not enough
					// balance; otherwise a type 1 entry with a non-null available limit of 0 means
					// over the payment limit; anything else is just unavailable. For example
					// amount 50 with freeze 50 gives the first case even when the limit is 0.
					if ((item.getAmount() - item.getFreezeAmount()) == 0) {
						mHolder.tv_account_state.setText("余额不足");
					} else if (item.getAvailableLimit() != null && item.getAvailableLimit() == 0 && 1 == item.getaType()) {
						mHolder.tv_account_state.setText("超出支付限额");
					} else {
						mHolder.tv_account_state.setText("不可用");
					}
				} else {
					// Unlocked rows get normal colours first; the selected branch then swaps in
					// the highlighted background.
					mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
					mHolder.tv_pay_combination_detail002_name.setTextColor(mContext.getResources().getColor(R.color.ime_text_color));
					mHolder.tv_pay_combination_detail002_num.setTextColor(mContext.getResources().getColor(R.color.text_color_hint));
					mHolder.tv_account_state.setVisibility(View.GONE);
					if (item.isSelected()) {	//选中
						mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_clicked);
						mHolder.rl_pay_combination_detail002_pay.setVisibility(View.VISIBLE);
						// The amount shown as paid is the part of the order assigned to this
						// source, not its balance.
						mHolder.tv_pay_combination_detail002_pay_amount.setText(MoneyFormat.formatMoney(item.getSelectAmount() + ""));
						// The fee box shows only for a non-null fee above zero, with the rate
						// formatted as a percentage.
						if (item.getFee() != null && item.getFee() > 0) {
							mHolder.rl_fee_info.setVisibility(View.VISIBLE);
							mHolder.tv_fee_rate.setText("手续费比例" + MoneyFormat.getPercent(item.getHandlingRate()));
							mHolder.tv_fee_info.setText("手续费" + MoneyFormat.formatMoney(item.getFee() + "") + "元");
						} else {
							mHolder.rl_fee_info.setVisibility(View.GONE);
						}
						// The daily-limit hint shows only when a day limit is set and the assigned
						// amount equals the remaining limit. For example a day limit of 5000 with
						// 1200 left and 1200 assigned shows both figures; 1000 assigned shows
						// nothing.
						if ((item.getDayLimit() != 0) && item.getAvailableLimit() != null && item.getSelectAmount().equals(item.getAvailableLimit())) {
							mHolder.tv_acc_limit_hint.setVisibility(View.VISIBLE);
							mHolder.tv_acc_limit_hint.setText("单日交易限额" + MoneyFormat.formatMoney(item.getDayLimit() + "") + "元，本日还可支付" + MoneyFormat.formatMoney(item.getAvailableLimit() + "") + "元");
						}
					} else {				//未选中
						mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
						mHolder.rl_pay_combination_detail002_pay.setVisibility(View.GONE);
						mHolder.rl_fee_info.setVisibility(View.GONE);
					}
				}
				
			}else if (4==item.getaType() || 3==item.getaType()||7==item.getaType() || 8==item.getaType()) {	//补交款或 定期类 或理财产品
				// Types 3, 4, 7 and 8 also show the form line, which carries an account tail.
				mHolder.rl_pay_combination_detail002.setVisibility(View.VISIBLE);
				mHolder.tv_pay_combination_detail002_name.setText(item.getLable());
				mHolder.tv_pay_combination_detail002_form.setVisibility(View.VISIBLE);
				if (4==item.getaType()) {	//补交款
					// Type 4 shows no balance, only the card type name and the last four digits of
					// its account number.
					mHolder.tv_pay_combination_detail002_num.setVisibility(View.GONE);
					mHolder.tv_pay_combination_detail002_form.setText(
							Constant.getCardTypeName(item.getCardType())+" ("
							+CardFormat.cardFormatTail4(item.getAccountNo())+")");
				} else if(3==item.getaType()){		//定期类
					// Type 3 subtracts the frozen amount like the first group; types 7 and 8 below
					// show the full amount with the same -1 spinner and placeholder rules.
					if (item.getAmount()>=0) {
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_num.setText("余额"+MoneyFormat.formatMoney(item.getAmount()-item.getFreezeAmount()+"")+"元");
					} else if (item.getAmount() == -1){
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.GONE);
						mHolder.iv_get_amout_animotion.setVisibility(View.VISIBLE);
						AnimationDrawable animationDrawable = (AnimationDrawable) mHolder.iv_get_amout_animotion.getDrawable();
						animationDrawable.start();
					} else {
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_num.setText("余额 ---");
					}
					mHolder.tv_pay_combination_detail002_form.setText(
							"("+CardFormat.cardFormatTail4(item.getAccountNo())+")");
				} else if (7==item.getaType()) {	//理财产品
					if (item.getAmount()>=0) {
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_num.setText("余额"+MoneyFormat.formatMoney(item.getAmount()+"")+"元");
					} else if (item.getAmount() == -1){
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.GONE);
						mHolder.iv_get_amout_animotion.setVisibility(View.VISIBLE);
						AnimationDrawable animationDrawable = (AnimationDrawable) mHolder.iv_get_amout_animotion.getDrawable();
						animationDrawable.start();
					} else {
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_num.setText("余额 ---");
					}
					mHolder.tv_pay_combination_detail002_form.setText(
							"("+CardFormat.cardFormatTail4(item.getAccountNo())+")");
				} else if (8==item.getaType()) {	//凯利宝
					if (item.getAmount()>=0) {
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_num.setText("余额"+MoneyFormat.formatMoney(item.getAmount()+"")+"元");
					} else if (item.getAmount() == -1){
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.GONE);
						mHolder.iv_get_amout_animotion.setVisibility(View.VISIBLE);
						AnimationDrawable animationDrawable = (AnimationDrawable) mHolder.iv_get_amout_animotion.getDrawable();
						animationDrawable.start();
					} else {
						mHolder.tv_pay_combination_detail002_num.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_num.setText("余额 ---");
					}
					mHolder.tv_pay_combination_detail002_form.setText(
							"("+CardFormat.cardFormatTail4(item.getAccountNo())+")");
				}
				if (item.isLock()) {
					mHolder.rl_pay_combination_detail002_pay.setVisibility(View.GONE);
					mHolder.rl_fee_info.setVisibility(View.GONE);
					mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
					mHolder.tv_pay_combination_detail002_name.setTextColor(mContext.getResources().getColor(R.color.hint_gray));
					// In this group the form line is also greyed, since it is visible here.
					mHolder.tv_pay_combination_detail002_form.setTextColor(mContext.getResources().getColor(R.color.hint_gray));
					mHolder.tv_account_state.setVisibility(View.VISIBLE);
                    // Unlike the first group, this check uses the full amount without subtracting
                    // the freeze, and type 4 always reads as unavailable.
                    if (item.getAmount() == 0 && item.getaType() != 4) {
                        mHolder.tv_account_state.setText("余额不足");
                    } else {
                        mHolder.tv_account_state.setText("不可用");
                    }
				} else {
					mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
					mHolder.tv_pay_combination_detail002_name.setTextColor(mContext.getResources().getColor(R.color.ime_text_color));
					mHolder.tv_pay_combination_detail002_form.setTextColor(mContext.getResources().getColor(R.color.ime_text_color));
					mHolder.tv_pay_combination_detail002_num.setTextColor(mContext.getResources().getColor(R.color.text_color_hint));
					mHolder.tv_account_state.setVisibility(View.GONE);
					// No fee or daily-limit details are shown for this group, even when selected.
					if (item.isSelected()) {	//选中
						mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_clicked);
						mHolder.rl_pay_combination_detail002_pay.setVisibility(View.VISIBLE);
						mHolder.tv_pay_combination_detail002_pay_amount.setText(MoneyFormat.formatMoney(item.getSelectAmount()+""));
					} else {				//未选中
						mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
						mHolder.rl_pay_combination_detail002_pay.setVisibility(View.GONE);
						mHolder.rl_fee_info.setVisibility(View.GONE);
					}
				}
			}else if (10==item.getaType()) {	//卡通优惠
				// Type 10 rows show only the name and either a state label or a paid amount, so
				// every other part is hidden here, including the pay label that the reset at the
				// top turns back on.
				mHolder.rl_pay_combination_detail002.setVisibility(View.VISIBLE);
				mHolder.tv_pay_combination_detail002_form.setVisibility(View.GONE);
				mHolder.tv_pay_combination_detail002_num.setVisibility(View.GONE);
				mHolder.tv_pay_combination_detail002_pay.setVisibility(View.GONE);
				mHolder.iv_get_amout_animotion.setVisibility(View.GONE);
				mHolder.rl_fee_info.setVisibility(View.GONE);
				mHolder.tv_acc_limit_hint.setVisibility(View.GONE);
				mHolder.tv_pay_combination_detail002_name.setText(item.getLable());
				// An empty XLH value marks the entry as not applied: plain background and the YHBT
				// text as its state. Otherwise the row looks selected and shows YHJE as the
				// amount.
				if (StringUtil.isNull(item.getXLH())) {
					mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_nor);
					mHolder.rl_pay_combination_detail002_pay.setVisibility(View.GONE);
					mHolder.tv_account_state.setVisibility(View.VISIBLE);
					mHolder.tv_account_state.setText(item.getYHBT());
				} else {
					mHolder.rl_pay_combination_detail002.setBackgroundResource(R.drawable.pay_selectbg_clicked);
					mHolder.rl_pay_combination_detail002_pay.setVisibility(View.VISIBLE);
					mHolder.tv_account_state.setVisibility(View.GONE);
					mHolder.tv_pay_combination_detail002_pay_amount.setText(MoneyFormat.formatMoney(item.getYHJE()+""));
				}
			}
		}
		// The same view is returned whether it was newly inflated or recycled.
		return convertView;
	}
	

	/**
	 * ListView Item共用，只是子项根据"类型"显示不用的部分
	 *
	 */
	class ViewHolder {
		/**
		 * Every field starts null and is filled once, when the row is inflated in getView.
		 */
		LinearLayout ll_pay_combination_title=null;				//标题
		TextView tv_pay_combination_title=null;
		TextView tv_limit_detail=null;
		LinearLayout rl_pay_combination_detail002=null;			//子项
		TextView tv_pay_combination_detail002_name=null;
		TextView tv_pay_combination_detail002_form=null;		//类型名
		TextView tv_pay_combination_detail002_num=null;
		RelativeLayout rl_pay_combination_detail002_pay=null;
		TextView tv_pay_combination_detail002_pay_amount=null;	//支付金额
		TextView tv_pay_combination_detail002_pay=null;			//”支付“
		RelativeLayout rl_fee_info = null;			// 返回手续费信息
		TextView tv_fee_rate = null;				// 手续费比例
		TextView tv_fee_info = null;				// 手续费信息
		TextView tv_account_state = null; 			// 账户状态
		/**
		 * Its drawable must be an AnimationDrawable, because getView casts it to start and stop
		 * the loading animation.
		 */
		ImageView iv_get_amout_animotion;			// 余额加载动画
		TextView tv_acc_limit_hint;					// 单日交易限额提示
	
	}
	
	/**
	 * Gets the tapped view when the limit-detail text on the 快捷支付 header is clicked.
	 */
	public interface OnSubItemClickedListener {
		void OnSubItemClicked(View view);
	}
}
