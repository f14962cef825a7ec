/*
 * A PreferenceActivity base that reports each lifecycle callback to the a_2.a() instance after the
 * platform's own handling has run, passing along the activity and any Bundle or Intent. Every
 * callback except onNewIntent first checks b_2.b() and skips the report when it returns false.
 */
package cn.jiguang.analytics.android.api.aop;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import cn.jiguang.analytics.android.b_2;
import cn.jiguang.analytics.android.e.a_2;

public class JPrefAct extends PreferenceActivity {
    private static final String TAG = "JPrefAct";

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (b_2.b()) {
            a_2.a().a(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (b_2.b()) {
            a_2.a().a(this, savedInstanceState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (b_2.b()) {
            a_2.a().f(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // There is no b_2.b() check here, so a new Intent reaches a_2 regardless.
        a_2.a().a(this, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (b_2.b()) {
            a_2.a().d(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (b_2.b()) {
            a_2.a().c(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super fills outState first, so a_2 receives the Bundle with the platform's saved state
        // already in it.
        super.onSaveInstanceState(outState);
        if (b_2.b()) {
            a_2.a().b(this, outState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (b_2.b()) {
            a_2.a().b(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (b_2.b()) {
            a_2.a().e(this);
        }
    }
}
