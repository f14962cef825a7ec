/*
 * Shows the progress of one job application as a timeline of notices, with actions driven by those
 * notices. onCreate reads the identifiers passed to newInstance. onLazyInitView builds the list
 * and starts a refresh, which asks the presenter for notices. The presenter answers through
 * refreshJobNotificatin, which stores mNotices and enables navigation;
 * requestJobNotificatinFinally, which stops the spinner; and requestJobNotificatinException, which
 * empties the list. onClick routes taps by view id. Both registration buttons first query
 * real-name status, and refreshRellaynfo chooses the destination. navigate and latestInterviewId
 * read the stored notices from the end of the list.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserMessageDetailsAdapter;
import com.renmezo.youlan.mvp.model.enties.platform.UserReallyIdcardBean;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenter;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenterList;
import com.renmezo.youlan.mvp.view.activity.EmploHelperActivity;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.UserMessageDetailsContract;
import com.renmezo.youlan.rxmvp.presenter.UserMessageDetailsPresenter;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.ui.activity.PostcommentActivity;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.ParamUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次报名的进度详情: 面试通知时间线, 导航去面试地点, 面试登记/入职登记(先查实名), 评价, 查看职位
 */
public class UserMessageDetails extends BaseMvpFragment<UserMessageDetailsPresenter> implements UserMessageDetailsContract.View {

    /**
     * onLazyInitView and the callbacks use these views directly, so they must be assigned before
     * that point.
     */
    ImageView mImgShowMore;
    RelativeLayout mRlParent;
    RelativeLayout mRlBack;
    TextView tvConpanyName;
    TextView tvJobName;
    RecyclerView rvContent;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout linInterViewStatus;
    Button btnPost;
    Button btnDaoHang;
    Button btnDengji;
    Button btnRuzhi;

    /**
     * Read from the arguments in onCreate. Any key that is absent leaves its value null.
     */
    private String applyId, jobId, jobName, companyName, enterpriseId;
    private UserMessageDetailsAdapter mAdapter;
    /**
     * Replaced on every successful load. navigate and latestInterviewId read it.
     */
    private List<UserNoticeCenter> mNotices = new ArrayList<>();
    /**
     * Caches the presenter so that getPresenter, which requestNotices and onClick call on each
     * use, always returns the same instance.
     */
    private UserMessageDetailsPresenter mDetailsPresenter;

