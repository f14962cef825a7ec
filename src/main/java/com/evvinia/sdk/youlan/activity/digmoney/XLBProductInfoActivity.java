/*
 * Shows a product's total and latest income and a line chart that switches between seven-day
 * annualized yield and income per ten thousand units. init reads the intent extras written by
 * startActivity, then initData parses the "product" JSON into label arrays, point lists and padded
 * Y ranges for both series and draws the yield series first. The two buttons redraw the chart from
 * the stored series through initLineChart. Tapping a point fills the popup that initPopuWin builds
 * once, so that popup and its two text views must exist before the first tap.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONArray;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.chart.LineChart;
import com.evvinia.sdk.youlan.chart.data.Entry;
import com.evvinia.sdk.youlan.chart.data.LineData;
import com.evvinia.sdk.youlan.chart.data.LineDataSet;
import com.evvinia.sdk.youlan.chart.inteface.OnChartValueSelectedListener;
import com.evvinia.sdk.youlan.chart.utils.XLabels;
import com.evvinia.sdk.youlan.chart.utils.YLabels;
import com.evvinia.sdk.youlan.util.DoubleFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Each series keeps its X labels, point list and Y bounds in fields, so switching tabs only
 * redraws the chart and never parses again.
 */
public class XLBProductInfoActivity extends BaseActivity implements View.OnClickListener
{
	
	private TextView tv_zje;
	private TextView tv_zrsy;										/** 昨日收益*/
	private TextView tv_zrsy_text;									/** 昨日收益字样*/
	private Button btn_qr;											/** 七日年化*/
	private Button btn_wf;											/** 万份单位*/
	private View v_left_line;										/** 左侧横线*/
	private View v_right_line;										/** 右侧横线*/
	private LineChart lc_data_chart;								/** 线型图控件*/
	
	private String ZRSY;											/** 昨日收益*/
	/** 七日年化图*/
	private float qrsyYMin = 10.0f;
	private float qrsyYMax = 0f;
	private String[] qrsyX = new String[7];				/** 七日年化X轴为一周七天*/
	private ArrayList<Entry> qrsyY = new ArrayList<Entry>();		/** 七日年化七条数据的浮点值*/
	
	/** 万份收益*/
	private float wfsyYMin = 3.0f;
	private float wfsyYMax = 0f;
	private String[] wfsyX = new String[7];;						/** 万份收益X轴为一周七天*/
	private ArrayList<Entry> wfsyY = new ArrayList<Entry>();		/** 万份收益七条数据的浮点数*/
	
	private String mFrom = "";
	
	private PopupWindow mPopuWin = null;
	TextView time,syl;
	private Rect mChartRect = new Rect();
	
	@Override
	public void init()
	{
		tv_zje = (TextView) findViewById(R.id.tv_zje);
		tv_zrsy = (TextView) findViewById(R.id.tv_zrsy);
		tv_zrsy_text = (TextView) findViewById(R.id.tv_zrsy_text);
		btn_qr = (Button) findViewById(R.id.btn_qr);
		btn_wf = (Button) findViewById(R.id.btn_wf);
		v_left_line = findViewById(R.id.v_left_line);
		v_right_line = findViewById(R.id.v_right_line);
		lc_data_chart = (LineChart) findViewById(R.id.lc_data_chart);
		
		btn_qr.setOnClickListener(this);
		btn_wf.setOnClickListener(this);
		// With no extras the activity finishes and skips the rest of the setup, so the popup is
		// never created.
		if (getIntent().getExtras() == null)
		{
			finish();
		}else {
			
			getTitlebarView().setTitle(getIntent().getStringExtra("title"));
			mFrom = getIntent().getStringExtra("from");
			/**昨日收益跳收益界面判断，从LCB、BYB页面进入时不跳昨日收益*/
			if(LCBFinanceInfoActivity.class.getSimpleName().equals(mFrom)|| BYBProductDetailActivity.class.getSimpleName().equals(mFrom) )
			{
				tv_zrsy_text.setText("最新收益（元）");
			}else {
				tv_zrsy.setOnClickListener(this);
				tv_zrsy_text.setOnClickListener(this);
			}
			ZRSY = getIntent().getStringExtra("ZRSY");
			initData(getIntent().getStringExtra("ZSY"), ZRSY,
					getIntent().getStringExtra("product"));
			// The popup is built after initData has drawn the chart. This is safe because the
			// chart listener only reads time, syl and mPopuWin when a point is tapped.
			initPopuWin();
		}
	}
	
