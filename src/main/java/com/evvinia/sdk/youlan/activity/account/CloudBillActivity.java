/*
 * Shows one month of a bill summary passed in through the "orderInfo" extra: month and year,
 * income and spending totals, a pie chart of the categories on the chosen side, and a bar list for
 * one category. setDatas fills the header and chart for month index currIndex and the side chosen
 * by isIncome. It then has the Handler run a timed chain (mark and rotate, spring back, highlight,
 * fill list) on the largest slice, and a slice tap starts the same chain. isStartAnimat is raised
 * before the chain and cleared at its last step, and while it is set it blocks clicks, taps and
 * reloads.
 */
package com.evvinia.sdk.youlan.activity.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.BillBarAdapter;
import com.evvinia.sdk.youlan.adapter.BillMonthPopAdapter;
import com.evvinia.sdk.youlan.adapter.bean.BillCountDataBarVo;
import com.evvinia.sdk.youlan.adapter.bean.BillCountDataPieVo;
import com.evvinia.sdk.youlan.adapter.bean.BillCountDataVo;
import com.evvinia.sdk.youlan.adapter.bean.BillCountInfoVo;
import com.evvinia.sdk.youlan.adapter.bean.BillSelectInfoVo;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.Log;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.chart.PieChart;
import com.evvinia.sdk.youlan.chart.data.Entry;
import com.evvinia.sdk.youlan.chart.data.PieData;
import com.evvinia.sdk.youlan.chart.data.PieDataSet;
import com.evvinia.sdk.youlan.chart.inteface.OnChartGestureListener;
import com.evvinia.sdk.youlan.chart.utils.Highlight;
import com.evvinia.sdk.youlan.chart.utils.LargeValueFormatter;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * @Description: 我的账单明细
 */
public class CloudBillActivity extends BaseActivity implements View.OnClickListener, OnChartGestureListener {
    private static final String TAG = CloudBillActivity.class.getSimpleName();

    private TextView tv_select_month;
    private TextView tv_select_year;
    private TextView tv_total_pay;
    private TextView tv_total_income;
    private TextView tv_look_detail;// 账单明细按钮
    private LinearLayout ll_not_data;// 无数据时显示
    private LinearLayout ll_select_time;
    private TextView tv_not_data_hint;
    private LinearLayout ll_total_pay;
    private LinearLayout ll_total_income;
    private TextView tv_total_income_hint;
    private TextView tv_total_pay_hint;
    private LinearLayout ll_look_detail;
    private ImageView iv_null_arrow_right;
    private ImageView iv_select_month_icon;

    private ListView lv_bar_data;
    private PopupWindow popWin;
    /**
     * Category slices of the current month and side; chart entry indexes match positions in this
     * list, so currPieIndex and the handler's arg1 index into both.
     */
    private List<BillCountDataPieVo> mPieDatas = null;
    /**
     * The same list instance is given to the bar adapter in init, so it is cleared and refilled in
     * place and followed by notifyDataSetChanged.
     */
    private List<BillCountDataBarVo> mBarData = new ArrayList<BillCountDataBarVo>();
    private BillBarAdapter mAdapter;
    private BillCountInfoVo mBillInfo;
    private BillMonthPopAdapter mBillMonthPopAdapter;

