/*
 * Shows a paged list of service notices in a RecyclerView under a pull-to-refresh layout, and lets
 * the user open, confirm and edit an interview invitation from a notice. Refresh and load-more set
 * isRefresh and mIndex, then requestServiceNotice sends a JSON body through the presenter. The
 * presenter answers through refreshMessageData, requestMessageException and requestMessageFinally,
 * which read the same flag to decide whether to replace or append rows and which animation to
 * finish. Tapping a type 19 item stores its sourceId, which the interview info, confirmation and
 * dialog paths all reuse. An EX999 code sends the user to login with 99892, the value refreshData
 * listens for to restart the list.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.rxmvp.base.BaseModel;
import com.renmezo.youlan.rxmvp.base.BaseMvpFragment;
import com.renmezo.youlan.rxmvp.contract.HomeMessageContract;
import com.renmezo.youlan.rxmvp.data.model.InterViewData;
import com.renmezo.youlan.rxmvp.data.model.MessageData;
import com.renmezo.youlan.rxmvp.data.model.MessageUnreadData;
import com.renmezo.youlan.rxmvp.presenter.HomeMessagePresenter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.renmezo.youlan.witgets.dialog.InterViewDialog;
import com.renmezo.youlan.witgets.dialog.commondialog.OnDialogClickListener;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeMessageChildFragment extends BaseMvpFragment<HomeMessagePresenter> implements HomeMessageContract.View {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @BindView(R.id.tv_tips_content)
    TextView tvTips;
    /**
     * Backing list handed to the adapter by setData. A refresh clears it and every page appends to
     * it, so it is what the empty-view check reads.
     */
    private ArrayList<MessageData.MessageDataItem> mDataList = new ArrayList<>();
    private JoneBaseAdapter<MessageData.MessageDataItem> joneBaseAdapter;
    /**
     * Page number sent as pageNo, starting at 1. Load-more increments it before the request, and
     * the failure paths decrement it again so the same page is asked for on the next pull.
     */
    private int mIndex = 1;
    /**
     * A page with fewer rows than this is treated as the last one and turns load-more off.
     */
    private int pageSize = 10;
    /**
     * True for a pull-down reload and false for load-more. It is set before each request and read
     * by every list callback to choose between clearing and appending, and between
     * finishRefreshing and finishLoadmore.
     */
    private boolean isRefresh = true;
    private InterViewDialog interViewDialog = null;
    private InterViewData mInterViewData;
    /**
     * Set from the tapped item before the interview info request, and sent as applyId by both the
     * info request and the confirmation request.
     */
    private String sourceId;

    public static HomeMessageChildFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeMessageChildFragment fragment = new HomeMessageChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set in onLazyInitView and cleared in onDestroy only while it still points at this fragment,
     * so destroying an older instance does not wipe a newer one.
     */
    public static HomeMessageChildFragment instance = null;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Does nothing until the views are bound. Otherwise it triggers the layout's refresh, which
     * reaches onRefresh and reloads page 1.
     */
    public void startRefresh() {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.startRefresh();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        instance = this;

        tvTips.setText("您还没有服务消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        rvMessage.setLayoutManager(linearLayoutManager);
        initRefresh();

        (joneBaseAdapter = new JoneBaseAdapter<MessageData.MessageDataItem>(rvMessage, R.layout.adapter_home_service_message) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MessageData.MessageDataItem model) {
                helper.setItemChildClickListener(R.id.rl_connect_server);
                helper.setItemChildClickListener(R.id.rl_connect_interview);
                // Type 19 items show the interview block and hide the job block. Every other type
                // shows the job block with title, company logo, position and company name.
                if (model.getType() == 19) {
                    helper.setVisibility(R.id.rl_connect_server, View.GONE);
                    helper.setVisibility(R.id.rl_connect_interview, View.VISIBLE);
                    helper.setText(R.id.tv_interview_content, model.getContent());
                } else {
                    helper.setVisibility(R.id.rl_connect_server, View.VISIBLE);
                    helper.setVisibility(R.id.rl_connect_interview, View.GONE);
                    helper.setText(R.id.tv_content, model.getContent());
                    helper.setText(R.id.tv_title, model.getTitle());
                    Glide.with(_mActivity).load(model.getCompanyLogo()).placeholder(R.mipmap.item_job_placeholder_img).error(R.mipmap.item_job_placeholder_img).into(helper.getImageView(R.id.img_company));
                    helper.setText(R.id.tv_company_name, model.getPositionName());
                    helper.setText(R.id.tv_company, model.getCompanyName());
                }


                // The time row collapses when createTime is null or empty.
                if (!TextUtils.isEmpty(model.getCreateTime())) {
                    helper.setVisibility(R.id.tv_time, View.VISIBLE);
                    helper.setText(R.id.tv_time, model.getCreateTime());
                } else {
                    helper.setVisibility(R.id.tv_time, View.GONE);
                }
            }
        }).setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                MessageData.MessageDataItem ms= joneBaseAdapter.getItem(position);

                // Both child views register for clicks, but only type 19 items react. The item's
                // sourceId becomes the applyId for the requests that follow.
                if(ms.getType()==19){
                    sourceId=ms.getSourceId();
                    getUserInterViewInfo();
                }
            }
        });
        joneBaseAdapter.setData(mDataList);
        rvMessage.setAdapter(joneBaseAdapter);
        interViewDialog = new InterViewDialog(_mActivity);
        interViewDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int buttonNo) {
                switch (buttonNo) {
                    case R.id.img_interview_close: {
                        interViewDialog.dismiss();
                        break;
                    }
                    case R.id.btn_edit: {
                        interViewDialog.setmIsEdit(true);
                        break;
                    }
                    case R.id.btn_cancel: {
                        interViewDialog.setmIsEdit(false);
                        break;
                    }
                    case R.id.btn_interview_check: {
                        checkInterView();

                        break;
                    }
                    // Reads the interview info loaded last; mInterViewData is only set by a
                    // successful refreshInterView.
                    case R.id.btn_mobile://联系hr
                    case R.id.ll_mobile://联系hr
                    {
                        handleClickTelLayout(mInterViewData.getData().getContactsMobile());
                        break;
                    }
                    // A code is requested only for a non-empty, simply valid phone number that
                    // differs from the stored securityMobile. Each failed check shows a toast and
                    // returns without a request.
                    case R.id.tv_get_code: {

                        if (TextUtils.isEmpty(interViewDialog.getUserphone())) {
                            showToast("请输入手机号");
                            return;
                        }
                        if (!StringUtils.isMobileSimple(interViewDialog.getUserphone())) {
                            showToast("请输入正确的手机号");
                            return;
                        }
                        if (interViewDialog.getUserphone().equals(AbSharedUtil.getString(mContext, "securityMobile"))) {
                            showToast("手机号码未更换");
                            return;
                        }
                        sendSmsForAllScence();
                        break;
                    }
                    case R.id.ll_edit: {
                        interViewDialog.setmIsEdit(true);
                        break;
                    }
                }
            }
        });
        interViewDialog.setOnCopyListener(new InterViewDialog.OnCopyListener() {
            @Override
            public void onCopyListener(String copy) {
                ClipboardManager cmb = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Places the copied text on the clipboard as plain text with no label.
                ClipData clipData = ClipData.newPlainText(null, copy);
                cmb.setPrimaryClip(clipData);
                showToast("复制成功");
            }
        });

    }


    /**
     * Sets header and footer heights, binds the layout to the list, and wires pull-down to page 1
     * and pull-up to the next page. Both handlers set isRefresh before the request so the
     * callbacks know which mode they answer.
     */
    private void initRefresh() {
        ProgressLayout headerView = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(headerView);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);
        mRefreshLayout.setTargetView(rvMessage);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                mIndex = 1;
                requestServiceNotice();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex++;
                requestServiceNotice();
            }

        });
        mRefreshLayout.startRefresh();
    }

    /**
     * Every value is sent as a string, with noticeType fixed to 1. For example, the second
     * load-more after a refresh sends pageNo "3" and pageSize "10".
     */
    private void requestServiceNotice() {
        Map<String, String> map = new HashMap<>();
        map.put("client_id", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put("pageNo", mIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("noticeType", "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        getPresenter().getUserMessageList(body);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homemessage_child2;
    }

    @Override
    protected HomeMessagePresenter getPresenter() {
        return new HomeMessagePresenter(_mActivity, this);
    }

    @Subscribe
    public void refreshData(RefreshUrl message) {
        // 99892 is the value this fragment passes to toLogin, so a matching event reloads the
        // list.
        if (message.getmValue() == 99892)
            startRefresh();
    }

    @Override
    public void refreshUnreadMsgCount(MessageUnreadData messageUnreadData) {

    }

    /**
     * On success with data, a refresh clears the list before appending, while load-more only
     * appends. Load-more stays on only for a full page: 10 rows keeps it on, and 7 rows turns it
     * off. On failure a load-more page number is rolled back.
     */
    @Override
    public void refreshMessageData(MessageData data) {

        if (data.isSuccess()) {
            // Returns before touching any view if the views are no longer bound.
            if (mRefreshLayout == null) {
                return;
            }

            if (data.getData() != null) {
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing();
                    mDataList.clear();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                if (data.getData().getRows().size() >= pageSize) {
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                mDataList.addAll(data.getData().getRows());
                joneBaseAdapter.notifyDataSetChanged();
                // Checks the whole accumulated list, so a short later page never brings back the
                // empty view.
                if (mDataList.size() <= 0) {
                    linEmptyView.setVisibility(View.VISIBLE);
                    rvMessage.setVisibility(View.GONE);
                } else {
                    linEmptyView.setVisibility(View.GONE);
                    rvMessage.setVisibility(View.VISIBLE);
                }
            } else {
                // A successful response with no data object shows the empty view but leaves the
                // list as it was.
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }
        } else {
            if (!isRefresh) {
                mIndex--;
            }
            if (TextUtils.equals(data.getCode(), "EX999")) {
                toLogin(_mActivity, 99892);
            } else {
                showToast(data.getMessage());
            }
        }

    }

    /**
     * Ends whichever animation the current mode started; on success refreshMessageData may already
     * have ended it.
     */
    @Override
    public void requestMessageFinally() {
        if (mRefreshLayout == null) {
            return;
        }
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * On a network error, a failed refresh shows the empty view even if old rows remain. A failed
     * load-more rolls mIndex back so the same page is requested next time.
     */
    @Override
    public void requestMessageException() {
        if (mRefreshLayout == null) {
            return;
        }
        Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            linEmptyView.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.GONE);
        } else {
            mRefreshLayout.finishLoadmore();
            mIndex--;
        }
    }


    /**
     * Shows a loading dialog, which refreshInterView stops, then asks for the interview details of
     * the stored sourceId.
     */
    public void getUserInterViewInfo() {
        CustomProgressDialog.showLoading(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("applyId", sourceId);
        getPresenter().getUserInterViewInfo(map);
    }

    @Override
    public void refreshInterView(InterViewData data) {
        CustomProgressDialog.stopLoading();
        // A successful response is kept in mInterViewData for the contact buttons and fills and
        // opens the dialog.
        if (data.isSuccess()) {
            mInterViewData = data;
            interViewDialog.setData(data);
            interViewDialog.show();
        } else if (data.getCode().equals("EX999")) {
            toLogin(mContext, 99892);
        } else {
            showToast(data.getMessage());
        }
    }

    /**
     * Name and phone are always sent. In edit mode a name, a valid phone and an SMS code are
     * required before any request goes out, and the code is added. needValidatedMobile carries the
     * edit flag as a JSON boolean, unlike the string fields.
     */
    public void checkInterView() {

        Map<String, Object> map = new HashMap<>();
        map.put("applyId", sourceId);
        map.put("userId", ParamUtils.getUserId());
        map.put("userName", interViewDialog.getUsername());
        map.put("mobile", interViewDialog.getUserphone());
        if (interViewDialog.ismIsEdit()) {

            if (TextUtils.isEmpty(interViewDialog.getUsername())) {
                showToast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(interViewDialog.getUserphone()) || !StringUtils.isMobileSimple(interViewDialog.getUserphone())) {
                showToast("请输入正确手机号");
                return;
            }
            if (TextUtils.isEmpty(interViewDialog.getUsercode())) {
                showToast("请输入验证码");
                return;
            }
            map.put("code", interViewDialog.getUsercode());
        }
        map.put("needValidatedMobile", interViewDialog.ismIsEdit());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(map).toString());
        // Loading starts only after validation passes, so an early return leaves no spinner open.
        CustomProgressDialog.showLoading(mContext);
        getPresenter().checkInterView(body);
    }

    @Override
    public void refreshInterViewStatus(BaseModel data) {
        CustomProgressDialog.stopLoading();
        // Success reloads the interview info so the open dialog shows the updated record.
        if (data.isSuccess()) {
            getUserInterViewInfo();
        } else if (data.getCode().equals("EX999")) {
            toLogin(mContext, 99892);
        } else {
            showToast(data.getMessage());
        }
    }

    /**
     * Requests a confirmation code for the phone typed into the dialog, under the
     * INTERVIEW_CONFIRM_LETTER scene.
     */
    public void sendSmsForAllScence() {
        CustomProgressDialog.showLoading(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("appkey", "YOUR_APP_KEY");
        map.put("client_id", ParamUtils.getClientId());
        map.put("scene", "INTERVIEW_CONFIRM_LETTER");
        map.put("mobile", interViewDialog.getUserphone());
        getPresenter().sendSmsForAllScence(map);
    }

    @Override
    public void refreshSendSmsStatus(BaseModel data) {
        CustomProgressDialog.stopLoading();
        if (data.isSuccess()) {
            // Success starts the dialog's countdown for the code button.
            interViewDialog.startTime();
        } else if (data.getCode().equals("EX999")) {
            toLogin(mContext, 99892);
        } else {
            showToast(data.getMessage());
        }
    }


    @Override
    public void refreshReadStatus(int position) {

    }

    /**
     * Stops the loading dialog and calls refreshSendStatus on the interview dialog after the SMS
     * request ends.
     */
    @Override
    public void requestSendSmsFinally() {
        CustomProgressDialog.stopLoading();
        interViewDialog.refreshSendStatus();
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);
    }
}