	/**
     * 加载Content内容
     */
	@Override
	public void setLayout()
	{
		setContentView(R.layout.activity_xzb_product_info, 3);
	}

	@Override
	@Instrumented
	public void onClick(View v)
	{
		// Hands the click to the GrowingIO agent before this screen's own handling.
		VdsAgent.onClick(this, v);
		int id = v.getId();
		if (id == R.id.btn_qr)//点击七日年化按钮
		{
			mPopuWin.dismiss();
			// The selected button gets the active text colour and its underline, and the other
			// button is dimmed. The chart is then redrawn from that button's stored series.
			btn_qr.setTextColor(getResources().getColor(R.color.ime_text_color0));
			btn_wf.setTextColor(getResources().getColor(R.color.alert_line_color));
			v_left_line.setBackgroundResource(R.color.global_title_bg);
			v_right_line.setBackgroundResource(R.color.bill_icon_nodata_bg);
			initLineChart(qrsyX , qrsyY , qrsyYMin , qrsyYMax);
		}
		else if (id == R.id.btn_wf)//点击万份单位按钮
		{
			mPopuWin.dismiss();
			btn_qr.setTextColor(getResources().getColor(R.color.alert_line_color));
			btn_wf.setTextColor(getResources().getColor(R.color.ime_text_color0));
			v_left_line.setBackgroundResource(R.color.bill_icon_nodata_bg);
			v_right_line.setBackgroundResource(R.color.global_title_bg);
			initLineChart(wfsyX , wfsyY , wfsyYMin , wfsyYMax );
		}
		else if (id == R.id.tv_zrsy || id == R.id.tv_zrsy_text)//点击昨日收益
		{
			XLBYesterdayIncomeActivity.startActivity(mActivity);
		}
	}
	
