/*
 * Lets the user complete bank card details and then opens a withdrawal web page. On first display
 * it prefills the phone and asks the presenter for member info, which fills the real name and any
 * bound card. A valid save is sent with the user id and token; on success member info is requested
 * again with isSync set, that reply requests the withdrawal address, and a good address opens the
 * web page and leaves this screen.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.PerfectBankInfoContract;
import com.renmezo.youlan.rxmvp.data.model.LanBeiVaultOutData;
import com.renmezo.youlan.rxmvp.data.model.MemberInfoModel;
import com.renmezo.youlan.rxmvp.data.model.SaveBankInfoResult;
import com.renmezo.youlan.rxmvp.presenter.PerfectBankInfoPresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善银行卡信息: 带出实名与已绑卡, 保存卡号后同步会员信息, 再取提现页地址打开
 */
public class PerfectBankInfoFragment extends BaseMvpFragment<PerfectBankInfoPresenter> implements PerfectBankInfoContract.View, View.OnClickListener {

    private TextView mTvName;
    private EditText mEdtBankCard, mEdtMobile;

    public static PerfectBankInfoFragment newInstance() {
        Bundle args = new Bundle();
        PerfectBankInfoFragment fragment = new PerfectBankInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perfect_bank_info;
    }

    @Override
    protected PerfectBankInfoPresenter getPresenter() {
        return new PerfectBankInfoPresenter(_mActivity, this);
    }

    @Override
    public void initView(View rootView) {
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("完善银行卡信息");
        mTvName = rootView.findViewById(R.id.tv_name);
        mEdtBankCard = rootView.findViewById(R.id.edt_bank_card);
        mEdtMobile = rootView.findViewById(R.id.edt_mobile);
        rootView.findViewById(R.id.rl_back).setOnClickListener(this);
        rootView.findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The phone field starts with the number from ParamUtils; the user can change it before
        // saving.
        mEdtMobile.setText(ParamUtils.getMobilePhone());
        getPresenter().requestMemberInfo(false, userParams());
    }

    /**
     * Each request starts from a fresh map with the user id and token, so keys added for the save
     * never reach later calls.
     */
    private Map<String, String> userParams() {
        Map<String, String> map = new HashMap<>();
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        return map;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.rl_back) {
            _mActivity.onBackPressed();
        } else if (v.getId() == R.id.btn_save) {
            // Spaces are stripped before checking, so "1234 5678 9012 3456" becomes 16 digits and
            // passes the 12 to 19 digit rule.
            String card = mEdtBankCard.getText().toString().replace(" ", "");
            String mobile = mEdtMobile.getText().toString().trim();
            if (card.length() < 12 || card.length() > 19 || !TextUtils.isDigitsOnly(card)) {
                ToastUtil("请输入正确的银行卡号");
                return;
            }
            // The phone only has to be 11 characters long; its content is not checked further.
            if (mobile.length() != 11) {
                ToastUtil("请输入银行预留手机号");
                return;
            }
            Map<String, String> map = userParams();
            // fullName is whatever member info last put into the name view.
            map.put("fullName", mTvName.getText().toString());
            map.put("bankCard", card);
            map.put("mobile", mobile);
            getPresenter().saveBankInfo(map);
        }
    }

    /**
     * isSync: 保存银行卡后的同步, 同步完取提现页
     */
    @Override
    public void refreshMemberInfo(boolean isSync, MemberInfoModel data) {
        if (data.getData() != null && data.getData().getMemberBase() != null) {
            MemberInfoModel.MemberInfo.MemberBase base = data.getData().getMemberBase();
            mTvName.setText(base.getFullName());
            // On the first load an already bound card is shown; during the sync after saving, the
            // field keeps what the user typed.
            if (!isSync && !TextUtils.isEmpty(base.getSecurityBankcard())) {
                mEdtBankCard.setText(base.getSecurityBankcard());
            }
        }
        // The sync reply moves on to the withdrawal address even when it holds no member base.
        if (isSync) {
            getPresenter().requestLanBeiVaultOutUrl(userParams());
        }
    }

    @Override
    public void refreshSaveBankInfo(SaveBankInfoResult data) {
        if (data.isSuccess()) {
            getPresenter().requestMemberInfo(true, userParams());
        } else {
            ToastUtil(data.getMsg());
        }
    }

    @Override
    public void refreshLanBeiVaultOutUrl(LanBeiVaultOutData data) {
        // Only result code 10000 with a data object counts as success; otherwise the server
        // message is shown, or 出错了 (error) when it is empty.
        if (!TextUtils.equals(data.getCode(), "10000") || data.getData() == null) {
            ToastUtil(TextUtils.isEmpty(data.getMsg()) ? "出错了" : data.getMsg());
            return;
        }
        LanBeiVaultOutData.VaultOutUrlData urlData = data.getData();
        // Inner status 200 plus a non-empty address opens the web page titled 提现 (withdraw) with
        // type 17 and then backs out of this page; any other status shows the inner message.
        if (TextUtils.equals(urlData.getStatus(), "200") && !TextUtils.isEmpty(urlData.getLanBeiWithdrawUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("weburl", urlData.getLanBeiWithdrawUrl());
            bundle.putString("title", "提现");
            bundle.putInt("type", 17);
            WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
            _mActivity.onBackPressed();
        } else {
            ToastUtil(urlData.getMsg());
        }
    }

    @Override
    public void showProgressDialog() {
        CustomProgressDialog.showLoading(_mActivity);
    }

    @Override
    public void hideProgressDialog() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showToast(String message) {
        // The loading dialog is stopped first so an error message does not appear under a running
        // spinner.
        CustomProgressDialog.stopLoading();
        ToastUtil(message);
    }
}
