/*
 * Shows the outcome of a completed transfer using only values passed in as intent extras.
 * startResultActivity packs the amount, fee, name, bank name and account number, and init fills
 * the views from them. A transType of 1 shows a masked phone-style account number. Any other value
 * shows the bank name with the card's last four digits, plus the fee when it is positive. The back
 * button only finishes the screen.
 */
package com.evvinia.sdk.youlan.activity.trans;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.util.CardFormat;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.evvinia.sdk.youlan.util.NameFormat;
import com.evvinia.sdk.youlan.util.PhoneNumFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * @title 转账结果展示界面
 * @describe 转账结果展示界面
 */
public class TransAccountResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTransState;
    private TextView name;
    private TextView account;
    private TextView amount;
    private TextView time;
    private Button btnBack;
    /**
     * Stays as the layout defines it unless the fee is above zero.
     */
    private TextView free;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_trans_account_result, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("转账结果");

        tvTransState = (TextView) findViewById(R.id.tv_trans_state);
        name = (TextView) findViewById(R.id.tv_trans_name);
        account = (TextView) findViewById(R.id.tv_account);
        amount = (TextView) findViewById(R.id.tv_amount);
        time = (TextView) findViewById(R.id.tv_time);
        btnBack = (Button) findViewById(R.id.btn_back);
        free = (TextView) findViewById(R.id.tv_free);

        btnBack.setOnClickListener(this);

        Intent intent = getIntent();
        // With no intent, the screen closes without filling any view.
        if (intent == null) {
            finish();
        } else {
            // Only the value 1 selects this branch; 0, which is also the default when the extra is
            // missing, and any other value fall to the card branch.
            if (intent.getIntExtra("transType", 0) == 1) {
                tvTransState.setText(getResources().getString(R.string.trans_toaccount_success));
                name.setText(NameFormat.formatName(intent.getStringExtra("name")));
                account.setText(PhoneNumFormat.phoneNumFormatMid(intent.getStringExtra("accountNo")));
                // The amount, a long, is turned into its decimal string before formatting; for
                // example 1500 is passed as "1500".
                amount.setText(MoneyFormat.formatMoney("" + intent.getLongExtra("amount", 0L)) + "元");
                time.setText("即时到账");
            } else {
                tvTransState.setText(getResources().getString(R.string.trans_tocard_success));
                name.setText(NameFormat.formatName(intent.getStringExtra("name")));
                // Only the last four digits of the card number are shown, after the bank name and
                // the "尾号" label.
                account.setText(intent.getStringExtra("bankName") + " 尾号" + CardFormat.cardFormatTail4(intent.getStringExtra("accountNo")));
                amount.setText(MoneyFormat.formatMoney("" + intent.getLongExtra("amount", 0L)) + "元");
                // A fee of 0, or a missing fee, leaves the fee text unset.
                if (intent.getLongExtra("fee", 0L) > 0L) {
                    free.setText("(手续费 " + MoneyFormat.formatMoney("" + intent.getLongExtra("fee", 0L)) + "元)");
                }
                time.setText("即时到账");
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        finish();
    }

    /**
     * Starts the screen without asking for a result, so the caller gets no callback when it
     * closes.
     */
    public static void startResultActivity(Context context, int transType, Long amount, Long fee,
                                           String name, String bankName, String accountNo, String transMode) {
        Intent intent = new Intent(context, TransAccountResultActivity.class);
        intent.putExtra("transType", transType);
        intent.putExtra("amount", amount);
        intent.putExtra("fee", fee);
        intent.putExtra("name", name);
        intent.putExtra("bankName", bankName);
        intent.putExtra("accountNo", accountNo);
        intent.putExtra("transMode", transMode);

        context.startActivity(intent);
    }
}
