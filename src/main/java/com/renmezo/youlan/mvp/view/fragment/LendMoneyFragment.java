/*
 * Shows the lending screen: a wheel indicator filled to 30 percent with two amount labels and one
 * coloured item that is then animated, and a button that opens the lender user-info screen. Both
 * are set up in onActivityCreated, after the layout exists.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.activity.LenderUserInfoActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.WheelIndicatorItem;
import com.renmezo.youlan.witgets.WheelIndicatorView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LendMoneyFragment extends Fragment {
    private WheelIndicatorView mWVIew;
    private Button mBtnLendMoney;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lend_money, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The wheel is set up before the button, and both read views through getView, so they must
        // run after onCreateView.
        initWIV(30);
        initView();
    }

    private void initWIV(int persent) {
        mWVIew = (WheelIndicatorView) getView().findViewById(R.id.wiv_leftmenu_mydata);
        // The percent comes from the caller; onActivityCreated passes 30.
        mWVIew.setFilledPercent(persent);
        mWVIew.setEDu("10000元", "3000元");
        WheelIndicatorItem wheelIndicatorItem = new WheelIndicatorItem(0.5f, Res.getColor(R.color.bg_land));
        // The item is added before startItemsAnimation, so it is part of the animation.
        mWVIew.addWheelIndicatorItem(wheelIndicatorItem);
        mWVIew.startItemsAnimation();
    }

    private void initView() {
        mBtnLendMoney = (Button) getView().findViewById(R.id.btn_lend_money);
        mBtnLendMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The screen opens only when CommonUtils.isExitsSdcard returns true; otherwise the
                // tap does nothing.
                if(CommonUtils.isExitsSdcard()){
                    startActivity(new Intent(getActivity(), LenderUserInfoActivity.class));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