	/**
	 * 接口数据赋值
	 * @param ZSY		总收益
	 * @param ZRSY		昨日收益
	 * @param product	七日年化，万份收益历史数据
	 */
	private void initData(String ZSY , String ZRSY , String product)
	{
		// Both text fields are set before the JSON is parsed, so they still show values when
		// "product" is empty or malformed.
		tv_zje.setText(MoneyFormat.formatMoney(ZSY));
		tv_zrsy.setText(MoneyFormat.formatMoney(ZRSY));
		if(!StringUtil.isNull(product))
		{
			JSONObject data;
			try
			{
				// Malformed JSON returns at once, which leaves the chart empty and both buttons
				// with their layout text.
				data = new JSONObject(product);
			} catch (Exception e)
			{
				return ;
			}
			JSONArray wfsyAry = data.optJSONArray("WFSY");// 后台返回的万份收益数组
			JSONArray qrsyAry = data.optJSONArray("QTSYL");// 后台返回的七日年化数组
			JSONObject zwObj;// 最新一条记录
			
			// The series lists are only appended to, never cleared, so initData is expected to run
			// once per activity.
			if (!StringUtil.isNull(wfsyAry) && wfsyAry.length() > 0 ) {
				zwObj = wfsyAry.optJSONObject(wfsyAry.length()-1);
				if(!StringUtil.isNull(zwObj))
				{
					// The newest record's JZFE is divided by 100 and rounded half-up to four
					// places. For example, 123.4 becomes 1.2340.
					btn_wf.setText("万份收益（元）\n"+DoubleFormat.doubleFormat(
							zwObj.optDouble("JZFE", 0)/100, "0.0000", 4, RoundingMode.HALF_UP));
				}
				wfsyX = new String[Math.max(wfsyX.length, wfsyAry.length())];
				for (int i = 0; i < wfsyAry.length(); i++) {
					JSONObject obj = wfsyAry.optJSONObject(i);
					String wfsyX_str = obj.optString("SYRQ");
					// An eight-character date in yyyyMMdd form is cut to characters 4–5 and 6–7
					// joined by a dash, giving MM-dd. Labels of any other length are kept
					// unchanged.
					if(!StringUtil.isNull(wfsyX_str) && 8 == wfsyX_str.length() )
					{
						wfsyX_str = wfsyX_str.substring(4, 6) + "-" + wfsyX_str.substring(6, 8);
					}
					// wfsyX holds at least seven labels and grows to fit more records. With fewer
					// records, the remaining labels stay null.
					wfsyX[i]=wfsyX_str;
					// JZFE is passed through formatMoneyWith4Decimal and then parsed. The point's
					// X index is the record's position in the array.
					float wfsyY_float = formatStrToFloat(MoneyFormat
							.formatMoneyWith4Decimal("" + obj.optString("JZFE"))) ;
					wfsyY.add(new Entry(wfsyY_float,
							i));
					wfsyYMin = Math.min(wfsyYMin,
							formatStrToFloat(MoneyFormat
									.formatMoneyWith4Decimal("" + obj.optString("JZFE"))));
					wfsyYMax = Math.max(wfsyYMax,
							formatStrToFloat(MoneyFormat
									.formatMoneyWith4Decimal("" + obj.optString("JZFE"))));
				}
				// The range is padded by a fifth of its span on each side. For values 1.0 to 2.0,
				// the 0.2 padding gives 0.8 to 2.2. When every value is equal, a fixed 0.3 is used
				// so the chart still has height.
				float intervalwf = wfsyYMax - wfsyYMin;
				float dedaultWf = intervalwf / 5;
				if(0.0f == dedaultWf)
				{
					dedaultWf = 0.3f;
				}
				wfsyYMin -= dedaultWf;
				wfsyYMax += dedaultWf;
			}
			
			if (!StringUtil.isNull(qrsyAry) && qrsyAry.length() > 0 ) {
				zwObj = qrsyAry.optJSONObject(qrsyAry.length()-1);
				if(!StringUtil.isNull(zwObj))
				{
					// The newest SYL is scaled to a percent and rounded half-up to three places.
					// For example, 0.02345 becomes 2.345%.
					btn_qr.setText("近7日年化收益\n"+
							DoubleFormat.doubleFormat(zwObj.optDouble("SYL", 0)*100, "0.000", 3, RoundingMode.HALF_UP)+"%");
				}
				qrsyX = new String[Math.max(qrsyX.length, qrsyAry.length())];
				for (int i = 0; i < qrsyAry.length(); i++) {
					JSONObject obj = qrsyAry.optJSONObject(i);
					String qrsyX_str = obj.optString("SYRQ");
					if(!StringUtil.isNull(qrsyX_str) && 8 == qrsyX_str.length() )
					{
						qrsyX_str = qrsyX_str.substring(4, 6) + "-" + qrsyX_str.substring(6, 8);
					}
					// Same label sizing as the WFSY loop.
					qrsyX[i]=qrsyX_str;
					// SYL is a fraction, so it is multiplied by 100 to plot percent. The bounds
					// use this scaled value.
					float qrsyYFloat = formatStrToFloat(obj.optString("SYL")) * 100;
					qrsyY.add(new Entry(qrsyYFloat,
							i));
					qrsyYMin = Math.min(qrsyYMin,
							qrsyYFloat);
					qrsyYMax = Math.max(qrsyYMax,
							qrsyYFloat);
				}
				// For example, yields from 2.5 to 2.7 give 0.04 padding, so the axis runs from
				// 2.46 to 2.74. Equal yields fall back to 0.5, so 2.5 becomes 2.0 to 3.0.
				float intervalqr = qrsyYMax - qrsyYMin;
				float dedaultqr = intervalqr / 5 ;
				if(0.0f == dedaultqr)
				{
					dedaultqr = 0.5f;//如果此时七日年化没有波动，则使用默认的上下浮动范围
				}
				qrsyYMin -= dedaultqr;
				qrsyYMax += dedaultqr;
				
				/** 初始化默认为七日年化图*/
				initLineChart(qrsyX , qrsyY , qrsyYMin , qrsyYMax);
			}
		}
	}
	
