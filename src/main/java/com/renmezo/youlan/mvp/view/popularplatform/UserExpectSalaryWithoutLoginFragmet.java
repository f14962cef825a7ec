/*
 * A pre-login screen for choosing an expected salary range from a vertical list built from the
 * exprence_moneys string array. Each row is wrapped in a UserExpMoney with a checked flag. Tapping
 * a row makes it the only checked row and looks up its from/to bounds in userSaveSalary by the
 * row's position. The save button writes both bounds to shared preferences, opens
 * PlatformForFragmentActivity with type 44 and backs out. The resource array's order must match
 * userSaveSalary row for row, and the tap handler indexes userSaveSalary by the row position with
 * no bounds check.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserExpMoneyAdapter;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.UserExpMoney;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MobEventConstant;
import com.renmezo.youlan.util.Res;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 未登录时选择期望薪资的界面
 */
public class UserExpectSalaryWithoutLoginFragmet extends BaseFragment {

    @BindView(R.id.img_colose)
    ImageView imgColose;
    @BindView(R.id.rv_user_exp_money)

    RecyclerView rvUserExpMoney;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private UserExpMoneyAdapter userExpMoneyAdapter;
    /**
     * Indexed by list position, each pair is {from, to}. For example, position 1 gives "0" and
     * "2000", position 3 gives "3000" and "4000", and position 8 gives "8000" and "0". The table
     * has nine rows, so a tap at position 9 or beyond throws an ArrayIndexOutOfBoundsException.
     */
    private String[][] userSaveSalary = {{"0", "0"}, {"0", "2000"}, {"2000", "3000"}, {"3000", "4000"},
            {"4000", "5000"}, {"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"}, {"8000", "0"}};  //每个position对应的期望薪资区间（起, 止）
    private int position;
    /**
     * Both bounds stay null until a row is tapped, and the save handler returns early while either
     * one is empty.
     */
    private String mUserExpMoneyFrom;
    private String mUserExpMoneyTo;

    public static UserExpectSalaryWithoutLoginFragmet newInstance() {
        UserExpectSalaryWithoutLoginFragmet fragment = new UserExpectSalaryWithoutLoginFragmet();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_exp_money, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rvUserExpMoney.setLayoutManager(new LinearLayoutManager(_mActivity,LinearLayoutManager.VERTICAL,false));
        userExpMoneyAdapter=new UserExpMoneyAdapter(rvUserExpMoney);
        List<String> data=new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));
        // The same list instance is handed to the adapter and captured by the click handler, so
        // flags changed in the handler show up on the next redraw.
        List<UserExpMoney> moneyList=new ArrayList<>();
        for (String stringData:data) {
            moneyList.add(new UserExpMoney(stringData,false));
        }

        userExpMoneyAdapter.setData(moneyList);
        rvUserExpMoney.setAdapter(userExpMoneyAdapter);
        userExpMoneyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if(!CommonUtil.isFastDoubleClick()){
                    // All flags are cleared first, then the tapped row is set, so exactly one row
                    // is checked. A full data-set refresh then redraws both the old and the new
                    // row.
                    for (UserExpMoney userExpMoney:moneyList) {
                        userExpMoney.setIschken(false);
                    }
                    moneyList.get(position).setIschken(true);
                    userExpMoneyAdapter.notifyDataSetChanged();
                    // The click handler's position parameter is used here, not the position field.
                    mUserExpMoneyFrom = userSaveSalary[position][0];
                    mUserExpMoneyTo=userSaveSalary[position][1];

                }

            }
        });

        imgColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CommonUtil.isFastDoubleClick())
                    _mActivity.onBackPressed();
            }
        });
        tvSave.setText(Res.getString(R.string.save));
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!CommonUtil.isFastDoubleClick()){
                    //保存工资的信息
                    if(TextUtils.isEmpty(mUserExpMoneyFrom)||TextUtils.isEmpty(mUserExpMoneyTo)){
                        return;
                    }
                    // Both bounds are stored as strings under separate keys before the next screen
                    // starts.
                    AbSharedUtil.putString(_mActivity, "user_expect_salary_from",mUserExpMoneyFrom );
                    AbSharedUtil.putString(_mActivity, "user_expect_salary_to",mUserExpMoneyTo );
                    Intent intent=new Intent(_mActivity, PlatformForFragmentActivity.class);
                    intent.putExtra("type",44);
                    startActivity(intent);
                    _mActivity.onBackPressed();
                }

            }
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same event key.
        MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaoxinzi);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaoxinzi);
    }
}