    /**
     * Each argument is saved under its own name as the key. onCreate reads them back with the same
     * keys.
     */
    public static UserMessageDetails newInstance(String applyId, String jobId, String jobName, String companyName, String enterpriseId) {
        Bundle args = new Bundle();
        args.putString("applyId", applyId);
        args.putString("jobId", jobId);
        args.putString("jobName", jobName);
        args.putString("companyName", companyName);
        args.putString("enterpriseId", enterpriseId);
        UserMessageDetails fragment = new UserMessageDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyId = getArguments().getString("applyId");
        jobId = getArguments().getString("jobId");
        jobName = getArguments().getString("jobName");
        companyName = getArguments().getString("companyName");
        enterpriseId = getArguments().getString("enterpriseId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_message_details;
    }

    @Override
    protected UserMessageDetailsPresenter getPresenter() {
        if (mDetailsPresenter == null) {
            mDetailsPresenter = new UserMessageDetailsPresenter(_mActivity, this);
        }
        return mDetailsPresenter;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        tvConpanyName.setText(companyName);
        tvJobName.setText(jobName);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                _mActivity.onBackPressed();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new UserMessageDetailsAdapter(rvContent);
        rvContent.setAdapter(mAdapter);
        // Only pull-to-refresh is used; the notices arrive in one request with no paging.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout layout) {
                super.onRefresh(layout);
                requestNotices();
            }
        });
        // Triggers the refresh listener, which makes the first notice request.
        refreshLayout.startRefresh();
    }

    /**
     * Sends applyId with the user's id and token. The results arrive in refreshJobNotificatin and
     * requestJobNotificatinFinally.
     */
    private void requestNotices() {
        Map<String, String> map = new HashMap<>();
        map.put("applyId", applyId);
        map.put("ylUserId", ParamUtils.getUserId());
        map.put("token", ParamUtils.getToken());
        getPresenter().requestJobNotification(map);
    }

    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The analytics hook runs before the debounce check, so a too-quick second tap is still
        // recorded but otherwise ignored.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_show_more) {
            // Toggles the status panel, and the arrow's selected state follows it. A visible panel
            // becomes GONE, and any other state becomes VISIBLE.
            boolean show = linInterViewStatus.getVisibility() != View.VISIBLE;
            linInterViewStatus.setVisibility(show ? View.VISIBLE : View.GONE);
            mImgShowMore.setSelected(show);
        } else if (id == R.id.btn_post) {
            // Passes the newest non-empty interview id, or "" when no notice has one.
            PostcommentActivity.newIntance(_mActivity, enterpriseId, jobName, jobId, applyId, latestInterviewId());
        } else if (id == R.id.btn_daohang) {
            navigate();
        } else if (id == R.id.btn_dengji || id == R.id.btn_ruzhi) {
            Map<String, String> map = new HashMap<>();
            map.put("ylUserId", ParamUtils.getUserId());
            map.put("token", ParamUtils.getToken());
            getPresenter().requestRellayName(map);
        } else if (id == R.id.rl_user_job_name) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 55);
            bundle.putString("jobId", jobId);
            bundle.putString("branchId", ParamUtils.getBranchId());
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    /**
     * Scans backward and returns the first non-empty interview id. For example, notices with ids
     * "i1", "i2" and "" return "i2". An empty list returns "".
     */
    private String latestInterviewId() {
        for (int i = mNotices.size() - 1; i >= 0; i--) {
            if (!TextUtils.isEmpty(mNotices.get(i).getInterviewId())) {
                return mNotices.get(i).getInterviewId();
            }
        }
        return "";
    }

    /**
     * 用地图应用导航到最近一条通知的面试地址
     */
    private void navigate() {
        for (int i = mNotices.size() - 1; i >= 0; i--) {
            UserNoticeCenter notice = mNotices.get(i);
            if (!TextUtils.isEmpty(notice.getInterviewAddress())) {
                // The city text, when present, is put before the street address. A null city
                // leaves the address alone. The result is URI-encoded into a geo query at 0,0, so
                // the map app searches by text.
                String address = (notice.getInterviewCityText() == null ? "" : notice.getInterviewCityText()) + notice.getInterviewAddress();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
                // Checking for a handler first avoids an ActivityNotFoundException when no map app
                // is installed.
                if (intent.resolveActivity(_mActivity.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ToastUtil("未找到地图应用");
                }
                // Only the newest notice that has an address is used. The toast below appears only
                // when no notice has one.
                return;
            }
        }
        ToastUtil("暂无面试地址");
    }

    @Override
    public void refreshJobNotificatin(UserNoticeCenterList data) {
        // A null payload becomes an empty list, so the loops here, navigate and latestInterviewId
        // never see null.
        mNotices = data.getData() == null ? new ArrayList<UserNoticeCenter>() : data.getData();
        mAdapter.setData(mNotices);
        boolean hasAddress = false;
        for (UserNoticeCenter notice : mNotices) {
            if (!TextUtils.isEmpty(notice.getInterviewAddress())) {
                hasAddress = true;
                break;
            }
        }
        // The navigation button is enabled only when at least one notice carries an address.
        btnDaoHang.setEnabled(hasAddress);
    }

    /**
     * 已实名的去员工助手登记, 未实名的先去填身份证和姓名
     */
    @Override
    public void refreshRellaynfo(UserReallyIdcardBean data) {
        // A success with data opens EmploHelperActivity. Anything else opens platform page type 77
        // with formType 1.
        if (data.isSuccess() && data.getData() != null) {
            startActivity(new Intent(_mActivity, EmploHelperActivity.class));
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 77);
            bundle.putInt("formType", 1);
            PlatformForFragmentActivity.newInstance(_mActivity, bundle);
        }
    }

    @Override
    public void requestJobNotificatinFinally() {
        // Guarded because this callback may arrive after the views are gone.
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
    }

    @Override
    public void requestJobNotificatinException() {
        // Only the adapter is emptied. mNotices keeps the last loaded notices, which navigate and
        // latestInterviewId still read.
        mAdapter.setData(new ArrayList<UserNoticeCenter>());
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
