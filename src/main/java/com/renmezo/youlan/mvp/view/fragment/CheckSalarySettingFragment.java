/*
 * Runs a two-step salary-query setup. The user first enters a name and ID-card number, which are
 * checked locally and then sent to the server. On a "success" reply the content area swaps to a
 * password step, where two matching entries are saved with a second request; success there opens
 * another screen and finishes the host activity. CURRENT_STATE and the four string fields carry
 * data between the steps and the back button. Other server replies branch into a tip dialog
 * offering re-login or customer service. Login outcomes for those branches come back later as
 * EventBus RefreshUrl events, matched against the request-code constants.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.ChatActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.IdcardValidator;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.dialog.CheckSalaryCenterDialog;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工资查询：身份验证并设置查询密码
 */
public class CheckSalarySettingFragment extends BaseFragment {
    /**
     * The bound views are set by the binder in onCreateView and nulled in onDestroyView, so they
     * are only usable between those two calls.
     */
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_first)
    TextView tv_first;
    @Bind(R.id.tv_second)
    TextView tv_second;
    @Bind(R.id.tv_third)
    TextView tv_third;
    /**
     * This container only ever holds one child at a time: either the identity view or the password
     * view.
     */
    @Bind(R.id.content)
    LinearLayout content_layout;
    @Bind(R.id.rl_back)
    RelativeLayout mRlBack;


    /**
     * These are re-fetched every time addAutherView inflates a fresh layout, so a reference kept
     * from an earlier inflation points at a view no longer on screen.
     */
    EditText ed_name;
    EditText ed_idnum;
    Button bt_auther;

    /**
     * These are re-fetched on every call to addDigitalCipherView, in the same way as the
     * identity-step views.
     */
    EditText ed_input;
    EditText ed_check;
    Button bt_DigitalNext;
    /**
     * CURRENT_STATE picks the title text and what the back button does. It starts on the identity
     * step.
     */
    private final int STATE_AUTHEN = 1;
    private final int STATE_DIGITAL_CIPHER = 2;
    private final int STATE_GESTURE_CIPHER = 3;
    private int CURRENT_STATE = STATE_AUTHEN;

    /**
     * These are request codes passed to IsLoginAndBindPhone.isLoginOrBind and matched again in
     * refreshData. The first pair belongs to the customer-service chat flow and the second pair to
     * the re-login flow, so an event resumes only the flow that asked for it.
     */
    private static final int mToLoginhxFriend = 474606;
    private static final int mToBindhxFriend = 474607;
    private static final int mLoginApp = 474608;
    private static final int mBindApp = 474609;
    /**
     * The dialog is created on first use in showTipDialog and reused afterwards.
     */
    private CheckSalaryCenterDialog mCheckSalaryCenterDialog;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static CheckSalarySettingFragment newInstance() {
        Bundle args = new Bundle();
        CheckSalarySettingFragment fragment = new CheckSalarySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksalary_setting, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView. EventBus rejects a second
        // registration of the same subscriber, so a recreated view would fail if the two calls
        // were not balanced.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // initView adds the identity view, which already sets the title. The validator is created
        // here, before any click on the identity button can use it.
        initView();
        refreshTitle();
        mIdcardValidator = new IdcardValidator();
    }


    private void refreshTitle() {
        // Only the two step states set a title; any other value leaves the current text in place.
        if (CURRENT_STATE == STATE_AUTHEN) {
            tv_title.setText("身份验证");
        } else if (CURRENT_STATE == STATE_DIGITAL_CIPHER) {
            tv_title.setText("设置查询密码");
        }
    }

    private void initView() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the password step, back returns to the identity step. Because addAutherView
                // inflates empty fields, they are refilled from the values saved at the last
                // submit. From the identity step, back leaves the screen.
                if (CURRENT_STATE == STATE_DIGITAL_CIPHER) {
                    addAutherView();
                    ed_name.setText(mNameString);
                    ed_idnum.setText(mIdNumString);
                } else {
                    _mActivity.onBackPressed();
                }
            }
        });
        addAutherView();
    }

    /**
     * 数字密码输入布局
     */
    private void addDigitalCipherView() {
        // The step switch clears the old content and swaps the indicator backgrounds, so tv_second
        // now shows as the current step and tv_first as done.
        content_layout.removeAllViews();
        CURRENT_STATE = STATE_DIGITAL_CIPHER;
        tv_first.setBackgroundResource(R.drawable.normal_round_back);
        tv_second.setBackgroundResource(R.drawable.loc_round_back);
        final View view = _mActivity.getLayoutInflater().inflate(R.layout.view_checksalary_digitalcipher, null);
        ed_input = (EditText) view.findViewById(R.id.ed_input);
        ed_check = (EditText) view.findViewById(R.id.ed_check);
        bt_DigitalNext = (Button) view.findViewById(R.id.digitalcipher_next);
        content_layout.addView(view);
        bt_DigitalNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated fast taps are dropped here so only one save request starts.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                mInputString = ed_input.getText().toString().trim();
                mCheckString = ed_check.getText().toString().trim();
                // Checks run in order: entry empty, entry shorter than 6, confirmation empty,
                // confirmation shorter than 6, then a mismatch between the two values.
                // The first failure shows its toast and stops.
                if (TextUtils.isEmpty(mInputString)) {
                    ToastUtil("请输入六位数字密码！");
                    return;
                } else if (!TextUtils.isEmpty(mInputString) && mInputString.length() < 6) {
                    ToastUtil("数字密码不能少于六位！");
                    return;
                } else if (TextUtils.isEmpty(mCheckString)) {
                    ToastUtil("请输入六位确认数字密码！");
                    return;
                } else if (!TextUtils.isEmpty(mCheckString) && mCheckString.length() < 6) {
                    ToastUtil("确认密码不能少于六位！");
                    return;
                } else if (!mCheckString.equals(mInputString)) {
                    ToastUtil("您两次输入的查询密码不一致");
                    return;
                }
                // The request sends the trimmed mInputString and mCheckString stored just above.
                saveCheckSalaryPassword();
            }
        });
        refreshTitle();
    }

    private void checkIdCardAndName() {
        // All parameters travel as URL query parameters. mNameString and mIdNumString are the
        // trimmed values stored by the identity button's click handler.
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/v8.1/account/salaryquery/updateIdcardAndName").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("full_name", mNameString);
        builder.appendQueryParameter("id_card", mIdNumString);
        TaskHelper taskHelper = new TaskHelper<>();
        // Only the path is logged; the query carries the token and personal data
        Log.d("sam builder=", builder.build().getPath());
        // The tag "checkIdCardAndName" must match the string given to MyVolley.cancleQueue in the
        // cancel listener and in onDestroyView. Without a match the request cannot be cancelled.
        taskHelper.setTask(new RequestBasicTask(_mActivity, "checkIdCardAndName", builder, 1));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog can be cancelled by the user, and cancelling it also cancels
                // the request through its tag.
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("checkIdCardAndName");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long currentSize, long total, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // The server status picks the next step. "success" moves to the password
                        // view; "mobileNotFound" shows the re-login and service dialog; "failure"
                        // opens PlatformForFragmentActivity with type 39 in the bundle. Any other
                        // status shows the server's own message as a toast.
                        if (result.getStatus().equals("success")) {
                            addDigitalCipherView();
                        } else if (result.getStatus().equals("mobileNotFound")) {
                            showTipDialog();
                        } else if (result.getStatus().equals("failure")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 39);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                        } else {
                            ToastUtil(result.getMsg());
                        }
                        break;
                    // EXCEPTION and FAIL both show the same network-error text. The loading dialog
                    // has already been stopped above for every code.
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    private void showTipDialog() {
        if (mCheckSalaryCenterDialog == null) {
            mCheckSalaryCenterDialog = new CheckSalaryCenterDialog(_mActivity);
        }
        // The texts and the listener are set again on every show, even when the dialog instance is
        // reused.
        mCheckSalaryCenterDialog.setText(R.id.tv_title, Res.getString(R.string.tip_string));
        mCheckSalaryCenterDialog.setText(R.id.tv_content, Res.getString(R.string.number_inconsistencies_tip));
        mCheckSalaryCenterDialog.setText(R.id.relogin, Res.getString(R.string.relogin_tip));
        mCheckSalaryCenterDialog.setText(R.id.seek_service, Res.getString(R.string.consulting_service));
        mCheckSalaryCenterDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int id) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Re-login dismisses the dialog, clears the stored session through quitOut, then
                // runs the login check. If the check returns true, the name and ID fields are
                // cleared at once. Otherwise the clearing happens in refreshData when an event
                // with mLoginApp or mBindApp arrives.
                if (id == R.id.relogin) {
                    mCheckSalaryCenterDialog.dismiss();
                    quitOut();
                    if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginApp, mBindApp)) {
                        mNameString = "";
                        mIdNumString = "";
                        ed_name.setText(mNameString);
                        ed_idnum.setText(mIdNumString);
                    }
                } else if (id == R.id.seek_service) {
                    mCheckSalaryCenterDialog.dismiss();
                    connectServerOnLine();
                } else if (id == R.id.close) {
                    mCheckSalaryCenterDialog.dismiss();
                }
            }
        });
        mCheckSalaryCenterDialog.show();
    }

    private void connectServerOnLine() {
        // The chat opens only when the login check passes. If it does not, refreshData calls this
        // method again when a RefreshUrl event with mToLoginhxFriend or mToBindhxFriend arrives.
        if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend)) {
            Intent intent = new Intent(_mActivity, ChatActivity.class);
            intent.putExtra("toUserName", Res.getString(R.string.ylkf));
            intent.putExtra("userId", "servicedesk");
            intent.putExtra("userid", "servicedesk");
            intent.putExtra("fromUserid", "servicedesk");
            intent.putExtra("nickName", AbSharedUtil.getString(_mActivity, "USERNAME"));
            // The sender's logo is added to the intent only when a stored image path exists; the
            // receiver's logo is always sent empty.
            if (!TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "USERIMGPATH")))
                intent.putExtra("userLogo", AbSharedUtil.getString(_mActivity, "USERIMGPATH"));
            intent.putExtra("toUserLogo", "");
            startActivity(intent);
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Events carrying any value other than these four codes are ignored.
        switch (refreshUrl.getmValue()) {
            case mLoginApp://登录
            case mBindApp://绑定
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mLoginApp, mBindApp)) {
                    mNameString = "";
                    mIdNumString = "";
                    ed_name.setText(mNameString);
                    ed_idnum.setText(mIdNumString);
                }
                break;
            case mToLoginhxFriend:
            case mToBindhxFriend:
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginhxFriend, mToBindhxFriend)) {
                    connectServerOnLine();
                }
                break;
        }
    }

    private void quitOut() {
        // After the application logout, the stored session, user and broker values are overwritten
        // with empty strings or false.
        MyApplication.getInstance().logout(false, null);
        AbSharedUtil.putString(_mActivity, "uid", "");
        AbSharedUtil.putString(_mActivity, "token", "");
        AbSharedUtil.putString(_mActivity, "USERGOLD", "");
        AbSharedUtil.putString(_mActivity, "resume_id", "");
        AbSharedUtil.putString(_mActivity, "userId", "");
        // Because the default is true, a missing flag also takes this branch: it gets written as
        // false and its nickname is cleared.
        if (AbSharedUtil.getBoolean(_mActivity, "is_qq_logined", true)) {
            AbSharedUtil.putBoolean(_mActivity, "is_qq_logined", false);
            AbSharedUtil.putString(_mActivity, "qq_nickname", "");
        }
        if (AbSharedUtil.getBoolean(_mActivity, "is_wx_logined", true)) {
            AbSharedUtil.putBoolean(_mActivity, "is_wx_logined", false);
            AbSharedUtil.putString(_mActivity, "wx_nickname", "");
        }
        AbSharedUtil.putString(_mActivity, "broker_id", "");
        AbSharedUtil.putString(_mActivity, "max_make_money_s", "");
        AbSharedUtil.putString(_mActivity, "USERGETMESSAGE", String.valueOf(0));
        AbSharedUtil.putBoolean(_mActivity, "max_make_money_improveinfo", false);
        AbSharedUtil.putBoolean(_mActivity, "max_make_money_withdrawals", false);
    }

    private void saveCheckSalaryPassword() {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/v8.1/account/salaryquery/saveSalaryPWD").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("confirm_password", mCheckString);
        builder.appendQueryParameter("password", mInputString);
        TaskHelper taskHelper = new TaskHelper<>();
        // Only the path is logged; the query carries the token and passwords
        Log.d("sam builder=", builder.build().getPath());
        // The tag "saveCheckSalaryPassword" must match the string passed to MyVolley.cancleQueue
        // in the cancel listener and in onDestroyView.
        taskHelper.setTask(new RequestBasicTask(_mActivity, "saveCheckSalaryPassword", builder, 1));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, true, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        CommonProgressDialog.stopLoading();
                        MyVolley.cancleQueue("saveCheckSalaryPassword");
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent, long currentSize, long total, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                CommonProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // On success, PlatformForFragmentActivity opens with type 37 and the host
                        // activity finishes, which ends the flow. Any other status leaves the user
                        // on the password step with the server message shown.
                        if (result.getStatus().equals("success")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 37);
                            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
                            _mActivity.finish();
                        } else {
                            Toast.makeText(_mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * These hold the values from the last submit of each step. The name and ID are reused by the
     * back button and cleared after re-login; the password pair is what saveCheckSalaryPassword
     * sends.
     */
    String mNameString;
    String mIdNumString;

    String mInputString;
    String mCheckString;
    private IdcardValidator mIdcardValidator;

    /**
     * 身份认证布局
     */
    private void addAutherView() {
        // Entering the identity step resets the state and highlights tv_first as the current step
        // indicator.
        content_layout.removeAllViews();
        CURRENT_STATE = STATE_AUTHEN;
        tv_first.setBackgroundResource(R.drawable.loc_round_back);
        tv_second.setBackgroundResource(R.drawable.normal_round_back);
        View view = _mActivity.getLayoutInflater().inflate(R.layout.view_checksalary_authen, null);
        ed_name = (EditText) view.findViewById(R.id.name);
        ed_idnum = (EditText) view.findViewById(R.id.id_num);
        bt_auther = (Button) view.findViewById(R.id.auther_next);
        bt_auther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                mNameString = ed_name.getText().toString().trim();
                mIdNumString = ed_idnum.getText().toString().trim();
                // Checks run in this order: name empty, ID empty, name format, then ID validity.
                // The first failure shows its toast and stops.
                if (TextUtils.isEmpty(mNameString)) {
                    ToastUtil("输入姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(mIdNumString)) {
                    ToastUtil("输入的身份证号不能为空");
                    return;
                }
                // StringUtils.verifyRealName receives 2 and 8 along with the name.
                // mIdcardValidator was created in onLazyInitView.
                if (!StringUtils.verifyRealName(mNameString, 2, 8)) {
                    ToastUtil("请填写正确的姓名");
                    return;
                }
                if (!mIdcardValidator.isValidatedAllIdcard(mIdNumString)) {
                    ToastUtil("请填写正确的身份证号");
                    return;
                }
                // Only input that passes all four checks reaches the server.
                checkIdCardAndName();
            }
        });
        // Adding the view and then calling refreshTitle shows the identity title whether this is
        // the first entry or a return from the password step.
        content_layout.addView(view);
        refreshTitle();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. The two cancellations use the same tags the requests
        // were created with, so requests still pending from this screen are dropped along with the
        // view.
        ButterKnife.unbind(this);
        MyVolley.cancleQueue("saveCheckSalaryPassword");
        MyVolley.cancleQueue("checkIdCardAndName");
        // Unregistering here balances the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
