/*
 * Shows the details of a received welfare gift package. The header (name, image, validity) comes
 * from the UseWelfarePackageCode handed over by newIntance, or from saved state after recreation.
 * A request keyed by the package's code then fills the item list, the content text and the fixed
 * "1 份" count. The callback sets the validity and image from the response entity only when no
 * package data was available. The back area closes the screen unless the tap is a fast repeat, and
 * analytics page tracking is paired across onResume and onPause.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.WelfareDetailAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.UseWelfarePackageCode;
import com.renmezo.youlan.mvp.model.enties.WelfareCode;
import com.renmezo.youlan.mvp.model.task.GetWelfareCodeTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.SyLinearLayoutManager;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

public class GiftDetailActivity extends BaseActivity {


    /**
     * Shared key for the package in both the launching intent and the saved-instance bundle.
     */
    private static String DATA = "DATA";
    private static String getGiftDetail = "getGiftDetail";
    private UseWelfarePackageCode data;
    private RecyclerView rec_gift_content;
    private TextView tv_gift_detail;
    private TextView tv_gift_name;
    private TextView tv_gift_numbers;
    private TextView tv_validity;
    private SelectableRoundedImageView img_content;
    private WelfareDetailAdapter welfareDetailAdapter;
    private RelativeLayout mRLBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_detail);
        // Saved state is preferred over the intent, so the value written in onSaveInstanceState
        // survives recreation.
        if (savedInstanceState != null) {
            data = (UseWelfarePackageCode) savedInstanceState.getSerializable(DATA);
        } else {
            Intent intent = getIntent();
            data = (UseWelfarePackageCode) intent.getSerializableExtra(DATA);
        }
        initView();
        getWelfareCode();
    }

    private void initView() {
        mRLBack = (RelativeLayout) findViewById(R.id.rl_back);
        rec_gift_content = (RecyclerView) findViewById(R.id.rec_gift_content);
        tv_gift_detail = (TextView) findViewById(R.id.tv_gift_detail);
        tv_gift_name = (TextView) findViewById(R.id.tv_gift_name);
        tv_gift_numbers = (TextView) findViewById(R.id.tv_gift_numbers);
        tv_validity = (TextView) findViewById(R.id.tv_validity);
        img_content = (SelectableRoundedImageView) findViewById(R.id.img_content);

        mRLBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeated taps so a double tap doesn't act twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    finish();
                }
            }
        });

        SyLinearLayoutManager manager = new SyLinearLayoutManager(GiftDetailActivity.this, SyLinearLayoutManager.VERTICAL, false);
        rec_gift_content.setLayoutManager(manager);


        if (data != null) {
            Glide.with(GiftDetailActivity.this).load(data.packageImage).centerCrop().error(R.mipmap.icon_default_avatar).into(img_content);
            tv_gift_name.setText(data.getWelfarePackageName());
            // An empty expiry time shows the single-period validity text. Otherwise the create and
            // expiry times must be numeric strings, or Long.parseLong throws
            // NumberFormatException, and both are shown as dates without time.
            if (TextUtils.isEmpty(data.getExpiredTime())) {
                tv_validity.setText(String.format(Res.getString(R.string.tv_validity_one), Res.getString(R.string.plperiod)));
            } else {
                tv_validity.setText(String.format(Res.getString(R.string.tv_validity),
                        CommonUtils.getStringByFormat(Long.parseLong(data.getCreateTime()), "yyyy-MM-dd"),
                        CommonUtils.getStringByFormat(Long.parseLong(data.getExpiredTime()), "yyyy-MM-dd")));
            }
        }
    }

    public static void newIntance(Context context, UseWelfarePackageCode data) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }


    private void getWelfareCode() {
        TaskHelper<WelfareCode, String> task = new TaskHelper<>();
        // The request is tagged "getGiftDetail" and keyed by the package's code, and its result
        // goes to welfareCodeStringCallback.
        task.setTask(new GetWelfareCodeTask(this, getGiftDetail, data.getCode()));
        task.setCallback(welfareCodeStringCallback);
        task.execute();
    }

    Callback<WelfareCode, String> welfareCodeStringCallback = new Callback<WelfareCode, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object exraData) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, WelfareCode returnValue,
                                  String exraData) {
            switch (code) {
                case SUCESS:
                    if (returnValue != null) {
                        // An empty or null item array hides the list instead of installing an
                        // empty adapter.
                        if (returnValue.data != null && returnValue.data.length > 0) {
                            welfareDetailAdapter = new WelfareDetailAdapter(GiftDetailActivity.this, returnValue.data);
                            rec_gift_content.setAdapter(welfareDetailAdapter);
                        } else {
                            rec_gift_content.setVisibility(View.GONE);
                        }
                        // Unlike data, returnValue.entity is dereferenced without a null check.
                        tv_gift_detail.setText(returnValue.entity.getPackageContent());
                        tv_gift_numbers.setText("1 份");
                        // The header fields are filled from the response only when no package data
                        // came in. This branch formats the dates with hours and minutes, unlike
                        // initView.
                        if (data == null) {
                            if (TextUtils.isEmpty(returnValue.entity.getExpiredTime())) {
                                tv_validity.setText(String.format(Res.getString(R.string.tv_validity_one), Res.getString(R.string.plperiod)));
                            } else {
                                tv_validity.setText(String.format(Res.getString(R.string.tv_validity),
                                        CommonUtils.getStringByFormat(Long.parseLong(returnValue.entity.getCreateTime()), "yyyy-MM-dd HH:mm"),
                                        CommonUtils.getStringByFormat(Long.parseLong(returnValue.entity.getExpiredTime()), "yyyy-MM-dd HH:mm")));
                            }
                            Glide.with(GiftDetailActivity.this).load(returnValue.entity.packageImage).error(R.mipmap.icon_default_avatar).into(img_content);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the package under DATA so onCreate can restore it instead of re-reading the
        // intent.
        outState.putSerializable(DATA, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("other_rewardetail");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("other_rewardetail");
        MobclickAgent.onPause(this);
    }
}
