/*
 * Shows the user's blue coin balance passed in by the caller and, on demand, fetches the income
 * and expense history into a list. The balance comes straight from the argument string. The
 * history comes from a network request that is sent each time the history entry is tapped, and its
 * callback fills the adapter that onCreateView created. The rule page and the shop open in
 * separate web activities, and the history request is tagged so that onDestroyView can cancel it
 * by name.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.platform.BlueCoins;
import com.renmezo.youlan.mvp.model.enties.platform.CoinsInfo;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

/**
 * 我的蓝币：蓝币数、明细（收支记录）、蓝币商城、规则。
 */
public class BlueCoinsFragment extends BaseFragment {

    /**
     * COUNT is the argument key for the balance; TAG marks the history request so it can be
     * cancelled by name.
     */
    private static final String COUNT = "blueCoinsCount";
    private static final String TAG = "getBlueCoinsHistory";

    TextView tv_title;
    TextView tv_blue_coins_count;

    private RecyclerView mRvHistory;
    private JoneBaseAdapter<CoinsInfo> mHistoryAdapter;
    private Unbinder unbinder;

    public static BlueCoinsFragment newInstance(String blueCoinsCount) {
        Bundle args = new Bundle();
        args.putString(COUNT, blueCoinsCount);
        BlueCoinsFragment fragment = new BlueCoinsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blue_coins, container, false);
        unbinder = ButterKnife.bind(this, view);
        mRvHistory = view.findViewById(R.id.rv_blue_coins);
        tv_title.setText(R.string.blue_coins_title);
        String count = getArguments().getString(COUNT);
        // An empty or missing balance argument is displayed as 0.
        tv_blue_coins_count.setText(TextUtils.isEmpty(count) ? "0" : count);
        mRvHistory.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        // Each row binds the title, the creation time and the count straight from one CoinsInfo
        // item.
        mHistoryAdapter = new JoneBaseAdapter<CoinsInfo>(mRvHistory, R.layout.item_blue_coins) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CoinsInfo model) {
                helper.setText(R.id.tv_coins_title, model.getTitle());
                helper.setText(R.id.tv_coins_time, model.getCreateTime());
                helper.setText(R.id.tv_coins_count, model.getCount());
            }
        };
        mRvHistory.setAdapter(mHistoryAdapter);
        return view;
    }

    /** 蓝币收支记录 */
    private void getHistory() {
        // The query carries the app key, the device ids and the stored token; the token is read
        // fresh on every call, so a newly saved token is used.
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/platform/v1/blueCoins/coinsLogList").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        TaskHelper<BlueCoins, String> task = new TaskHelper<>();
        // The TAG passed here is the same one cancelled in onDestroyView.
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG, 0, BlueCoins.class));
        task.setCallback(new Callback<BlueCoins, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BlueCoins coins, String s) {
                // Skips all handling if the list view has not been assigned.
                if (mRvHistory == null) {
                    return;
                }
                // A non-null data list replaces the whole adapter contents, so an empty list
                // clears the rows. A success without data shows the server message if there is
                // one. Anything else, including a success with neither data nor a message, shows
                // the network error text.
                if (code == Code.SUCESS && coins != null && coins.data != null) {
                    mHistoryAdapter.setData(coins.data);
                    mRvHistory.setVisibility(View.VISIBLE);
                } else if (code == Code.SUCESS && coins != null && !TextUtils.isEmpty(coins.msg)) {
                    ToastUtil(coins.msg);
                } else {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                }
            }
        });
        task.execute();
    }

    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_blue_coins_rule:
                // The rule page address is built from the H5 host, and the string argument after
                // it is the page title.
                WebViewWithTitleActivity.newIntance(_mActivity, APPConfig.H5_HOST + "app/blueCoins/rule.html", Res.getString(R.string.blue_coins_rule), "");
                break;
            case R.id.fl_blue_coins_history:
                // Each tap sends a fresh request, and its result replaces what the list shows.
                getHistory();
                break;
            case R.id.fl_blue_coins_shop:
                // getWaparameters adds the user parameters to the shop address before the activity
                // opens it.
                CircledoingActivity.newIntance(_mActivity, UserUtils.getWaparameters(_mActivity, "https://app.m.shop.example/app//welfare/goods", true), Res.getString(R.string.blue_coins_shop), "");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued requests under TAG are cancelled before the views are unbound.
        MyVolley.cancleQueue(TAG);
        unbinder.unbind();
    }
}
