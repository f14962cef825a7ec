// Stand-in for the Umeng push SDK's splash activity. It would show an in-app splash message from
// the push server; none can come here, so after the subclass's onCustomPretreatment (unless that
// returns true: the subclass then goes on by itself) it opens the main activity set with
// InAppMessageManager.setMainActivityPath and finishes.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    public boolean onCustomPretreatment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (onCustomPretreatment()) {
            return;
        }
        String mainActivity = InAppMessageManager.getInstance(this).getMainActivityPath();
        if (mainActivity != null) {
            startActivity(new Intent().setClassName(this, mainActivity));
        }
        finish();
    }
}
