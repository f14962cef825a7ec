/*
 * Binds FinanceProductVo items to rows through CommonAdapter, which calls setConvert with a
 * CommonViewHolder and the item for each row. The product status CPZT drives the styling. Statuses
 * "1" and "2" use normal colours; "1" may show a remaining-quota bar. Status "2" shows a blue
 * badge with a sale date taken from MJKS, and "3" and "4" show a gray badge with fixed text. Any
 * other status, including null, is grayed out and gets no badge. The title, yield and copy fields
 * are written the same way for every status.
 */
package com.evvinia.sdk.youlan.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.adapter.bean.FinanceProductVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.DoubleFormat;

import java.math.RoundingMode;
import java.util.List;

public class DJSFinanceListAdapter extends CommonAdapter<FinanceProductVo> {

	/**
	 * mContext, used below for colours, is not declared here, so it comes from CommonAdapter.
	 */
	public DJSFinanceListAdapter(Context mContext, List<FinanceProductVo> mDatas, int itemLayoutId) {
		super(mContext, mDatas, itemLayoutId);
	}

	@Override
	public void setConvert(CommonViewHolder convertView, FinanceProductVo item, int position) {
		TextView tv_title_name = (TextView) convertView.findViewById(R.id.tv_title_name);
		TextView tv_body_qrsy = (TextView) convertView.findViewById(R.id.tv_body_qrsy);
		TextView tv_qrsy_per = (TextView) convertView.findViewById(R.id.tv_qrsy_per);
		TextView tv_body_qrts = (TextView) convertView.findViewById(R.id.tv_body_qrts);
		TextView tv_body_name = (TextView) convertView.findViewById(R.id.tv_body_name);
		TextView tv_body_tag = (TextView) convertView.findViewById(R.id.tv_body_tag);
		ImageView iv_state = (ImageView) convertView.findViewById(R.id.iv_state);
		TextView tv_state = (TextView) convertView.findViewById(R.id.tv_state);
		LinearLayout ll_surplus_fund = (LinearLayout) convertView.findViewById(R.id.ll_surplus_fund);
		ProgressBar pb_surplus_fund = (ProgressBar) convertView.findViewById(R.id.pb_surplus_fund);
		TextView tv_surplus_fund = (TextView) convertView.findViewById(R.id.tv_surplus_fund);
		// The quota bar and the state badge are hidden first, so each status branch only turns on
		// what it needs. Without this, a reused row would keep the previous product's bar or
		// badge.
		ll_surplus_fund.setVisibility(View.GONE);// 剩余额度
		iv_state.setVisibility(View.GONE);
		tv_state.setVisibility(View.GONE);
		FinanceProductVo finance = item;
		// equals is called on the literals, so a null CPZT falls into the grayed branch instead of
		// throwing.
		if (("1").equals(finance.getCPZT()) || ("2").equals(finance.getCPZT())) {// 销售中or即将销售
			tv_title_name.setTextColor(ContextCompat.getColor(mContext, R.color.ime_text_color));
			tv_body_qrsy.setTextColor(ContextCompat.getColor(mContext, R.color.red));
			tv_qrsy_per.setTextColor(ContextCompat.getColor(mContext, R.color.red));
			tv_body_name.setTextColor(ContextCompat.getColor(mContext, R.color.ime_text_color));
			tv_body_tag.setTextColor(ContextCompat.getColor(mContext, R.color.ime_text_color));
			tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.ime_text_color0));
		} else {// 其他状态都需要置灰
			tv_title_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_hint));
			tv_body_qrsy.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_hint));
			tv_qrsy_per.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_hint));
			tv_body_name.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_hint));
			tv_body_tag.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_hint));
			tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_hint));
		}

		if ("1".equals(finance.getCPZT())) {// 销售中
			// The bar shows only when ZED is positive and not below SYED. Its max is ZED, and its
			// progress is the sold part, ZED minus SYED. For example, ZED 10000 and SYED 2500 give
			// progress 7500, and the label computes 2500*100/10000 = 25 percent remaining.
			if (finance.getZED() > 0 && finance.getZED() >= finance.getSYED()) {// 有剩余额度时显示进度
				ll_surplus_fund.setVisibility(View.VISIBLE);
				// The (int) casts are needed because ProgressBar only takes int values.
				pb_surplus_fund.setMax((int) finance.getZED());
				pb_surplus_fund.setProgress((int) (finance.getZED() - finance.getSYED()));
				tv_surplus_fund.setText("剩余" + finance.getSYED() * 100 / finance.getZED() + "%");
			}
		} else if ("2".equals(finance.getCPZT())) {// 即将销售
			iv_state.setVisibility(View.VISIBLE);
			tv_state.setVisibility(View.VISIBLE);
			iv_state.setImageResource(R.drawable.hlc_pic_blue);
			if (!StringUtil.isNull(finance.getMJKS())) {// 有募集开始时间时显示开售日期
				// MJKS is parsed by its length: 8 characters use DATE_FORMAT_MODE_PC and 14 use
				// DATE_TIME_FORMAT_MODE_PC, both printed as "MM.dd". Any other length falls back
				// to the placeholder text.
				if (finance.getMJKS().length() == 8) {// 只有月日显示
					tv_state.setText(
							DateFormat.fromatDateSTS(DateFormat.DATE_FORMAT_MODE_PC, "MM.dd", finance.getMJKS()) + "开售");
				} else if (finance.getMJKS().length() == 14) {
					tv_state.setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, "MM.dd",
							finance.getMJKS()) + "开售");
				} else {
					tv_state.setText("--开售");
				}
			} else {
				tv_state.setText("--开售");
			}
		} else if ("3".equals(finance.getCPZT())) {// 已售罄
			iv_state.setVisibility(View.VISIBLE);
			tv_state.setVisibility(View.VISIBLE);
			iv_state.setImageResource(R.drawable.hlc_pic_gray);
			tv_state.setText("已  售  罄");
		} else if ("4".equals(finance.getCPZT())) {// 募集已结束
			iv_state.setVisibility(View.VISIBLE);
			tv_state.setVisibility(View.VISIBLE);
			iv_state.setImageResource(R.drawable.hlc_pic_gray);
			tv_state.setText("募集已结束");// 募集已结束
		} else {
			iv_state.setVisibility(View.GONE);
		}

		tv_title_name.setText(finance.getCPMC());// 产品名称
		// The yield SYLL is formatted by DoubleFormat with pattern "0.00", scale 2 and HALF_UP
		// rounding.
		tv_body_qrsy.setText(DoubleFormat.doubleFormat( finance.getSYLL() , "0.00", 2, RoundingMode.HALF_UP));// 收益率
		tv_body_qrts.setText(finance.getSYWA());// 收益文案
		tv_body_name.setText(finance.getCPWA());// 产品文案
		// The two tags are joined with two spaces; string concatenation writes "null" for a tag
		// the item does not have.
		tv_body_tag.setText(finance.getCPBQ1() + "  " + finance.getCPBQ2());// 产品标签
	}
}
