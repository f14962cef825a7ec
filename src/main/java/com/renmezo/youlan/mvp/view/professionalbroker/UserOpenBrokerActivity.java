/*
 * Hosts one of several broker screens in a single container, choosing the root fragment from the
 * integer "type" extra. It passes along whichever of "authorValue", "positionId" or the whole
 * extras bundle the chosen fragment needs. Fragment transitions use horizontal slide animations.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class UserOpenBrokerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_open_broker);
        // Missing int extras read as -1 and a missing "positionId" reads as null, so an intent
        // without "type" falls through to the final else branch.
        int mAuthor = getIntent().getIntExtra("authorValue", -1);
        int type = getIntent().getIntExtra("type", -1);
        String positionId = getIntent().getStringExtra("positionId");
        // The root fragment is added only on a fresh start. On recreation the fragment manager
        // restores the existing fragments, and loading again would stack a second root.
        if (savedInstanceState == null) {

            if (type == 1) {
                loadRootFragment(R.id.fl_content_openbroker, AgentInfoFragment.newInstance(mAuthor));
            } else if (type == 2) {
                loadRootFragment(R.id.fl_content_openbroker, InterviewHistoryFragment.newInstance());
            } else if (type == 3) {
                loadRootFragment(R.id.fl_content_openbroker, BrokerJobDetailFragment.newInstance(positionId));
            } else if (type == 4) {
                // Type 4 forwards the entire extras bundle. For example, selectDate in
                // WebviewForRecruitmentActivity puts "data", "schedule" and type 4 into it.
                Bundle bundle = getIntent().getExtras();
                loadRootFragment(R.id.fl_content_openbroker, BrokerReplaceSignUpFragment.newInstance(bundle));
            } else if (type == 5) {
                loadRootFragment(R.id.fl_content_openbroker, BrokerSignUpSuccessFragment.newInstance(positionId));
            } else if (type == 6) {
                loadRootFragment(R.id.fl_content_openbroker, BrokerCommissionFragment.newInstance());
            } else if (type == 7) {
                loadRootFragment(R.id.fl_content_openbroker, BrokerWithdrawalsInfoFragment.newInstance(mAuthor));
            } else if (type == 8) {
                loadRootFragment(R.id.fl_content_openbroker, BrokerRewardFragment.newInstance());
            } else if (type == 9) {
                loadRootFragment(R.id.fl_content_openbroker, CommissionNoticeFragment.newInstance());
            } else if (type == 10) {
                // Type 10 opens the same job detail fragment as type 3, but with the extra
                // argument 1.
                loadRootFragment(R.id.fl_content_openbroker, BrokerJobDetailFragment.newInstance(positionId,1));
            } else {
                // Any other value lands here, including -1. hasPermissionForAgent starts this
                // activity with only "authorValue", so it reaches this branch.
                loadRootFragment(R.id.fl_content_openbroker, UserOpenBrokerFragment.newInstance(mAuthor));
            }
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

}
