/*
 * A PreferenceFragment base that reports resume, pause, stop, hidden-state changes and
 * visibility-hint changes to the a_2.a() instance, each after the superclass call.
 * onActivityCreated and onStart only obtain a_2.a() without calling anything on it.
 */
package cn.jiguang.analytics.android.api.aop;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import cn.jiguang.analytics.android.e.a.b;
import cn.jiguang.analytics.android.e.a_2;

public class JPrefFrag extends PreferenceFragment {
    private static final String TAG = "JPrefFrag";

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        b.b(TAG, "onActivityCreated");
        a_2.a();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // isHidden is the new state: true when the fragment has just been hidden, false when it is
        // shown again.
        a_2.a().b(this, isHidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        a_2.a().b(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        a_2.a().a(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        a_2.a();
    }

    @Override
    public void onStop() {
        super.onStop();
        a_2.a().c(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is passed on without first checking whether the fragment is resumed or hidden.
        a_2.a().a(this, isVisibleToUser);
    }
}
