/*
 * Shows a help-center list of articles with a feedback footer. onCreate binds the views, builds
 * the list and adapter, then requests the article list through TaskHelper while a loading dialog
 * is up. On success with a matching status string, the rows in mDatas are replaced and handed to
 * the adapter; otherwise a toast is shown. Tapping a row opens that article in a web view, and the
 * footer opens a feedback page whose query carries the stored token, device id and city code.
 * onDestroy unbinds the views and cancels requests named "findArticleList".
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.BrokerHelperCenterAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerInfo;
import com.renmezo.youlan.mvp.model.task.UserApplyOpenBorkerTask;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.WebViewWithTitleActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class BrokerHelperCenterActivity extends BaseActivity {

    /**
     * The item-click handler reads id and title from this list by position, so it relies on mDatas
     * holding the same rows, in the same order, that the adapter shows.
     */
    private List<BrokerInfo.HelperCenter> mDatas = new ArrayList<>();
    private BrokerHelperCenterAdapter adapter;
    @Bind(R.id.recycler_view)
    RecyclerView recycler_view;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broker_helper_center);
        ButterKnife.bind(this);
        // initVIew must run before getResuse, because the request callback calls adapter.setData
        // and the adapter is only created in initVIew.
        initVIew();
        getResuse();
    }

    /**
     * 加载帮助文章列表
     */
    private void getResuse() {
        TaskHelper<BrokerInfo, String> openAgent = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.jobapp.example/api/agent/v1/article/findArticleList").buildUpon();
        LogJoneUtil.d("url===", "" + builder.toString());
        // The name "findArticleList" given to the task is the same string onDestroy passes to
        // MyVolley.cancleQueue.
        UserApplyOpenBorkerTask borkerTask = new UserApplyOpenBorkerTask(this, "findArticleList", builder, 0);
        openAgent.setTask(borkerTask);
        openAgent.setCallback(new com.renmezo.youlan.mvp.task.Callback<BrokerInfo, String>() {
            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(BrokerHelperCenterActivity.this, false);
            }

            @Override
            public void onProgressUpdate(int tranfSize, long completeSize, long tranfCount, Object extraData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BrokerInfo borkerInfo, String extraResult) {
                // The dialog is stopped before the switch, so every result code, including FAIL,
                // EXCEPTION and unlisted ones, dismisses it.
                CustomProgressDialog.stopLoading();
                switch (code) {
                    case SUCESS:
                        // The SUCESS code alone is not enough: the body's status must also equal
                        // the R.string.sucess text, or else the server's msg is shown as a toast.
                        if (TextUtils.equals(Res.getString(R.string.sucess), borkerInfo.status)) {
                            // When data is null, the old rows are kept and setData is still called
                            // with them, so the list does not go blank.
                            if (borkerInfo.data != null) {
                                mDatas.clear();
                                mDatas.addAll(borkerInfo.data);
                            }
                            adapter.setData(mDatas);
                        } else {
                            ToastUtil(borkerInfo.msg);
                        }
                        break;
                    case FAIL:
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    // Any other code does nothing beyond the dialog being stopped above.
                    default:
                        break;
                }
            }

        });
        openAgent.execute();
    }


    /**
     * 初始化视图
     */
    private void initVIew() {
        tv_title.setText("帮助中心");
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(lm);
        adapter = new BrokerHelperCenterAdapter(recycler_view);
        // The footer's feedback view is wired here, and the footer is registered before the
        // wrapping adapter is set on the RecyclerView below.
        View footView = LayoutInflater.from(this).inflate(R.layout.item_feedback, null);
        footView.findViewById(R.id.tv_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Both branches build the same page address and differ only in the b parameter,
                // which is the stored cityCodeSecond when present and 1 otherwise.
                if (!TextUtils.isEmpty(AbSharedUtil.getString(BrokerHelperCenterActivity.this, "cityCodeSecond"))) {
                    String urls = "";
                    // The token and client_id pair is appended only when a token is stored; a
                    // token "abc" adds "&token=abc&client_id=" followed by the device id, and with
                    // no token nothing is added.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(BrokerHelperCenterActivity.this, "token"))) {
                        urls = "&" + "token=" + AbSharedUtil.getString(BrokerHelperCenterActivity.this, "token") + "&" + "client_id=" + UserUtils.getDeviceIds(BrokerHelperCenterActivity.this);
                    }

                    WebViewWithTitleActivity.newIntance(BrokerHelperCenterActivity.this, "https://m.jobapp.example/app/feedback.html?appSource=android" + urls + "&b=" + AbSharedUtil.getString(BrokerHelperCenterActivity.this, "cityCodeSecond"), Res.getString(R.string.fkyi), "h5_feedback");
                } else {
                    String urls = "";
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(BrokerHelperCenterActivity.this, "token"))) {
                        urls = "&" + "token=" + AbSharedUtil.getString(BrokerHelperCenterActivity.this, "token") + "&" + "client_id=" + UserUtils.getDeviceIds(BrokerHelperCenterActivity.this);
                    }
                    WebViewWithTitleActivity.newIntance(BrokerHelperCenterActivity.this, "https://m.jobapp.example/app/feedback.html?appSource=android" + urls + "&b=" + 1, Res.getString(R.string.fkyi), "h5_feedback");
                }
            }
        });
        adapter.addFooterView(footView);
        // The RecyclerView gets the header-and-footer wrapper rather than the adapter itself,
        // which is how the feedback footer appears below the rows.
        recycler_view.setAdapter(adapter.getHeaderAndFooterAdapter());
        adapter.setData(mDatas);
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // The article page is built from the row's id, so id 12 gives an address ending in
                // "/12.html"; the row's title becomes the web view's title and the last argument
                // is empty.
                String helperUrl = "http://m.jobapp.example/app/agent/help/" + mDatas.get(position).id + ".html";
                LogJoneUtil.d("tag", "url<帮助中心 helperUrl>" + helperUrl);
                WebViewWithTitleActivity.newIntance(BrokerHelperCenterActivity.this, helperUrl, mDatas.get(position).title, "");
            }
        });
    }

    @OnClick({R.id.img_close})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Repeated fast taps are ignored here, on top of the debouncing listener the binder
        // already puts on the close image.
        if (!CommonUtil.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.img_close:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Cancels using the same name the task was created with in getResuse.
        MyVolley.cancleQueue("findArticleList");
    }
}
