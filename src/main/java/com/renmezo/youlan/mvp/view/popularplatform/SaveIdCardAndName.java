/*
 * Screen where the user enters a real name and ID-card number. After local validation, they are
 * sent to the server through the presenter. The server's reply comes back in refreshNameAndIdCard,
 * which continues according to the type passed to newInstance. For a salary check, a second
 * request for a salary page address follows, and its reply in refreshSalaryUrl either opens a web
 * page, shows a tip dialog, or shows a toast. For entry to a job, the screen is replaced by the
 * auto-entry screen. From settings, it simply goes back.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.Bind;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiSalaryUrl;
import com.renmezo.youlan.mvp.model.enties.platform.LanBeiUrlData;
import com.renmezo.youlan.mvp.model.enties.platform.SaveResultBean;
import com.renmezo.youlan.mvp.view.fragment.AutoIntoCompanyFragment;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.SaveCardNameContract;
import com.renmezo.youlan.rxmvp.presenter.SaveCardNamePresenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IdcardValidator;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.util.ToastUtilMsg;
import com.renmezo.youlan.witgets.dialog.CheckSalaryTipDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SaveIdCardAndName extends BaseMvpFragment<SaveCardNamePresenter> implements SaveCardNameContract.View {
    @Bind(R.id.tv_next)
    TextView tv_next;
    @Bind(R.id.et_cardnum)
    EditText et_cardnum;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.tv_title)
    TextView mTvtitle;
    /**
     * Starts at -1 and stays there if no arguments or no "type" key are present. That value
     * matches none of the type constants, so a successful save then triggers no follow-up.
     */
    private int mType = -1;
    private String resumeId;
    private IdcardValidator mIdcardValidator;
    /**
     * The type values chosen by the caller decide what happens after a successful save and whether
     * resumeId is sent.
     */
    public static final int TYPE_CHECK_SALARY = 1;
    public static final int TYPE_ENTRY_JOB = 2;
    public static final int TYPE_SETTINT = 4;


    /**
     * Type and resumeId travel in the arguments bundle so they are restored when the fragment is
     * recreated.
     */
    public static SaveIdCardAndName newInstance(int type, String resumeId) {
        SaveIdCardAndName fragment = new SaveIdCardAndName();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("resumeId", resumeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type", -1);
            // A missing resumeId becomes an empty string instead of null.
            resumeId = getArguments().getString("resumeId", "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_idcard_name;
    }

    @Override
    protected SaveCardNamePresenter getPresenter() {
        return new SaveCardNamePresenter(_mActivity, this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtilMsg.showToast(_mActivity, msg);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The validator is created here, so the ID check in onViewClicked depends on this lazy
        // init having run first.
        mIdcardValidator = new IdcardValidator();
        mTvtitle.setText("基本信息");
    }

    @OnClick({R.id.tv_next, R.id.fl_close})
    public void onViewClicked(View view) {
        //禁止快速点击
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_next:
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                final String name = et_name.getText().toString().trim();
                String cordNum = et_cardnum.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty name, empty ID
                // number, name format with the bounds 2 and 8 given to verifyRealName, then full
                // ID-number validation. Only input that passes all four reaches the server.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(_mActivity, "输入姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cordNum)) {
                    Toast.makeText(_mActivity, "输入的身份证号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtils.verifyRealName(name, 2, 8)) {
                    Toast.makeText(_mActivity, "请填写正确的姓名", Toast.LENGTH_SHORT).show();
                    return;

                }
                if (!mIdcardValidator.isValidatedAllIdcard(cordNum)) {
                    Toast.makeText(_mActivity, "请填写正确的身份证号", Toast.LENGTH_SHORT).show();
                    return;

                }
                saveNameAndIdCard(name, cordNum);

                break;
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }

    @Subscribe
    public void refreshData(RefreshUrl url) {
        if (url == null) {
            return;
        }
        url.getmValue();
    }

    @Override
    public void refreshNameAndIdCard(SaveResultBean data) {

        if (data != null) {
            // The response code "10000" is treated as success. Any other code shows the server's
            // message, and a null response shows a generic error.
            if (TextUtils.equals(data.getCode(), "10000")) {
                if (mType == TYPE_CHECK_SALARY) {
                    requestSalaryUrl();
                } else if (mType == TYPE_ENTRY_JOB) {
                    // startWithPop removes this screen while it opens the auto-entry screen, so
                    // going back from there skips the identity form. The saved result's data is
                    // passed on.
                    startWithPop(AutoIntoCompanyFragment.newInstance(data.getData(), true));
                } else if (mType == TYPE_SETTINT) {
                    // From settings, a successful save just returns to the previous screen.
                    _mActivity.onBackPressed();
                }
            } else {
                Toast.makeText(_mActivity, data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 请求服务器保存身份证和名字
     */
    private void saveNameAndIdCard(String name, String idcard) {
        // Each request carries the app key, client id and token, then the ID number and full name.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("idCard", idcard);
        map.put("fullName", name);
        // The resume id is only sent for the job-entry type. For example, type 2 with resumeId
        // "r1" adds resumeId=r1, while type 1 leaves it out.
        if (mType == TYPE_ENTRY_JOB) {
            map.put("resumeId", resumeId);
        }

        // getPresenter as defined here constructs a new presenter on each call. The server's reply
        // is delivered back through refreshNameAndIdCard.
        getPresenter().saveNameAndIdCard(map);

    }

    @Override
    public void refreshSalaryUrl(LanBeiUrlData data) {

        // A null reply or any code other than "10000" ends with a generic error toast before the
        // payload is read.
        if (data == null || !TextUtils.equals(data.getCode(), "10000")) {
            ToastUtilMsg.showToast(_mActivity, "出错了");
            return;
        }
        LanBeiSalaryUrl salaryUrl = data.getData();
        if (salaryUrl != null) {
            // The status string picks the outcome. "200" opens the salary page in a web view with
            // type 17 and then leaves this screen. "100" or "101" shows a tip dialog that closes
            // on any button. "102" reports no access, and any other status gives the error toast.
            if (TextUtils.equals(salaryUrl.getStatus(), "200")) {
                Bundle bundle = new Bundle();
                bundle.putString("weburl", salaryUrl.getLanBeiSalaryUrl());
                bundle.putString("title", "工资详情");
                bundle.putInt("type", 17);
                WebViewForIntroInfoActivity.newIntance(_mActivity, bundle);
                _mActivity.onBackPressed();
            } else if (TextUtils.equals(salaryUrl.getStatus(), "100") || TextUtils.equals(salaryUrl.getStatus(), "101")) {
                final CheckSalaryTipDialog checkSalaryTipDialog = new CheckSalaryTipDialog(_mActivity);
                checkSalaryTipDialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, int which) {
                        checkSalaryTipDialog.dismiss();
                    }
                });
                checkSalaryTipDialog.show();
            } else if (TextUtils.equals(salaryUrl.getStatus(), "102")) {
                Toast.makeText(_mActivity, "没有访问权限！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(_mActivity, "出错了", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 请求蓝贝查询工资页面的地址
     */
    private void requestSalaryUrl() {
        // This request uses only the same app key, client id and token, without the name or ID
        // number. Its reply arrives in refreshSalaryUrl.
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        getPresenter().requestSalaryUrl(map);

    }
}
