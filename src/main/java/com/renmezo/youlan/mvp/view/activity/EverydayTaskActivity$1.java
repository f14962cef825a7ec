package com.renmezo.youlan.mvp.view.activity;

import android.view.View;

import com.baiiu.filter.util.CommonUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EverydayTaskActivity$1 implements View.OnClickListener {
    final EverydayTaskActivity activity;

    EverydayTaskActivity$1(EverydayTaskActivity everydaytaskactivity) {
        activity = everydaytaskactivity;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Closes only when isFastDoubleClick reports false. The exit call still runs either way.
        if (!CommonUtil.isFastDoubleClick())
            activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
