/*
 * Starts this activity from any Context, putting the page address under the extra key "weburl" and
 * the page title under "title", which the inherited web view activity receives.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Context;
import android.content.Intent;

/**
 * 直播页: 以标题打开直播地址的网页
 */
public class TalentLiveWebviewActivity extends WebViewForIntroInfoActivity {

    public static void newIntance(Context context, String url, String title) {
        Intent intent = new Intent(context, TalentLiveWebviewActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
