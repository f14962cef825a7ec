/*
 * Shows one transaction passed in the intent: its amount, type, order number, time and remarks,
 * followed by an optional vertical timeline of steps. Icons and connecting lines are built in code
 * into one column, and step texts into a second column. If the extra is missing or is not an
 * LCBTransListVo, init returns after setting the title and leaves the fields as laid out.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.adapter.bean.LCBTransListVo;
import com.evvinia.sdk.youlan.util.DateFormat;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.evvinia.sdk.youlan.util.MoneyFormat;

/**
 * 交易明细-详情activity
 */

public class LCBTransDetailActivity extends BaseActivity {
    private LCBTransListVo mData;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_lcb_trans_detail, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("详情");
        if (getIntent().getExtras() == null || !(getIntent().getSerializableExtra("data") instanceof LCBTransListVo)) {
            return;
        } else {
            mData = (LCBTransListVo) getIntent().getSerializableExtra("data");
        }

        ((TextView) findViewById(R.id.tv_trans_money)).setText(MoneyFormat.formatMoney(mData.getJYJE()));
        ((TextView) findViewById(R.id.tv_trans_type)).setText(mData.getTransTypeName(mData.getJYLX()));
        ((TextView) findViewById(R.id.tv_order_no)).setText(mData.getDDBH());
        ((TextView) findViewById(R.id.tv_trans_time)).setText(DateFormat.fromatDateSTS(DateFormat.DATE_TIME_FORMAT_MODE_PC, DateFormat.DATE_TIME_FORMAT_MODE_USER, mData.getJYSJ()));
        ((TextView) findViewById(R.id.tv_remarks)).setText(mData.getJEBZ());

        // With no timeline entries, the two axis containers stay empty.
        if (mData.getTimeAxis() == null || mData.getTimeAxis().isEmpty()) {
            return;
        }
        LinearLayout ll_axis = (LinearLayout) findViewById(R.id.ll_axis);
        LinearLayout ll_axis_info = (LinearLayout) findViewById(R.id.ll_axis_info);


        // For 3 entries, ll_axis gets icon, line, icon, line, icon (5 views) and ll_axis_info gets
        // 3 texts. Icons repeat every 70 dp (30 dp icon plus 40 dp line), while each text after
        // the first is pushed down by a 33 dp top margin.
        for (int i = 0; i < mData.getTimeAxis().size(); i++) {
            LCBTransListVo.TimeAxis axis = mData.getTimeAxis().get(i);
            if (i == 0) {
                ll_axis.addView(createImg(axis.SFWC));
                ll_axis_info.addView(createText(true, axis.SFWC, axis.SJBT + "\n" + axis.SJNR));
            } else {
                ll_axis.addView(createLine());
                ll_axis.addView(createImg(axis.SFWC));

                ll_axis_info.addView(createText(false, axis.SFWC, axis.SJBT + "\n" + axis.SJNR));

            }
        }
    }

    /**
     * A 30 dp square icon: the completed picture when isHL is true, the in-progress one otherwise.
     */
    private ImageView createImg(boolean isHL) {
        ImageView img = new ImageView(mActivity);
        int wh = IMEUtil.dip2px(mActivity, 30);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh, wh);
        img.setLayoutParams(params);
        img.setAdjustViewBounds(true);
        img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (isHL) {
            img.setImageResource(R.drawable.hlc_icon_tracecomplete);
        } else {
            img.setImageResource(R.drawable.hlc_icon_tracing);
        }
        return img;
    }

    /**
     * A 1.5 dp by 40 dp bar placed between consecutive icons.
     */
    private View createLine() {
        View v = new View(mActivity);
        int w = IMEUtil.dip2px(mActivity, 1.5f);
        int h = IMEUtil.dip2px(mActivity, 40f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        v.setLayoutParams(params);
        v.setBackgroundResource(R.color.ime_text_color_transparent);
        return v;
    }

    /**
     * Joined title and content take one line each under the two-line cap; longer text is cut off.
     * Only the first entry skips the top margin.
     */
    private TextView createText(boolean isfirst, boolean isHL, String info) {
        TextView text = new TextView(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!isfirst)
            params.setMargins(0, IMEUtil.dip2px(mActivity, 33), 0, 0);

        text.setLayoutParams(params);
        text.setMaxLines(2);
        text.setTextColor(ContextCompat.getColor(mActivity, R.color.ime_text_color));
        text.setTextSize(14);
        text.setText(info);
        return text;
    }

    /**
     * The record goes in as a Serializable extra under "data", which init checks by type before
     * use.
     */
    public static void startActivity(Activity context, LCBTransListVo data) {
        Intent intent = new Intent(context, LCBTransDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
