/*
 * Wraps an existing click listener so that each click is first reported to JMMIAgent.onClick and
 * then passed to the wrapped listener when one is set.
 */
package cn.jiguang.analytics.android.api.aop;

import android.view.View;

final class ClickListenerWrapper implements View.OnClickListener {
    private View.OnClickListener listener;

    public ClickListenerWrapper(View.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        JMMIAgent.onClick(this, view);
        View.OnClickListener onClickListener = this.listener;
        if(onClickListener != null) {
            onClickListener.onClick(view);
        }
    }
}
