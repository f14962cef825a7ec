/*
 * Lets the user bind a health card to the current account and reports the result in a dialog. The
 * screen shows an ID number the user cannot focus and a card-number field. init picks one of two
 * set-ups. When the intent carries no idCardNo, the masked ID comes from the shared account info
 * and the card field gets phone-style input, a watcher and a clear icon. Otherwise both fields are
 * filled from the extras. The submit click checks the card field and calls doBindHealthCard, whose
 * HResHandlers routes loading, success, failure and cancel callbacks back to this activity as its
 * IHttpHandler.
 */
package com.evvinia.sdk.youlan.activity.healthcard;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.StringUtil;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.common.CustomKeybord;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.util.BankCardWatcher;
import com.evvinia.sdk.youlan.util.IMEUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 健康卡绑定
 */
public class AddHealthCardActivity extends BaseActivity implements View.OnClickListener, IHttpHandler {

    private static final String TAG = AddHealthCardActivity.class.getSimpleName();
    private EditText et_add_health_idNo,et_add_health_cardNo; //身份证号、健康卡号
    private Button btn_add_health_card;
    private ImageView iv_pwd_clear;
    private WindowManager mWindowManager;
    /**
     * Both stay null when the intent has no extras. mIdCardNo being empty, as judged by
     * StringUtil.isNull, selects the card-entry set-up in init.
     */
    private String mIdCardNo = null;
    private String mHealthCardNo = null;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_add_health_card, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle(R.string.add_health_card_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mIdCardNo = bundle.getString("idCardNo");
            mHealthCardNo = bundle.getString("healthCardNo");
        }

        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        // The ID field holds the view with id et_add_health_cardNo, and the card field holds the
        // view with id et_add_health_card_pwd.
        et_add_health_idNo = (EditText) this.findViewById(R.id.et_add_health_cardNo);
        et_add_health_cardNo = (EditText) this.findViewById(R.id.et_add_health_card_pwd);
        btn_add_health_card = (Button)this.findViewById(R.id.btn_add_health_card);
        iv_pwd_clear = (ImageView)findViewById(R.id.iv_pwd_clear);
        // Making it unfocusable leaves the ID number, masked or formatted below, as display-only
        // text.
        et_add_health_idNo.setFocusable(false);
        // No ID number in the extras means a new card is entered by hand. Only this branch
        // attaches the click listeners, the phone-style input and the watcher.
        if(StringUtil.isNull(mIdCardNo)) {
            et_add_health_idNo.setText(YouLanHomeActivity.mAccountInfo.idcardNoMask);
            et_add_health_cardNo.setOnClickListener(this);
            et_add_health_cardNo.setInputType(InputType.TYPE_CLASS_PHONE);
            // The watcher is handed the clear icon. The iv_pwd_clear click below hides that icon
            // and empties the card field.
            BankCardWatcher changedListener = new BankCardWatcher(et_add_health_cardNo);
            changedListener.setBtnClear(iv_pwd_clear);
            et_add_health_cardNo.addTextChangedListener(changedListener);
            iv_pwd_clear.setOnClickListener(this);
        } else {
            // Prefilled mode attaches no listener to the clear icon or the card field, so only the
            // submit button reacts to clicks.
            et_add_health_idNo.setText(IMEUtil.formatIdCardNum(mIdCardNo));
            et_add_health_cardNo.setText(mHealthCardNo);
        }

        btn_add_health_card.setOnClickListener(this);
        // The custom keyboard opens on the card field in both modes.
        CustomKeybord.showInput(mActivity, et_add_health_cardNo);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_add_health_card:
                // The ID text is read from the display field, which init always fills. Only the
                // card number is checked for emptiness before sending.
                String idCardNo = et_add_health_idNo.getText().toString().trim();
                String healthCardNo = et_add_health_cardNo.getText().toString().trim();
                if (StringUtil.isNull(healthCardNo)) {
                    showShortToast(getResources().getString(R.string.health_invalid_info_null));
                } else {
                    doBindHealthCard(idCardNo, healthCardNo);
                }

                break;
            case R.id.iv_pwd_clear:
                iv_pwd_clear.setVisibility(View.GONE);
                et_add_health_cardNo.setText("");
                break;
        }
    }

    /*
     * 健康卡绑定
     */
    private void doBindHealthCard(String cardAcct, String cardPwd) {

        // The payload carries the account id and the card number read straight from the card field
        // through IMEUtil.getValue. BKLX is set to 14, which the comment marks as the health-card
        // binding type.
        final JSONObject paramMap = new JSONObject();
        paramMap.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        paramMap.put("KAHA", IMEUtil.getValue(et_add_health_cardNo));
        paramMap.put("BKLX", 14);//请求参数  绑定类型（14-健康卡）
        // The action name "bindHealthCard" is handed back in each callback. This activity sends
        // only this one request, so the callbacks do not check the name.
        HttpReqs.doBindOutCard(mActivity, "", paramMap, new HResHandlers(this, "bindHealthCard"));

    }

    @Override
    public void onStartReq() {
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Success ignores the response body. The dialog's only button finishes the activity, which
        // returns the user to the previous screen.
        CustomDialog dialog = new CustomDialog(mActivity);
        dialog.onlyBtnListener("", "", "健康卡添加成功", "确定", false,
                true,
                new CustomDialog.OnlyBtnListener() {
                    @Override
                    public void onOkListener() {
                        AddHealthCardActivity.this.finish();
                    }
                });
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        final CustomDialog fDialog = new CustomDialog(mActivity);
        // The failure dialog shows the server's message field. Its OK does nothing, so the user
        // stays on the form with the input intact and can retry.
        fDialog.onlyBtnListener("健康卡添加失败", "", errorVal.optString("message"), "确认", new CustomDialog.OnlyBtnListener() {

            @Override
            public void onOkListener() {

            }
        });
    }

    @Override
    public void onActionCancel(String actionName) {
        // Shown when the request is cancelled; the loading dialog is dismissed separately through
        // onFinishReq.
        showShortToast(R.string.cancel);
    }

}
