/*
 * Converts gold coins to cash and lists past conversions. initView binds the views and routes
 * close and submit clicks to onViewClicked. onLazyInitView builds the record adapter and loads the
 * first page. Submit validates the amount and sends it as a JSON body, and a successful
 * refreshStatue clears the input and reloads the records. Every request carries clientId and token
 * from baseParams.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.ToMoneyList;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.GoldToMoneyContract;
import com.renmezo.youlan.rxmvp.presenter.GoldToMoneyPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.ToastUtilMsg;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 金币兑现：输入金币数兑换零钱，下方为兑现记录
 */
public class GoldToMoneyFragment extends BaseMvpFragment<GoldToMoneyPresenter> implements GoldToMoneyContract.View {

    /**
     * These views are bound in initView and used from onLazyInitView and the click and result
     * handlers.
     */
    TextView mTvTitle;
    EditText et_gold;
    RecyclerView recyclerView;

    /**
     * Stays null until onLazyInitView, so refreshToMoneyList ignores results that arrive earlier.
     */
    private JoneBaseAdapter<ToMoneyList.ToMoneyItem> mAdapter;

    public static GoldToMoneyFragment newInstance() {
        return new GoldToMoneyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_to_money;
    }

    @Override
    protected GoldToMoneyPresenter getPresenter() {
        return new GoldToMoneyPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        mTvTitle = rootView.findViewById(R.id.tv_title);
        et_gold = rootView.findViewById(R.id.et_gold);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        rootView.findViewById(R.id.fl_close).setOnClickListener(listener);
        rootView.findViewById(R.id.tv_submit).setOnClickListener(listener);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText("金币兑现");
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new JoneBaseAdapter<ToMoneyList.ToMoneyItem>(recyclerView, R.layout.item_gold_to_money) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, ToMoneyList.ToMoneyItem model) {
                // For integral 100 and money 1, a row reads "-100金币" and "+1元".
                helper.setText(R.id.tv_gold, "-" + model.getIntegral() + "金币");
                helper.setText(R.id.tv_money, "+" + model.getMoney() + "元");
                helper.setText(R.id.tv_time, model.getCreateTime());
            }
        };
        recyclerView.setAdapter(mAdapter);
        requestToMoneyList();
    }

    private void onViewClicked(View view) {
        if (view.getId() == R.id.fl_close) {
            _mActivity.onBackPressed();
        } else if (view.getId() == R.id.tv_submit) {//兑现
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            String gold = et_gold.getText().toString().trim();
            // amount stays 0 when parsing fails, for example on empty input or digits beyond
            // Long.MAX_VALUE, so the check below rejects those with the same toast.
            long amount = 0;
            try {
                amount = Long.parseLong(gold);
            } catch (NumberFormatException ignored) {
            }
            // Some examples: "" and "abc" fail, "-5" fails isDigitsOnly, and "0" fails amount > 0.
            // "0012" passes and is sent as the text "0012", not the parsed 12.
            if (TextUtils.isEmpty(gold) || !TextUtils.isDigitsOnly(gold) || amount <= 0) {
                showToast("请输入要兑现的金币数");
                return;
            }
            // baseParams returns a new map each time, so adding integral here doesn't touch other
            // requests.
            Map<String, String> map = baseParams();
            map.put("integral", gold);
            getPresenter().goldToMoney(toBody(map));
        }
    }

    private Map<String, String> baseParams() {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        return map;
    }

    private RequestBody toBody(Map<String, String> map) {
        // Wrapping a string map in JSONObject sends every value as a JSON string, for example
        // "page":"1" and "integral":"12".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
    }

    private void requestToMoneyList() {
        Map<String, String> map = baseParams();
        // Only the first 20 records are requested, and this screen never asks for later pages.
        map.put("page", "1");
        map.put("size", "20");
        getPresenter().requestToMoneyList(toBody(map));
    }

    @Override
    public void refreshToMoneyList(ToMoneyList mModel) {
        if (mAdapter == null) {
            return;
        }
        // On success with null data the rows are kept. On failure the server message is shown and
        // the rows stay too.
        if (mModel.isSuccess() && mModel.getData() != null) {
            mAdapter.setData(mModel.getData());
        } else if (!mModel.isSuccess()) {
            showToast(mModel.getMsg());
        }
    }

    @Override
    public void refreshStatue(BaseModel mModel) {
        // On success the input is cleared and the records are fetched again so the new conversion
        // appears. On failure the typed amount remains for a retry.
        if (mModel.isSuccess()) {
            showToast("兑现成功");
            et_gold.setText("");
            requestToMoneyList();
        } else {
            showToast(mModel.getMsg());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtilMsg.showToast(_mActivity, message);
    }
}