	/**
	 * Returns 0 when StringUtil treats the string as null. Text that is not numeric throws
	 * NumberFormatException from Float.parseFloat, and nothing here catches it.
	 */
	private float formatStrToFloat(String str)
	{
		float floatResult = 0.0f;
		if(!StringUtil.isNull(str))
		{
			floatResult = Float.parseFloat(str);
		}
		return floatResult;
	}
	
	private void initLineChart(final String[] xVals , final ArrayList<Entry> yVals , float minY , float maxY)
	{
		// The chart is cleared before the empty-input check, so an empty series leaves a blank
		// chart and not the previous one.
		lc_data_chart.clear();
		if (StringUtil.isNull(xVals) || xVals.length <= 0 || StringUtil.isNull(yVals)
				|| yVals.size() <= 0) {
			return;
		}
		LineDataSet lineDataSet = new LineDataSet(yVals, "");//折线图在集合类里体现
		lineDataSet.setLineWidth(IMEUtil.dip2px(mActivity, 1.0f));							/** 线的宽度*/
		lineDataSet.setColor(getResources().getColor(R.color.global_title_bg));				/** 折线的颜色*/
		lineDataSet.setDrawFilled(true);
		lineDataSet.setFillColor(getResources().getColor(R.color.xzb_line_char_fill_blue));	/** 填充色*/
		lineDataSet.setFillAlpha(128);														/** 填充色透明度*/
		lineDataSet.setCircleColor(getResources().getColor(R.color.global_title_bg));		/** 点的颜色*/
		lineDataSet.setCircleSize(3.6f);
		lineDataSet.setFullCircles(true);
		// xVals can hold more labels than there are points. With fewer than seven records, the
		// trailing labels are null.
		LineData lineData = new LineData(xVals, lineDataSet);

		lc_data_chart.setDescription("");
		lc_data_chart.setBorderColor(getResources().getColor(R.color.text_color_hint));	/** 表格边框颜色*/
		
		lc_data_chart.setDragEnabled(false);												/** 关闭拖拽*/
		lc_data_chart.setDoubleTapToZoomEnabled(false);										/** 设置不可双击缩放*/
		lc_data_chart.setDrawYValues(false);
		lc_data_chart.setDrawLegend(false);
		
		lc_data_chart.getXLabels().setPosition(XLabels.XLabelPosition.BOTTOM);
		lc_data_chart.getXLabels().setTextColor(getResources().getColor(R.color.text_color_hint));
		
		lc_data_chart.setDrawYLabels(true);
		lc_data_chart.getYLabels().setTextColor(getResources().getColor(R.color.text_color_hint));
		lc_data_chart.getYLabels().setPosition(YLabels.YLabelPosition.LEFT);
		
		// minY and maxY are the padded bounds from initData, so points never touch the chart's top
		// or bottom edge.
		lc_data_chart.setYRange(minY, maxY, true);											/** 设置Y轴的最大值与最小值*/
		lc_data_chart.getYLabels().setLableSpaceLine(IMEUtil.dip2px(mActivity, 1.5f));		/** 设置空白线的宽度*/
		lc_data_chart.getYLabels().setLabelCount(4);										/** 设置空白线的数目*/
		
		lc_data_chart.setDrawGridBackground(false);
		lc_data_chart.setHighlightEnabled(false);											/** 关闭高亮*/
		lc_data_chart.setDrawVerticalGrid(false);											/** 是否设置绘制网格背景的垂直线*/
		lc_data_chart.setDrawHorizontalGrid(true);											/** 是否设置绘制网格背景的水平线*/
		lc_data_chart.setNoDataText("暂无数据");
		
		lc_data_chart.setData(lineData);
		/** 点击事件监听*/
		lc_data_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

			@Override
			public void onValueSelected(Entry e, int dataSetIndex) {
				if (e != null) {
					// getXIndex is the record's position in the source array, so it indexes the
					// label array that was filled in the same loop.
					time.setText(xVals[e.getXIndex()]);
					// Percent format with three places is used only when the list passed in is
					// qrsyY. Any other list is shown with four places.
					if(yVals.equals(qrsyY))//yVals为传进来的需要显示的数据集合，若与qrsyY相同，说明现在显示的是七日年化，最后保留三位小数
					{
						syl.setText(DoubleFormat.doubleFormat(e.getVal(), "0.000", 3, RoundingMode.HALF_UP)+"%");
					} else {
						syl.setText(DoubleFormat.doubleFormat(e.getVal(), "0.0000", 4, RoundingMode.HALF_UP));
					}
					
					if (mPopuWin.isShowing()) {
						mPopuWin.dismiss();
					}
					
					// The chart's screen rectangle is read only while its top is still 0 or less.
					// Reading it on a tap means the layout has already been done.
					if (mChartRect.top <= 0) {
						// 只需要获取一次即可，之后控件位置不再改变
						lc_data_chart.getGlobalVisibleRect(mChartRect);
					}
					
					PopupWindow window = mPopuWin;
					// The popup's top-left corner is moved 15.5 dp left of the tapped point and 30
					// dp above it. The point's Y value is relative to the chart, so the chart's
					// screen top is added to it.
					int x = (int) e.getPointX() - IMEUtil.dip2px(mActivity, 15.5f);
					int y = mChartRect.top + (int) e.getPointY() - IMEUtil.dip2px(mActivity, 30.0f);
					if (!(window instanceof PopupWindow)) {
						window.showAtLocation(lc_data_chart, Gravity.TOP | Gravity.LEFT, x, y);
					} else {
						VdsAgent.showAtLocation(window, lc_data_chart, Gravity.TOP | Gravity.LEFT, x, y);
					}
				}
			
			}

			@Override
			public void onNothingSelected() {
			}
		});
	}
	
	private void initPopuWin()
	{
		// The popup is built only once. time and syl are stored in fields because the chart
		// listener writes into them on each tap.
		if (null == mPopuWin) {
			View contentView = LayoutInflater.from(mActivity).inflate(
					R.layout.popu_line_chart_point_hint, null);
			time = (TextView) contentView.findViewById(R.id.tv_time);
			syl = (TextView) contentView.findViewById(R.id.tv_syl);
			mPopuWin = new PopupWindow(contentView,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A popup that is not focusable and not outside-touchable does not take input from the
			// activity underneath it.
			mPopuWin.setOutsideTouchable(false);
			mPopuWin.setFocusable(false);
			mPopuWin.update();
		}
	}

	/**
	 * The extra keys written here must match the keys init reads. "from" controls whether
	 * yesterday's income can be clicked, and "product" carries the JSON that has the WFSY and
	 * QTSYL arrays.
	 */
	public static void startActivity(Activity mActivity,String mFrom,String title,String ZSY,String ZRSY,String product)
	{
		Intent intent = new Intent(mActivity, XLBProductInfoActivity.class);
		intent.putExtra("from", mFrom);
		intent.putExtra("title", title);
		intent.putExtra("ZSY", ZSY);
		intent.putExtra("ZRSY", ZRSY);
		intent.putExtra("product", product);
		mActivity.startActivity(intent);
	}
	
}