    private PieChart mChart;
    /**
     * Current chart rotation in degrees; it starts at 270 and rotateAnimation advances it by each
     * selection's step, so a reload keeps the rotation reached earlier.
     */
    private float currAngle = 270;
    /**
     * Signed rotation of the last selection; handler step 3 reads its sign to spring back from the
     * side the spin overshot.
     */
    private float mPieStep = 0;
    /**
     * Degrees by which each selection spin overshoots its target before springing back.
     */
    private float mSpringback = 15;
    private boolean isIncome = false;// 是否是收入
    /**
     * Position of the shown month in both the income and pay lists; the month popup lists the pay
     * list, so both lists are expected to hold the same months in the same order.
     */
    private int currIndex = 0;// 当前索引值
    private int currPieIndex = 0;// 饼图星阵索引位置
    /**
     * Raised by setDatas before the chart is built and by a slice tap; cleared by handler step 2
     * or by the exception path in setDatas.
     */
    private boolean isStartAnimat = false;// 是否正在执行点击后的操作过程
    /**
     * The pay list of mBillInfo, shared with the month popup adapter, whose selection flags the
     * item click listener rewrites.
     */
    private List<BillCountDataVo> mPayList;
    Timer timer = null;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_cloud_bill, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("账单");
        Button btn_customer = getTitlebarView().getRightBtn();
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) btn_customer.getLayoutParams();
        layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
        btn_customer.setText("明细");
        btn_customer.setVisibility(View.GONE);
        btn_customer.setOnClickListener(this);

        tv_select_month = (TextView) findViewById(R.id.tv_select_month);
        tv_select_year = (TextView) findViewById(R.id.tv_select_year);
        tv_total_pay = (TextView) findViewById(R.id.tv_total_pay);
        tv_total_income = (TextView) findViewById(R.id.tv_total_income);
        tv_look_detail = (TextView) findViewById(R.id.tv_look_detail);

        tv_not_data_hint = (TextView) findViewById(R.id.tv_not_data_hint);
        tv_total_income_hint = (TextView) findViewById(R.id.tv_total_income_hint);
        tv_total_pay_hint = (TextView) findViewById(R.id.tv_total_pay_hint);
        ll_not_data = (LinearLayout) findViewById(R.id.ll_not_data);
        mChart = (PieChart) findViewById(R.id.pc_parbar_view);

        ll_select_time = (LinearLayout) findViewById(R.id.ll_select_time);
        ll_total_pay = (LinearLayout) findViewById(R.id.ll_total_pay);
        ll_total_income = (LinearLayout) findViewById(R.id.ll_total_income);
        ll_look_detail = (LinearLayout) findViewById(R.id.ll_look_detail);
        iv_null_arrow_right = (ImageView) findViewById(R.id.iv_null_arrow_right);

        iv_select_month_icon = (ImageView) findViewById(R.id.iv_select_month_icon);
        lv_bar_data = (ListView) findViewById(R.id.lv_bar_data);

        ll_select_time.setOnClickListener(this);
        ll_total_pay.setOnClickListener(this);
        ll_total_income.setOnClickListener(this);
        ll_look_detail.setOnClickListener(this);
        mChart.setOnChartGestureListener(this);
        // A missing intent closes the screen at once; otherwise the extra has to hold the summary,
        // because setDatas and initPopupWindow both dereference mBillInfo.
        Intent intent = getIntent();

        if (intent == null) {
            showShortToast("数据为空");
            finish();
        } else {
            mBillInfo = (BillCountInfoVo) intent.getSerializableExtra("orderInfo");
            mAdapter = new BillBarAdapter(mActivity, mBarData);
            lv_bar_data.setAdapter(mAdapter);

            mChart.setNoDataText("");
            // setDatas runs before initPopupWindow; the popup reads the pay list from the same
            // mBillInfo.
            setDatas(currIndex);
            initPopupWindow();
            // isIncome starts false, so the spending labels get the same highlight color that
            // onClick applies for the pay tab.
            tv_total_pay_hint.setTextColor(-16547624);
            tv_total_pay.setTextColor(-16547624);
        }
    }

    /**
     * Fills the header for the month at index and, unless that side has no data, rebuilds the pie
     * and schedules the selection chain for its largest slice; does nothing while isStartAnimat is
     * set.
     */
    private void setDatas(int index) {
        if(!isStartAnimat){
            // When both lists are empty, only placeholder text is shown and the chart is left as
            // it was.
            if(mBillInfo.getIncomeList().isEmpty() && mBillInfo.getPayList().isEmpty()){
                tv_select_month.setText("--月");
                tv_select_year.setText("/----");
                tv_total_pay.setText("-.--");
                tv_total_income.setText("-.--");
            }else{
                // Any failure inside lands in the catch below, such as an index past the end of
                // either list, a date shorter than six characters or an unparsable color.
                try {
                    BillCountDataVo incomeDatas = mBillInfo.getIncomeList().get(index);
                    // The date string is read as four year characters followed by two month
                    // characters.
                    tv_select_month.setText(incomeDatas.getDate().substring(4,6) + "月");
                    tv_select_year.setText("/" + incomeDatas.getDate().substring(0, 4));
                    tv_total_income.setText("+" + MoneyFormat.formatMoney((incomeDatas.getIncome() + "")));

                    BillCountDataVo payDates = mBillInfo.getPayList().get(index);
                    String outPayMoney = MoneyFormat.formatMoney((payDates.getOutpay() + ""));
                    // Spending gets a minus sign only when the formatted text lacks one, e.g.
                    // 12.50 becomes -12.50 while -12.50 stays as is.
                    tv_total_pay.setText(outPayMoney.contains("-") ? outPayMoney : "-"+outPayMoney);
                    if (isIncome) {
                        mPieDatas = mBillInfo.getIncomeList().get(index).getCountList();

                        // A null or empty category list or a zero total shows the empty-month hint
                        // and returns before isStartAnimat is raised, so nothing stays locked.
                        if(mPieDatas == null || mPieDatas.isEmpty() || mBillInfo.getIncomeList().get(index).getIncome() == 0){
                            ll_not_data.setVisibility(View.VISIBLE);
                            tv_not_data_hint.setText("本月还没有收入记录");
                            mChart.setVisibility(View.GONE);
                            lv_bar_data.setVisibility(View.GONE);
                            ll_look_detail.setVisibility(View.GONE);
                            return;
                        }else{
                            mChart.setVisibility(View.VISIBLE);
                            lv_bar_data.setVisibility(View.VISIBLE);
                            ll_look_detail.setVisibility(View.VISIBLE);
                            ll_not_data.setVisibility(View.GONE);
                        }

                        mChart.setMoneyMark("+");
                    } else {
                        mPieDatas = mBillInfo.getPayList().get(index).getCountList();

                        // Same checks as for income, applied to the spending total.
                        if(mPieDatas == null || mPieDatas.isEmpty() || mBillInfo.getPayList().get(index).getOutpay() == 0){
                            ll_not_data.setVisibility(View.VISIBLE);
                            tv_not_data_hint.setText("本月还没有支出记录");
                            mChart.setVisibility(View.GONE);
                            lv_bar_data.setVisibility(View.GONE);
                            ll_look_detail.setVisibility(View.GONE);
                            return;
                        }else{
                            mChart.setVisibility(View.VISIBLE);
                            lv_bar_data.setVisibility(View.VISIBLE);
                            ll_look_detail.setVisibility(View.VISIBLE);
                            ll_not_data.setVisibility(View.GONE);
                        }

                        mChart.setMoneyMark("-");
                    }
                    // Raised before any chart work, so taps and clicks are ignored until handler
                    // step 2 ends the chain.
                    isStartAnimat = true;
                    initPie();

                    ArrayList<String> xVals = new ArrayList<String>();
                    ArrayList<Entry> yVals = new ArrayList<Entry>();
                    ArrayList<Integer> colors = new ArrayList<Integer>();

                    float maxVal = 0f;

                    // Picks the slice with the largest absolute amount; the comparison is strict,
                    // so among equal amounts the first one wins.
                    for (int i = 0; i < mPieDatas.size(); i++) {

                        float val = Math.abs(mPieDatas.get(i).getMoney());

                        if (val > maxVal) {
                            maxVal = val;
                            currPieIndex = i;

                        }
                        String color;
                        if (StringUtil.isNull(mPieDatas.get(i).getColor())) {
                            color = "#ffffff";
                        } else {
                            color = mPieDatas.get(i).getColor();
                        }

                        // Chart values are absolute amounts divided by 100, e.g. 2500 becomes
                        // 25.0; each entry also carries its parsed slice color, white when none is
                        // given.
                        float f = val / 100;
                        yVals.add(new Entry(f, i, Color.parseColor(color)));
                        xVals.add(mPieDatas.get(i).getName());
                        // Data-set colors go through getColor, whose fallback for a missing or
                        // short code is the global background, unlike the white used for the
                        // entry.
                        colors.add(getColor(mPieDatas.get(i).getColor()));

                    }

                    PieDataSet set = new PieDataSet(yVals, "");
                    set.setSliceSpace(3f);
                    set.setColors(colors);

                    PieData data = new PieData(xVals, set);
                    mChart.setDrawXValues(false);
                    mChart.setDrawYValues(false);
                    mChart.setData(data);
                    // Clears any highlight left from the previous month before the new data is
                    // drawn.
                    mChart.highlightValues(null);
                    mChart.invalidate();
                    Log.i(TAG, "indexMax = " + currPieIndex);
                    // After one second the handler starts the selection chain on the largest
                    // slice, the same path a tap takes.
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = currPieIndex;
                    handler.sendMessageDelayed(msg, 1000);
                    tv_look_detail.setText("查看 " + mChart.getData().getXVals().get(currPieIndex) + " 明细");
                } catch (Exception e) {
                    // Lowering the flag here keeps a failed load from blocking every later tap and
                    // click.
                    Log.w(TAG, e.getMessage());
                    isStartAnimat = false;
                }
            }
        }
    }

    /**
     * @Description: 初始化饼形图
     */
    private void initPie() {
        // Applied on every load; the start angle comes from currAngle, so earlier selections keep
        // their effect.
        mChart.setHoleColor(getResources().getColor(R.color.global_bg));
        mChart.setXyValueMove(IMEUtil.dip2px(mActivity, 20));
        mChart.setTriangleL(IMEUtil.dip2px(mActivity, 15));
        mChart.setHoleRadius(50f);
        mChart.setDescription("");
        mChart.setDrawCenterText(true);
        mChart.setDrawHoleEnabled(true);
        mChart.setRotationAngle(currAngle);// 起始角度
        mChart.setDrawLegend(false);
        mChart.setValueTextColor(getResources().getColor(R.color.ime_text_color));// 环图
        mChart.setValueTextSize(12f);// 环图

        // With touch rotation off, the chart turns only through the spin calls in this class.
        mChart.setRotationEnabled(false);
        mChart.setUsePercentValues(false);

        // The 900 ms build animation runs while the handler's first step waits out its one-second
        // delay.
        mChart.animateXY(900, 900);
        mChart.setTransparentCircleRadius(0f);

        mChart.setValueFormatter(new LargeValueFormatter("###,##0.00"));
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored while a selection chain is running.
        if(!isStartAnimat){
            int viewId = view.getId();
            if (viewId == R.id.btn_right) {
                finish();
            } else if (viewId == R.id.ll_select_time) {
                // The arrow icon is flipped up here and back down by the popup's dismiss listener.
                iv_select_month_icon.setImageResource(R.drawable.bill_icon_up_bg);
                popWin.showAsDropDown(view);
            } else if (viewId == R.id.ll_total_pay) {
                // Switching side reloads the same month index; isIncome decides which list
                // setDatas reads.
                isIncome = false;
                tv_total_pay_hint.setTextColor(-16547624);
                tv_total_pay.setTextColor(-16547624);
                tv_total_income_hint.setTextColor(getResources().getColor(R.color.ime_text_color));
                tv_total_income.setTextColor(getResources().getColor(R.color.ime_text_color));
                setDatas(currIndex);
            } else if (viewId == R.id.ll_total_income) {
                isIncome = true;
                tv_total_income_hint.setTextColor(-16547624);
                tv_total_income.setTextColor(-16547624);
                tv_total_pay_hint.setTextColor(getResources().getColor(R.color.ime_text_color));
                tv_total_pay.setTextColor(getResources().getColor(R.color.ime_text_color));
                setDatas(currIndex);
            } else if (viewId == R.id.ll_look_detail) {
                // Returns the selected category's filter code and name to the caller as RESULT_OK
                // and closes; currPieIndex points into mPieDatas as setDatas last filled it.
                Intent intent = new Intent();
                intent.putExtra("selectData", new BillSelectInfoVo(mPieDatas.get(currPieIndex).getFilterCode(), mPieDatas.get(currPieIndex).getName(), ""));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public boolean onChartSingleTapped(MotionEvent me) {
        // getSectorIndex gives -1 for a touch outside the outer radius.
        int index = getSectorIndex(me.getX(), me.getY());
        // A tap outside the chart, on the slice already selected, or during a running chain does
        // nothing.
        if (!isStartAnimat && index >= 0 && currPieIndex != index) {
            isStartAnimat = true;
            currPieIndex = index;

            // Labels, highlight and bar list are cleared at once; handler steps 1 and 2 bring them
            // back for the new slice.
            mChart.setDrawXValues(false);
            mChart.setDrawYValues(false);
            mChart.highlightValues(null);
            mChart.invalidate();

            mBarData.clear();
            mAdapter.notifyDataSetChanged();
            ll_look_detail.setVisibility(View.GONE);

            Entry entry = mChart.getData().getDataSets().get(0).getYVals().get(index);

            Log.i("CloudBillActivity", "click index = " + index + "--angle = " + entry.getAngle());
            tv_look_detail.setText("查看 " + mChart.getData().getXVals().get(index) + " 明细");

            Message msg = new Message();
            // 第一步，使选中的区域边长，显示三角标记
            msg.what = 0;
            msg.arg1 = index;
            // The chain starts after 50 ms, against one second for the first selection made by
            // setDatas.
            handler.sendMessageDelayed(msg, 50);

        }
        // The tap is reported as consumed in every case.
        return true;
    }

    @Override
    public void onChartFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

    }

    /**
     * @Description: 按步骤执行扇区选中后的动画和数据填充
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each step passes the slice index on in arg1. Counting from step 0, step 3 runs at
            // 300 ms, step 1 at 500 ms and step 2 at 1000 ms, and step 2 releases the lock.
            switch (msg.what) {
                case 0:
                    Entry entry = null;
                    // Only the chosen entry keeps its triangle flag; all others are reset, so the
                    // marker moves with the selection.
                    for (int i = 0; i < mChart.getData().getDataSets().get(0).getYVals().size(); i++) {
                        if (i == msg.arg1) {
                            mChart.getData().getDataSets().get(0).getYVals().get(i).setTriangle(true);
                            entry = mChart.getData().getDataSets().get(0).getYVals().get(i);
                        } else {
                            mChart.getData().getDataSets().get(0).getYVals().get(i).setTriangle(false);
                        }
                    }
                    // 开始旋转
                    rotateAnimation(entry.getAngle());
                    // Step 3 fires as the 300 ms spin ends and pulls the chart back from its
                    // overshoot.
                    handler.sendEmptyMessageDelayed(3, 300);
                    Message msg1 = new Message();
                    msg1.what = 1;
                    msg1.arg1 = msg.arg1;
                    handler.sendMessageDelayed(msg1, 500);
                    break;
                case 1:
                    // 第二步，将三角区域抠出来
                    mChart.setDrawXValues(true);
                    mChart.setDrawYValues(true);
                    // Highlights the slice through openSector, which skips the call when the same
                    // Highlight was applied last.
                    openSector(msg.arg1);
                    mChart.invalidate();
                    Message msg2 = new Message();
                    msg2.what = 2;
                    msg2.arg1 = msg.arg1;
                    handler.sendMessageDelayed(msg2, 500);
                    break;

                case 2:
                    // 第三步填充明细数据列表
                    mBarData.clear();
                    // Only bar items with a nonzero amount are kept.
                    for (BillCountDataBarVo temp : mPieDatas.get(msg.arg1).getBarList()) {
                        if (temp.getMoney() != 0) {
                            mBarData.add(temp);
                        }
                    }
                    // With one or no nonzero items the list is emptied, so a category needs at
                    // least two items for bars to show; otherwise the slice amount becomes the
                    // adapter's maximum and the slice color, or the hint color, the bar color.
                    if (mBarData.size() > 1) {
                        mAdapter.setMaxV(mPieDatas.get(msg.arg1).getMoney());
                        int pColor = getResources().getColor(R.color.text_color_hint);
                        if (!StringUtil.isNull(mPieDatas.get(msg.arg1).getColor())) {
                            pColor = Color.parseColor(mPieDatas.get(msg.arg1).getColor());
                        }
                        mAdapter.setProgressColor(pColor);
                    } else {
                        mBarData.clear();
                    }
                    mAdapter.notifyDataSetChanged();
                    // The list height is recomputed from its rows each time its contents change.
                    setListViewHeightBasedOnChildren(lv_bar_data);
                    ll_look_detail.setVisibility(View.VISIBLE);

                    // Releases the lock raised by setDatas or by the tap; this is the last step of
                    // the chain.
                    isStartAnimat = false;
                    break;
                case 3:
                    // 第四步，将饼形图旋转回来
                    if (mPieStep > 0) {
                        // 开始旋转
                        mChart.spin(150, currAngle + mSpringback, currAngle);
                    } else {
                        mChart.spin(150, currAngle - mSpringback, currAngle);
                    }
                    break;
            }
        }

    };

    /**
     * @Description: 饼状图旋转
     */
    private void rotateAnimation(float angle) {
        Log.i(TAG,"开始角度="+currAngle);
        // 饼状图旋转
        mPieStep = 0;
        float endAnagle = 0;
        if (angle > 90 && angle < 270) {
            mPieStep = 270 - angle - 180;
        } else if (angle >= 270 && angle < 360) {
            mPieStep = 450 - angle;
        } else {
            mPieStep = 90 - angle;
        }
        endAnagle = currAngle + mPieStep;
        Log.i(TAG,"步长 = "+mPieStep);
        Log.i(TAG,"结束角度="+endAnagle);
        // A negative end angle shifts start and end up by 360 together without changing the turn,
        // e.g. start 30 with step -100 gives end -70, which becomes start 390 and end 290.
        if(endAnagle < 0){
            currAngle += 360;
            endAnagle += 360;
            Log.i(TAG,"调整后角度 start = "+currAngle+"---end = "+endAnagle);
        }
        // The 300 ms spin overshoots the end by mSpringback in the direction of travel; a zero
        // step overshoots downward, matching the branch that step 3 takes.
        if(mPieStep > 0){
            mChart.spin(300, currAngle, endAnagle +mSpringback);
        }else{
            mChart.spin(300, currAngle, endAnagle -mSpringback);
        }

        // currAngle becomes the end angle, including any +360 shift, so the spring-back and the
        // next load start from it.
        currAngle += mPieStep;
    }

    /**
     * Compares only with the outer radius, so this check does not exclude the hole; a miss also
     * clears the highlight and mLastHighlight, so the next openSector applies afresh.
     */
    private int getSectorIndex(float x, float y) {
        float distance = mChart.distanceToCenter(x, y);

        // check if a slice was touched
        if (distance > mChart.getRadius()) {
            // if no slice was touched, highlight nothing
            mChart.highlightValues(null);
            mLastHighlight = null;
            return -1;
        } else {
            float angle = mChart.getAngleForPoint(x, y);
            return mChart.getIndexForAngle(angle);
        }
    }

    /**
     * Last highlight applied by openSector, used to skip repeating the same highlight.
     */
    private Highlight mLastHighlight = null;

    /**
     * A negative index clears the highlight; otherwise the slice at index in data set 0 is
     * highlighted.
     */
    private void openSector(int index) {
        if (index < 0) {
            mChart.highlightValues(null);
            mLastHighlight = null;
        } else {
            Highlight h = new Highlight(index, 0);
            if (!h.equalTo(mLastHighlight)) {
                mChart.highlightTouch(h);
                mLastHighlight = h;
            }
        }

    }

    /**
     * Removes every '#' and reads the first six characters as red, green and blue hex pairs, so
     * "#FF8800" gives rgb(255, 136, 0) and characters after the sixth are ignored; shorter codes
     * get the global background color, and non-hex text throws NumberFormatException.
     */
    private Integer getColor(String color) {
        if (StringUtil.isNull(color) || color.replace("#", "").length() < 6)
            return getResources().getColor(R.color.global_bg);

        color = color.replace("#", "");
        int r = Integer.parseInt(color.substring(0, 2), 16);
        int g = Integer.parseInt(color.substring(2, 4), 16);
        int b = Integer.parseInt(color.substring(4, 6), 16);

        return Color.rgb(r, g, b);

    }

    /**
     * Entry point for callers; stores the summary under the same "orderInfo" key that init reads,
     * and result data is set only by the detail link.
     */
    public static final void startActivityForResult(Activity context, BillCountInfoVo data, int reqCode) {
        Intent intent = new Intent(context, CloudBillActivity.class);
        intent.putExtra("orderInfo", data);
        context.startActivityForResult(intent, reqCode);

    }

    //ListView加载显示不全问题
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        // Measures each row unconstrained and adds one divider between each pair of rows, e.g.
        // three 40 px rows with a 1 px divider give 122 px; an empty adapter gives height 0.
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    /**
     * Builds the full-screen month picker once; it is focusable and outside-touchable with a
     * background drawable, so the back key and taps outside dismiss it.
     */
    private void initPopupWindow(){
        ColorDrawable dw = new ColorDrawable(0x66000000);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.bill_select_month_pop, null);
        popWin = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWin.setOutsideTouchable(true);
        popWin.setBackgroundDrawable(dw);
        popWin.setFocusable(true);
        popWin.update();

        ListView month = (ListView) view.findViewById(R.id.lv_bill_month);

        // The month list shows the pay list, and the clicked row position becomes currIndex, which
        // setDatas also uses to index the income list.
        mPayList = mBillInfo.getPayList();
        mBillMonthPopAdapter = new BillMonthPopAdapter(mActivity, mPayList);
        month.setAdapter(mBillMonthPopAdapter);
        month.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // After a click exactly one month carries the selected flag.
                for (BillCountDataVo temp : mPayList) {
                    temp.setIsSelected(false);
                }
                mPayList.get(i).setIsSelected(true);
                mBillMonthPopAdapter.notifyDataSetChanged();
                // Clears the previous month's bar list and detail link; the chain that setDatas
                // starts shows them again for the new month.
                mBarData.clear();
                mAdapter.notifyDataSetChanged();
                ll_look_detail.setVisibility(View.GONE);
                popWin.dismiss();
                currIndex = i;
                setDatas(currIndex);
            }
        });

        popWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_select_month_icon.setImageResource(R.drawable.bill_icon_down_bg);
            }
        });
    }
}
