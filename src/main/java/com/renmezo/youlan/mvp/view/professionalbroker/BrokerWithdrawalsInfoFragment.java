/*
 * Shows and submits the bank account that a broker's withdrawals are paid to. On first display,
 * getCardInfo fetches any saved account, and setUserCanUpdate then either fills and locks the five
 * fields or unlocks them and prefills the name through getuserInfo. Leaving the card-number field
 * calls queryCardType, which fills in the bank name. Save checks each field in turn, keeps the
 * trimmed values in shared fields, asks for confirmation, and then updateCardInfo sends them; on
 * success it sets a stored flag and shows an image dialog. onDestroyView cancels every request tag
 * used here.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.enties.broker.Bank;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.task.GetBrokerIJobDetailTask;
import com.renmezo.youlan.mvp.model.task.GetUserInfoTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BrokerWithdrawalsInfoFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.et_agent_name)
    EditText et_agent_name;
    @Bind(R.id.et_agent_phone)
    EditText et_agent_phone;
    @Bind(R.id.et_agent_idcard)
    EditText et_agent_idcard;
    @Bind(R.id.et_agent_idcard_type)
    EditText et_agent_idcard_type;
    @Bind(R.id.et_agent_idcard_type_branch)
    EditText et_agent_idcard_type_branch;
    /**
     * Read from the arguments in onCreate. It becomes -1 when the bundle lacks the key and stays 0
     * when there is no bundle at all.
     */
    private int withdrawalsIndex;

    /**
     * The index goes into the argument bundle rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static BrokerWithdrawalsInfoFragment newInstance(int withdrawalsIndex) {
        BrokerWithdrawalsInfoFragment fragment = new BrokerWithdrawalsInfoFragment();
        Bundle args = new Bundle();
        args.putInt("withdrawalsIndex", withdrawalsIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            withdrawalsIndex = getArguments().getInt("withdrawalsIndex", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broker_withdrawals_info, container, false);
        // The fields are bound here, and initView and every callback below rely on them. Binding
        // must therefore happen before onLazyInitView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Defaults are set before the account request starts, so the server reply can overwrite or
     * lock what initView just filled in.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        getCardInfo();
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.please_perfect_personal_info));
        tv_save.setText("提交");
        // This phone number is only a starting value. A saved account replaces it with its reserve
        // mobile in setUserCanUpdate.
        et_agent_phone.setText(AbSharedUtil.getString(_mActivity, "securityMobile"));
        et_agent_idcard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // unbind in onDestroyView nulls this field, and the null check keeps a late focus
                // event from throwing.
                if (et_agent_idcard != null) {
                    LogJoneUtil.d("tag", "当前焦点的变化《》" + hasFocus + "<文字>" + et_agent_idcard.getText().toString().trim());
                    // The lookup runs only when focus leaves the field, giving one request per
                    // edit instead of one per keystroke. Empty text is dropped inside
                    // queryCardType.
                    if (!hasFocus) queryCardType(et_agent_idcard.getText().toString().trim());
                }
            }
        });
    }

    @OnClick({R.id.tv_save, R.id.img_close})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Checks run in field order and stop at the first failure with a single toast. Each
            // trimmed value is kept in the shared fields that updateCardInfo reads later.
            case R.id.tv_save:
                hideSoftInput();
                userName = et_agent_name.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil("请填写姓名或者单位名称");
                    return;
                }
                // A one-character entry such as "A" is rejected, while two characters pass.
                if (userName.length() < 2) {
                    ToastUtil("请填写完整的姓名或者单位名称");
                    return;
                }
                userPhone = et_agent_phone.getText().toString().trim();
                // The number must be exactly 11 characters long before UserUtils.isMobileNo is
                // consulted. A 10-digit entry fails the length test, and the short-circuit never
                // calls isMobileNo.
                if (TextUtils.isEmpty(userPhone) || userPhone.length() != 11 || !UserUtils.isMobileNo(userPhone)) {
                    ToastUtil(Res.getString(R.string.input_you_ok_phonenumber));
                    return;
                }
                userCardNum = et_agent_idcard.getText().toString().trim();
                if (TextUtils.isEmpty(userCardNum)) {
                    ToastUtil("请填写银行卡号");
                    return;
                }
                // Only a minimum length is enforced here: 15 characters are rejected and 19 are
                // accepted, with no check on the characters themselves.
                if (userCardNum.length() < 16) {
                    ToastUtil("请填写正确银行卡号");
                    return;
                }
                userCardType = et_agent_idcard_type.getText().toString().trim();
                if (TextUtils.isEmpty(userCardType)) {
                    ToastUtil("请填写卡类型");
                    return;
                }
                userCardTypeBranch = et_agent_idcard_type_branch.getText().toString().trim();
                if (TextUtils.isEmpty(userCardTypeBranch)) {
                    ToastUtil("请填写银行支行");
                    return;
                }
                // The request is sent only from the positive button. Cancel has a null listener,
                // so it just dismisses the dialog and leaves the form unchanged.
                AlertDialog.Builder dialog = new AlertDialog.Builder(_mActivity);
                dialog.setMessage(getString(R.string.is_sure_save_withdraws));
                dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        updateCardInfo();
                    }
                });
                dialog.setNegativeButton(getString(R.string.cancel), null);
                dialog.create().show();
                break;
            case R.id.img_close:
                // Close finishes the whole hosting activity rather than popping this fragment.
                _mActivity.finish();
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The keyboard is hidden before the base back handling runs, so it does not stay open
        // after this screen leaves.
        hideSoftInput();
        return super.onBackPressedSupport();
    }

    /**
     * These fields are written by the save validation just before the dialog opens and read by
     * updateCardInfo when the positive button is pressed.
     */
    private String userName, userPhone, userCardNum, userCardType, userCardTypeBranch;

    private void updateCardInfo() {
        // The save request sends the stored token and broker id plus the five form values as query
        // parameters. Its tag, "updateCardInfo", is one of those cancelled in onDestroyView.
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/account/saveagentAccountBank").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        builder.appendQueryParameter("payee_name", userName);
        builder.appendQueryParameter("reserve_mobile", userPhone);
        builder.appendQueryParameter("bank_name", userCardType);
        builder.appendQueryParameter("card_num", userCardNum);
        builder.appendQueryParameter("payee_subbranch_name", userCardTypeBranch);

        // Only the path is logged so the token and card data stay out of the log
        LogJoneUtil.d("tag", "uri==" + builder.build().getPath());
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, "updateCardInfo", 1));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BrokerJobDetail result, String adapterKey) {
                // Loading stops before the switch, so the dialog closes whatever code comes back.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (null == result) {
                            ToastUtil(Res.getString(R.string.networkfailure));
                        } else {
                            // Success is recognised only when status equals the sucess string
                            // resource. Any other status shows the server's msg instead.
                            if (TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                                // A true flag records that an account is saved, the same value
                                // setUserCanUpdate writes when it locks the form.
                                AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", true);
                                showDialog();
                            } else {
                                ToastUtil(result.msg);
                            }
                        }
                        break;
                    case EXCEPTION:
                    // EXCEPTION and FAIL show the same network-failure toast, and the exception e
                    // is not displayed.
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }

            }
        });
        taskHelper.execute();
    }


    private void showDialog() {
        // The image dialog's click hands over to the reward screen through startWithPop, which
        // also takes this fragment off the stack.
        BrokerImageFragment fragment = BrokerImageFragment.newInstance(R.mipmap.broker_withdraw_red);
        fragment.setOnClickListener(new BrokerImageFragment.OnClickListener() {
            @Override
            public void click() {
                _mActivity.startWithPop(BrokerRewardFragment.newInstance());
            }
        });
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (!(fragment instanceof DialogFragment)) {
            fragment.show(childFragmentManager, "BrokerImageFragment");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) fragment, childFragmentManager, "BrokerImageFragment");
        }
    }

    /**
     * Same credentials as the save request but no form values. The reply's agentBankData decides
     * whether the form is locked.
     */
    private void getCardInfo() {
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/account/findAccountBank").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("agent_id", AbSharedUtil.getString(_mActivity, "broker_id"));
        // Only the path is logged so the token stays out of the log
        LogJoneUtil.d("tag", "uri==" + builder.build().getPath());
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, "getCardInfo", 0));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object exraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BrokerJobDetail result, String adapterKey) {
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        if (null == result) {
                            ToastUtil(Res.getString(R.string.networkfailure));
                        } else {
                            if (TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                                // A non-null agentBankData means an account already exists, so the
                                // form is filled and locked. Otherwise it stays editable.
                                if (result.agentBankData != null) {
                                    setUserCanUpdate(false, result.agentBankData);
                                } else {
                                    setUserCanUpdate(true, null);
                                }

                            } else {
                                ToastUtil(result.msg);
                            }
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                }

            }
        });
        taskHelper.execute();
    }

    /**
     * Only the name is filled in: type 1 uses the personal name and type 2 the company name, while
     * any other type leaves the field as it is. Failure codes and non-success statuses are ignored
     * without a toast.
     */
    private Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long count, Object exraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo result, String tag) {
            switch(code){
                case SUCESS:
                    if (result != null && TextUtils.equals(Res.getString(R.string.sucess), result.getStatus())) {
                        UserInfo.AgentAccount agentAccount=result.agentAccount;
                       if(agentAccount!=null){
                           if(agentAccount.type==1){
                               et_agent_name.setText(agentAccount.getName());
                           }else if(agentAccount.type==2){
                               et_agent_name.setText(agentAccount.getCompanyName());
                           }
                       }
                    }
                    break;
            }

        }
    };

    /**
     * Its tag, "getUserAgentInfo", matches one cancelled in onDestroyView. In this class it is
     * called only when no saved account exists.
     */
    public void getuserInfo() {
        TaskHelper<UserInfo, String> getUserInfoHelper = new TaskHelper<>();
        getUserInfoHelper.setTask(new GetUserInfoTask(_mActivity,"getUserAgentInfo",AbSharedUtil.getString(_mActivity,"uid")));
        getUserInfoHelper.setCallback(getUserInfoCallback);
        getUserInfoHelper.execute();
    }


    /**
     * Runs without a loading dialog or any toast, so a failed lookup leaves the bank-name field
     * unchanged. The field is filled only when the status is success, result.type is true and name
     * is present.
     */
    private void queryCardType(String num) {
        if (TextUtils.isEmpty(num)) {
            return;
        }
        TaskHelper<BrokerJobDetail, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobs.example/api/agent/v1/account/findbankCardName").buildUpon();
        builder.appendQueryParameter("bank_card_num", num);
        LogJoneUtil.d("tag", "uri==" + builder.build().getPath());
        taskHelper.setTask(new GetBrokerIJobDetailTask(_mActivity, builder, "queryCardType", 0));
        taskHelper.setCallback(new Callback<BrokerJobDetail, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object exraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BrokerJobDetail result, String adapterKey) {
                switch (code) {
                    case SUCESS:
                        if (null != result && TextUtils.equals(Res.getString(R.string.sucess), result.status)) {
                            if (result.type && result.name != null) {//成功
                                et_agent_idcard_type.setText(result.name.bankCardName);
                            }
                        }
                        break;

                }

            }
        });
        taskHelper.execute();
    }

    /**
     * True shows save, enables all five fields, clears the stored flag and fetches user info to
     * prefill the name. False copies the five values from bank, hides save, disables the fields
     * and sets the flag. bank must be non-null when false, which getCardInfo ensures by passing it
     * only when agentBankData exists.
     */
    private void setUserCanUpdate(boolean isCanUpdate, Bank bank) {
        if (isCanUpdate) {
            tv_save.setVisibility(View.VISIBLE);
            et_agent_name.setEnabled(true);
            et_agent_phone.setEnabled(true);
            et_agent_idcard.setEnabled(true);
            et_agent_idcard_type.setEnabled(true);
            et_agent_idcard_type_branch.setEnabled(true);
            AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", false);
            getuserInfo();
        } else {
            et_agent_name.setText(bank.payeeName);
            et_agent_phone.setText(bank.getReserveMobile());
            et_agent_idcard.setText(bank.payeeBankCardNum);
            et_agent_idcard_type.setText(bank.payeeBankName);
            et_agent_idcard_type_branch.setText(bank.getPayeeSubbranchName());
            tv_save.setVisibility(View.GONE);
            et_agent_name.setEnabled(false);
            et_agent_phone.setEnabled(false);
            et_agent_idcard.setEnabled(false);
            et_agent_idcard_type.setEnabled(false);
            et_agent_idcard_type_branch.setEnabled(false);
            AbSharedUtil.putBoolean(_mActivity, "alex_make_money_withdrawals", true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. The four tags cancelled next are exactly those
        // passed to tasks in this class.
        ButterKnife.unbind(this);

        MyVolley.cancleQueue("getCardInfo");
        MyVolley.cancleQueue("updateCardInfo");
        MyVolley.cancleQueue("queryCardType");
        MyVolley.cancleQueue("getUserAgentInfo");
    }

}
