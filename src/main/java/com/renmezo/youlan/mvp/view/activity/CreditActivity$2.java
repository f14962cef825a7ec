package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CreditActivity$2 implements View.OnClickListener {
    final CreditActivity activity;

    CreditActivity$2(CreditActivity creditActivity) {
        activity = creditActivity;
    }

    /**
     * Only the instrumentation enter and exit pair runs here, and the click triggers no activity
     * action.
     */
    public void onClick(View view1) {
        NBSActionInstrumentation.onClickEventEnter(view1, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
