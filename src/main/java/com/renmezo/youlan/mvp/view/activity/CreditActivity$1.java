package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
class CreditActivity$1 implements View.OnClickListener {
    final CreditActivity activity;

    CreditActivity$1(CreditActivity creditActivity) {
        activity = creditActivity;
    }

    public void onClick(View view1) {
        // The enter and exit calls bracket the handler for click timing, so keep every step of the
        // handler between them.
        NBSActionInstrumentation.onClickEventEnter(view1, this);
        // Runs the activity's back handling first, then records the back tap as an analytics event
        // under the fixed key shown.
        activity.onBackClick();
        MobclickAgent.onEvent(activity, "h5_shangcheng_fanhui");
        NBSActionInstrumentation.onClickEventExit();
    }
}
