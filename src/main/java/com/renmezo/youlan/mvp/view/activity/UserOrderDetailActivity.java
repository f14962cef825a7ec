/*
 * Shows one application's job, company and interview details. Fields are filled first from the
 * UserNoticeCenter in the intent, then loadDetail queries the interview by the notice's
 * linkEntityId and, on success, shows the first returned item. show overwrites a text view only
 * with a non-empty value, so notice values remain where the response has blanks. The request is
 * tagged so onDestroy can cancel it.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.renmezo.youlan.R;
import com.renmezo.youlan.http.volley.RequestJsonListener;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenter;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenterList;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;

/**
 * 报名详情：一次报名（linkEntityId 为报名id）的岗位、公司与面试安排
 */
public class UserOrderDetailActivity extends BaseActivity {

    /**
     * Request tag used both for the Volley request and for cancelAll in onDestroy.
     */
    private static final String Tag = "getUserOrderDetail";
    private UserNoticeCenter mUserNoticeCenter;
    private TextView mTvJob;
    private TextView mTvCompany;
    private TextView mTvInterviewTime;
    private TextView mTvInterviewAddress;
    private TextView mTvNeedKnow;

    /**
     * 推送打开时 context 不一定是 Activity，此时新开任务栈
     */
    public static void newInstance(Context context, UserNoticeCenter userNoticeCenter) {
        Intent intent = new Intent(context, UserOrderDetailActivity.class);
        intent.putExtra("userNoticeCenter", userNoticeCenter);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_detail);
        // Null when the activity is started without the extra; this is handled after the back
        // button is wired.
        mUserNoticeCenter = (UserNoticeCenter) getIntent().getSerializableExtra("userNoticeCenter");
        mTvJob = findViewById(R.id.tv_order_job);
        mTvCompany = findViewById(R.id.tv_order_company);
        mTvInterviewTime = findViewById(R.id.tv_order_interview_time);
        mTvInterviewAddress = findViewById(R.id.tv_order_interview_address);
        mTvNeedKnow = findViewById(R.id.tv_order_need_know);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no notice there is no apply id to query, so the page closes before show or
        // loadDetail would dereference it.
        if (mUserNoticeCenter == null) {
            finish();
            return;
        }
        show(mUserNoticeCenter);
        loadDetail();
    }

    private void loadDetail() {
        Uri.Builder builder = Uri.parse("https://life-api.uat.jobs.example/api/platform/v7/interview/findInterviewByApplyId").buildUpon();
        // The notice's linkEntityId is sent as applyId, and the token is read from shared
        // preferences.
        builder.appendQueryParameter("applyId", mUserNoticeCenter.getLinkEntityId());
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        MyVolley.onGetObjectRequest(this, builder, Tag, UserNoticeCenterList.class, new RequestJsonListener() {
            @Override
            public void requestSuccess(Object result) {
                UserNoticeCenterList list = (UserNoticeCenterList) result;
                // Only the first list item is shown; a successful but empty list leaves the
                // initial values and shows no toast.
                if (list != null && list.isSuccess() && list.getData() != null && !list.getData().isEmpty()) {
                    show(list.getData().get(0));
                } else if (list != null && !list.isSuccess()) {
                    // A failed response shows the server's own message.
                    ToastUtil(list.getMsg());
                }
            }

            @Override
            public void requestFaile(String message) {
                ToastUtil(message);
            }

            @Override
            public void requestError(VolleyError e) {
                ToastUtil(Res.getString(R.string.nrtwork_erro));
            }
        });
    }

    private void show(UserNoticeCenter notice) {
        setIfPresent(mTvJob, notice.getTitle());
        // Company falls back to subTitle when interViewCompany is empty, e.g. an empty company
        // with subTitle "A" shows "A".
        setIfPresent(mTvCompany, !TextUtils.isEmpty(notice.getInterViewCompany()) ? notice.getInterViewCompany() : notice.getSubTitle());
        setIfPresent(mTvInterviewTime, notice.getInterviewTime());
        setIfPresent(mTvInterviewAddress, notice.getInterviewAddress());
        setIfPresent(mTvNeedKnow, notice.getInterviewNeedKnow());
    }

    /**
     * Null or empty text leaves the view's current value, so a sparse response never blanks a
     * field already filled.
     */
    private static void setIfPresent(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps the request's callbacks from showing toasts after the page is
        // gone.
        MyVolley.getRequestQueue().cancelAll(Tag);
    }
}
