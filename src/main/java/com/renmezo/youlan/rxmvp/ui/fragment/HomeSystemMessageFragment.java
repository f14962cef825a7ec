/*
 * Shows a paged list of system messages in a RecyclerView with pull-to-refresh and load-more, and
 * renders each row with a sign, colour, icon and unit chosen from its mark and type.
 * onLazyInitView builds the list and refresh layout and starts the first refresh. The refresh
 * listeners set isRefresh and mIndex and then send a JSON request through the presenter. The
 * presenter answers through refreshMessageData, requestMessageFinally or requestMessageException,
 * which use the same two fields to decide whether to replace or append rows and which indicator to
 * stop. The static instance and the RefreshUrl event let other code start a refresh.
 */
package com.renmezo.youlan.rxmvp.ui.fragment;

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
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 系统消息
 */
public class HomeSystemMessageFragment extends BaseMvpFragment<HomeMessagePresenter> implements HomeMessageContract.View {
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.twinkling_refreshlayout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.lin_empty_view)
    LinearLayout linEmptyView;
    @BindView(R.id.tv_tips_content)
    TextView tvTips;

    /**
     * Bound to messageDataItemList in onLazyInitView, so changes to that list appear once
     * notifyDataSetChanged is called.
     */
    private JoneBaseAdapter<MessageData.MessageDataItem> adapter;
    /**
     * Rows collected across pages; they are cleared only when a successful refresh response with
     * data arrives, not on load-more.
     */
    private List<MessageData.MessageDataItem> messageDataItemList = new ArrayList<>();
    /**
     * Reset to 1 on refresh and incremented before each load-more request; it is decremented again
     * if that request fails, so the next load-more asks for the same page.
     */
    private int mIndex = 1;// page从1开始
    /**
     * A response with fewer rows than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Set before each request so the asynchronous callbacks know whether to stop the refresh or
     * the load-more indicator and whether to clear the list first.
     */
    private boolean isRefresh = true;

    /**
     * Set in onLazyInitView, so it points at the most recently initialised fragment until that
     * fragment is destroyed.
     */
    public static HomeSystemMessageFragment instance;

    public static  HomeSystemMessageFragment  newInstance() {
       return  new HomeSystemMessageFragment();
    }

    @Override
    public void onDestroy() {
        // Cleared only when it still points at this fragment, so a newer fragment that has since
        // registered stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static  HomeSystemMessageFragment newInstance(Bundle bundle) {
        HomeSystemMessageFragment fragment = new HomeSystemMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public void startRefresh() {
        // Views are not bound before lazy init or after unbinding, so the call is skipped then;
        // otherwise the layout's refresh leads to onRefresh and a reload of page 1.
        if (mRefreshLayout==null){
            return;
        }
        mRefreshLayout.startRefresh();
    }

    @Override
    protected HomeMessagePresenter getPresenter() {
        // A new presenter is built on each call, and requestSysTemNotice calls this for every
        // request.
        return new HomeMessagePresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        instance=this;
        tvTips.setText("您还没有系统消息");
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        rvMessage.setLayoutManager(manager);
        // Also starts the first refresh, which requests page 1.
        initRefresh();
        (adapter = new JoneBaseAdapter<MessageData.MessageDataItem>(rvMessage, R.layout.adapter_homesystem_message) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, MessageData.MessageDataItem model) {
                // Long and short clicks are registered on the detail layout; the short-click
                // listener below has an empty body.
                helper.setItemChildLongClickListener(R.id.rl_detaillayout);
                helper.setItemChildClickListener(R.id.rl_detaillayout);
                //Mark 1:加(+)  2:减(-)  其它不显示符号
                helper.setText(R.id.tv_title, model.getTitle()+"-"+model.getMsgSource());
                helper.setText(R.id.tv_time, model.getCreateTime());

                // Mark "1" gives "+" and mark "2" gives "-", each with its own colour on the
                // amount and unit; any other mark adds no sign and leaves the colours unchanged.
                // getMark() must not be null.
                String symbol="";
                if (model.getMark().equals("1")){
                    symbol="+";
                    helper.getTextView(R.id.tv_content).setTextColor(getResources().getColor(R.color.color_ff0000));
                    helper.getTextView(R.id.tv_type_rmb).setTextColor(getResources().getColor(R.color.color_ff0000));
                }else if (model.getMark().equals("2")){
                    symbol="-";
                    helper.getTextView(R.id.tv_content).setTextColor(getResources().getColor(R.color.color_006907));
                    helper.getTextView(R.id.tv_type_rmb).setTextColor(getResources().getColor(R.color.color_006907));
                }
                helper.setText(R.id.tv_content,  symbol+model.getMsgCenterBlock());
                //8、11、12为金币，7为红包，6、9、10为现金
                if (model.getType()==8||model.getType()==11||model.getType()==12){
                    helper.getImageView(R.id.img_title_type).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.img_title_type).setImageResource(R.mipmap.jinbi);
                    float v = Float.parseFloat(model.getMsgCenterBlock());
                    int round = Math.round(v);
                  helper.setText(R.id.tv_content, symbol+round+"");
                }else if (model.getType()==7){
                    helper.getImageView(R.id.img_title_type).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.img_title_type).setImageResource(R.mipmap.hongbao);
                }else if (model.getType()==6||model.getType()==9||model.getType()==10){
                    helper.getImageView(R.id.img_title_type).setVisibility(View.VISIBLE);
                    helper.getImageView(R.id.img_title_type).setImageResource(R.mipmap.xianjin);
                }else {
                    helper.getImageView(R.id.img_title_type).setVisibility(View.GONE);
                }


                // The unit label is "金币" for types 8, 11 and 12 and "元" for every other type; it
                // reads the same item as model through the adapter data at this position.
                helper.setText(R.id.tv_type_rmb, !(adapter.getData().get(position).getType()==8||adapter.getData().get(position).getType()==11||adapter.getData().get(position).getType()==12)?"元":"金币");
            }
        }).setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View view, int i) {

            }
        });

        // The adapter is given the fragment's own list, which the response handler clears and
        // extends.
        adapter.setData(messageDataItemList);
        rvMessage.setAdapter(adapter);
    }

    private void initRefresh() {
        final ProgressLayout header = new ProgressLayout(_mActivity);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setEnableOverScroll(false);
        mRefreshLayout.setHeaderHeight(100);
        mRefreshLayout.setMaxHeadHeight(120);
        mRefreshLayout.setBottomHeight(40);
        mRefreshLayout.setMaxBottomHeight(80);

        // The RecyclerView is the child whose scroll position decides when pulling starts.
        mRefreshLayout.setTargetView(rvMessage);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                isRefresh = true;
                // A refresh always starts again from page 1.
                mIndex = 1;
                requestSysTemNotice();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                isRefresh = false;
                mIndex++;
                requestSysTemNotice();
            }
        });
        // Starts the initial load as soon as the layout is set up.
        mRefreshLayout.startRefresh();
    }


    private void requestSysTemNotice() {
        //系统通知json参数
        Map<String, Object> params = new HashMap<>();
        params.put("client_id", ParamUtils.getClientId());
        params.put("token", ParamUtils.getToken());
        params.put("pageNo", "" + mIndex);
        params.put("pageSize", "" + pageSize);
        params.put("noticeType", "2");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());
        getPresenter().getUserMessageList(body);
    }


    @Override
    public void refreshInterView(InterViewData interViewData) {

    }

    @Override
    public void refreshInterViewStatus(BaseModel baseModel) {

    }

    @Override
    public void refreshSendSmsStatus(BaseModel model) {

    }

    @Override
    public void refreshUnreadMsgCount(MessageUnreadData messageUnreadData) {

    }

    @Override
    public void refreshReadStatus(int code) {

    }

    @Override
    public void refreshMessageData(MessageData messageData) {
        // On success with data, a refresh empties the list before appending; load-more only
        // appends. On failure, code EX999 sends the user to login with 99892, and the message is
        // shown as a toast.
        if (messageData.isSuccess()) {
            if (mRefreshLayout==null){
                return;
            }
            if (messageData.getData() != null) {
                if (isRefresh) {
                    mRefreshLayout.finishRefreshing();
                    messageDataItemList.clear();
                } else {
                    mRefreshLayout.finishLoadmore();
                }
                // Load-more stays enabled only when a full page came back: 10 rows keeps it on, 7
                // rows turns it off. getRows() must not be null.
                if (messageData.getData().getRows().size()>=pageSize){
                    mRefreshLayout.setEnableLoadmore(true);
                }else {
                    mRefreshLayout.setEnableLoadmore(false);
                }
                messageDataItemList.addAll(messageData.getData().getRows());
                adapter.notifyDataSetChanged();
                // The empty view is judged on the whole list, not on this page, so an empty
                // load-more page leaves earlier rows visible.
                if (messageDataItemList == null || messageDataItemList.size() <= 0) {
                    linEmptyView.setVisibility(View.VISIBLE);
                    rvMessage.setVisibility(View.GONE);
                } else {
                    linEmptyView.setVisibility(View.GONE);
                    rvMessage.setVisibility(View.VISIBLE);
                }
            } else {
                linEmptyView.setVisibility(View.VISIBLE);
                rvMessage.setVisibility(View.GONE);
            }
        } else {
            // 99892 is the value refreshData reacts to.
            if (TextUtils.equals(messageData.getCode(), "EX999"))
                toLogin(_mActivity,99892);
            showToast(messageData.getMessage());
        }

    }

    @Override
    public void requestSendSmsFinally() {

    }

    @Override
    public void requestMessageFinally() {
        if (mRefreshLayout==null){
            return;
        }
        // May run after refreshMessageData has already stopped the same indicator.
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void requestMessageException() {
        if (mRefreshLayout==null){
            return;
        }
       Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
        // A failed refresh shows the empty view while keeping the old rows in the list; a failed
        // load-more steps mIndex back.
        if (isRefresh) {
            mRefreshLayout.finishRefreshing();
            linEmptyView.setVisibility(View.VISIBLE);
            rvMessage.setVisibility(View.GONE);

        } else {
            mIndex--;
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil(message);

    }

    /**
     * Handles RefreshUrl events from EventBus; only the value 99892 starts a refresh.
     */
    @Subscribe
    public void refreshData(RefreshUrl value) {
        if (value.getmValue()== 99892) {
            startRefresh();
        }
    }




    @Override
    protected int getLayoutId() {
        // Layout that holds the four views bound below.
        return R.layout.fragment_homemessage_child2;
    }
}
