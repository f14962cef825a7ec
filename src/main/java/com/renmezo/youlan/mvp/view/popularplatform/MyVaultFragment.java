/*
 * Shows the user's cash balance and opens related pages. The pages are income history, earning
 * gold and withdrawing to WeChat, each opened through PlatformForFragmentActivity with a type
 * value. The balance is fetched on every onResume with a Volley-backed task tagged
 * "requestMyVault", and that tag is cancelled in onDestroyView. Views are bound with ButterKnife
 * in onCreateView and released in onDestroyView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.VaultCashDetailModel;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;

/**
 * 我的米库：零钱余额，收入记录、赚金币、微信提现
 */
public class MyVaultFragment extends BaseFragment {

    /**
     * onPostExecute checks this for null before writing the balance.
     */
    TextView tv_num;

    private Unbinder unbinder;

    public static MyVaultFragment newInstance() {
        return new MyVaultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_vault, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // 提现回来后余额要刷新
        super.onResume();
        // Requests the balance on every resume, not just on creation, so the amount is current
        // after returning from a withdrawal.
        requestCashDetail();
    }

    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one are dropped, so a page is not opened
        // twice.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        int id = view.getId();
        // Back returns directly. Other ids without a mapped type return without opening anything.
        if (id == R.id.rl_back) {
            _mActivity.onBackPressed();
            return;
        } else if (id == R.id.tv_history) {//收入记录
            bundle.putInt("type", 96);
        } else if (id == R.id.tv_earn_gold) {//赚金币
            bundle.putInt("type", 70);
        } else if (id == R.id.tv_wechat_out) {//微信提现
            bundle.putInt("type", 94);
        } else {
            return;
        }
        // The chosen type travels in the bundle, and PlatformForFragmentActivity uses it to decide
        // which page to open.
        PlatformForFragmentActivity.newInstance(_mActivity, bundle);
    }

    /**
     * 获取用户现金账户详情
     */
    private void requestCashDetail() {
        Uri.Builder builder = Uri.parse("https://cash-api.example/rest/v1/cashAccount/cashDetail").buildUpon();
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        TaskHelper<VaultCashDetailModel, String> taskHelper = new TaskHelper<>();
        // The "requestMyVault" tag must match the one cancelled in onDestroyView, or the request
        // can finish after the view is gone.
        taskHelper.setTask(new JoneBaseRequestTask(_mActivity, builder, "requestMyVault", Request.Method.GET, VaultCashDetailModel.class));
        taskHelper.setCallback(new Callback<VaultCashDetailModel, String>() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long transfered, long total, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, VaultCashDetailModel model, String s) {
                // Returns early when the balance view is not available, for example after the view
                // has been destroyed.
                if (tv_num == null) {
                    return;
                }
                switch (code) {
                    case SUCESS:
                        if (model != null && model.isSuccess() && model.getData() != null) {
                            // An empty balance string is shown as "0.00". A successful response
                            // flagged as failed, or one without data, leaves the previous text.
                            tv_num.setText(TextUtils.isEmpty(model.getData().getBalance()) ? "0.00" : model.getData().getBalance());
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending balance requests are cancelled before the views are unbound, so their callbacks
        // do not reach released views.
        MyVolley.cancleQueue("requestMyVault");
        unbinder.unbind();
    }
}
