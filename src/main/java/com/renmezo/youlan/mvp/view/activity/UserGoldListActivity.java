/*
 * Shows the user's gold balance and a vertical list of gift goods, with taps leading to a web shop
 * page and to UserGoldActivity. User id and gold text come from the extras set by newIntance, or
 * from saved state when the activity is recreated, and are saved again in onSaveInstanceState.
 * onCreate wires views in initToolbar, creates an empty adapter in initData, then starts
 * GetGiftListTask through a TaskHelper whose callback hands the returned goods to the adapter.
 * onResume and onPause report the page to MobclickAgent under one page name.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserGiftListAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.MallGoodsBase;
import com.renmezo.youlan.mvp.model.task.GetGiftListTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserGoldListActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tv_user_cord;
    private RelativeLayout rl_llok_all_gift;
    private TextView tv_user_gold;
    private RecyclerView rec_gift_list;

    /**
     * Starts empty and is handed to the adapter in initData; the list is filled only through the
     * task callback.
     */
    private List<MallGoodsBase> mallGoodsBaseList;
    private UserGiftListAdapter userGiftListAdapter;

    private TaskHelper<List<MallGoodsBase>, String> getGiftHelper;

    /**
     * Token and client string from UserUtils, appended as the query string of the shop URL when
     * that row is tapped.
     */
    private String YLJOBs;
    private static final String getGiftListTag = "getGiftListTag";

    private String userId;
    private String userGold;

    /**
     * The same keys are used for the intent extras and the saved state, so both sources are read
     * by the same names.
     */
    private static final String USERID = "USERID";
    private static final String USERGOLD = "USERGOLD";






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gold_list);
        // On recreation the saved values win over the intent; if the caller left out an extra, the
        // value is null.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getString(USERID);
            userGold = savedInstanceState.getString(USERGOLD);
        } else {
            userId = getIntent().getStringExtra(USERID);
            userGold =getIntent().getStringExtra(USERGOLD);
        }

        YLJOBs = UserUtils.getTokenANDclient(this);
        // Must run before initData, because it finds rec_gift_list, which initData sets the
        // adapter on.
        initToolbar();
        initData();
        // Started last, so the adapter already exists when the callback delivers items.
        getGiftList();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(USERID, userId);
        outState.putString(USERGOLD, userGold);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        rl_llok_all_gift = findViewById(R.id.rl_look_all_gift);
        tv_user_gold = findViewById(R.id.tv_user_gold);
        tv_user_cord = findViewById(R.id.tv_user_cord);
        tv_user_gold.setText(userGold);
        rec_gift_list = findViewById(R.id.rec_gift_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(UserGoldListActivity.this, RecyclerView.VERTICAL,false);
        rec_gift_list.setLayoutManager(linearLayoutManager);
        rl_llok_all_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // isFastDoubleClick skips a tap that follows another too quickly, so the page is
                // not opened twice.
                if(! CommonUtils.isFastDoubleClick()){
                    // The URL is built at tap time from YLJOBs; the last argument passes a fixed
                    // string on to CircledoingActivity.
                    String url = "https://app.m.shop.example/app//welfare/goods?" + YLJOBs;
                    CircledoingActivity.newIntance(UserGoldListActivity.this,url, Res.getString(R.string.y_shopping),"h5_productlist");
                }
            }
        });
        tv_user_cord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(! CommonUtils.isFastDoubleClick()){
                // Only userId is passed on; the gold value shown here is not forwarded.
                UserGoldActivity.newIntance(UserGoldListActivity.this,userId);
                }
            }
        });
    }

    private void initData() {
        mallGoodsBaseList = new ArrayList<>();
        userGiftListAdapter = new UserGiftListAdapter(this,mallGoodsBaseList);
        rec_gift_list.setAdapter(userGiftListAdapter);
    }

    private void getGiftList() {
        // A new helper is made on each call, and the callback is set before execute so the result
        // has somewhere to go.
        getGiftHelper = new TaskHelper<>();
        getGiftHelper.setTask(new GetGiftListTask(this, getGiftListTag));
        getGiftHelper.setCallback(getGiftListCallback);
        getGiftHelper.execute();
    }

    /**
     * As a field initializer this exists before onCreate runs, so getGiftList can always attach
     * it.
     */
    Callback<List<MallGoodsBase>, String> getGiftListCallback = new Callback<List<MallGoodsBase>, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, List<MallGoodsBase> mallGoodsBases, String s) {
            // Only SUCESS is handled; any other code, and the exception, leave the list as it was.
            switch (code) {
                case SUCESS:
                    // A null or empty result adds nothing; otherwise the whole batch goes to the
                    // adapter through addItem.
                    if (mallGoodsBases != null && !mallGoodsBases.isEmpty()) {
                        userGiftListAdapter.addItem(mallGoodsBases);
                    }
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    /**
     * Stores userId and userGold under the same keys that onCreate reads.
     */
    public static void newIntance(Context context, String userId,String userGold)
    {
        Intent intent = new Intent(context, UserGoldListActivity.class);
        intent.putExtra(USERID,userId);
        intent.putExtra(USERGOLD,userGold);
        context.startActivity(intent);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The same page name is used here and in onPause, so each start is paired with a matching
        // end.
        MobclickAgent.onPageStart("ucenter_gcoinre");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("ucenter_gcoinre");
        MobclickAgent.onPause(this);
    }
}
