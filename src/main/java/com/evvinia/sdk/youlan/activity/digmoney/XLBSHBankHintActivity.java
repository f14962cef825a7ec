/*
 * Tells the user that the bound card cannot be changed yet. It shows the amount passed as "zzc"
 * inside a formatted string, loads a bundled HTML page with details, and its one button opens the
 * transfer-in/out screen and closes this one.
 */
package com.evvinia.sdk.youlan.activity.digmoney;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.util.MoneyFormat;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 上海银行，更换绑定银行卡提示
 */
public class XLBSHBankHintActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView tv_hint;

    private Button btn_redeem;

    private WebView wv_hint_info;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_xlb_shbank_hint, 3);
    }

    @Override
    public void init() {
        getTitlebarView().setTitle("更换绑定银行卡");
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        btn_redeem = (Button) findViewById(R.id.btn_redeem);
        wv_hint_info = (WebView) findViewById(R.id.wv_hint_info);
        btn_redeem.setOnClickListener(this);

        // Stays 0 when the screen is started without extras, so the hint then shows a formatted
        // zero.
        long zzc = 0;
        if (getIntent().getExtras() != null) {
            zzc = getIntent().getLongExtra("zzc", 0);
        }
        // The string resource supplies the format and MoneyFormat supplies the amount that is
        // inserted into it.
        tv_hint.setText(String.format(getString(R.string.xlb_shbank_hint_one),
                MoneyFormat.formatMoney(zzc + "")));
        // The page is loaded from the app's bundled assets, not from the network.
        wv_hint_info.loadUrl("file:///android_asset/xlb_change_card_hint.html");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Only btn_redeem registers this listener, so every click opens the transfer screen in its
        // true mode and finishes this hint.
        VdsAgent.onClick(this, v);
        // 跳转转入转出
        XLBTransferInOutActivity.startActivity(mActivity, true);
        this.finish();

    }

    /**
     * 启动界面
     */
    public static void startActivity(Activity context, long zzc) {
        Intent intent = new Intent(context, XLBSHBankHintActivity.class);
        // The key "zzc" must match the one read in init.
        intent.putExtra("zzc", zzc);
        context.startActivity(intent);
        return;
    }

}
