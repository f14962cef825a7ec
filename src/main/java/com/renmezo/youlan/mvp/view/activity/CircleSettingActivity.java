/*
 * Shows a circle's settings page. `onCreate` needs a circle id, sets the title, wires the close
 * and quit views, and starts a detail request that fills in the circle name. Quitting runs a
 * request behind a loading dialog. On success it posts `RefreshJonCircleData` on EventBus and
 * closes. Clicks pass a fast-double-click check first, and `onDestroy` cancels requests tagged
 * with this activity.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshJonCircleData;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CircleDetails;
import com.renmezo.youlan.mvp.model.task.BasicRequestTask;
import com.renmezo.youlan.mvp.model.task.CircleDetailsTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 圈子设置：显示圈子名称，可退出圈子；退出后通知圈子列表刷新
 */
public class CircleSettingActivity extends BaseActivity implements View.OnClickListener {

    private static final String CIRCLEID = "CIRCLEID";

    private String mCircleId;
    private TextView tv_circle_name;

    public static void newInstance(Context context, String circleId) {
        Intent intent = new Intent(context, CircleSettingActivity.class);
        intent.putExtra(CIRCLEID, circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_setting);
        mCircleId = getIntent().getStringExtra(CIRCLEID);
        // With no circle id neither request can be built, so the page closes at once.
        if (TextUtils.isEmpty(mCircleId)) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText("圈子设置");
        tv_circle_name = (TextView) findViewById(R.id.tv_circle_name);
        findViewById(R.id.img_close).setOnClickListener(this);
        findViewById(R.id.tv_quit_circle).setOnClickListener(this);
        // Called last, after `tv_circle_name` is found, because its callback writes to that view.
        getCircleDetail();
    }

    private Uri.Builder buildUri(String url) {
        // Both requests share the app key, device id and token parameters; each caller then adds
        // its own id parameter.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        return builder;
    }

    private void getCircleDetail() {
        TaskHelper<CircleDetails, String> task = new TaskHelper<>();
        task.setTask(new CircleDetailsTask(buildUri("https://api.example/api/v1/circle/detail").appendQueryParameter("circle_id", mCircleId), this, this));
        task.setCallback(new Callback<CircleDetails, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CircleDetails data, String s) {
                // The name is set only when the request succeeds and returns an entity. Any other
                // outcome leaves the layout's default text without a message.
                if (code == Code.SUCESS && data != null && data.entity != null) {
                    tv_circle_name.setText(data.entity.name);
                }
            }
        });
        task.execute();
    }

    private void quitCircle() {
        TaskHelper<BasicRequestResult, String> task = new TaskHelper<>();
        task.setTask(new BasicRequestTask(buildUri("https://api.example/api/v1/circle/quitCircle").appendQueryParameter("id", mCircleId), 1));
        task.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // Shown before the request; `onPostExecute` always dismisses it first, whatever
                // the outcome.
                CustomProgressDialog.showLoading(CircleSettingActivity.this, false);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                CustomProgressDialog.stopLoading();
                // Success needs both the SUCESS code and a status equal to the `R.string.sucess`
                // resource. Only then is the refresh event posted and the page closed.
                if (code == Code.SUCESS && result != null && TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                    EventBus.getDefault().post(new RefreshJonCircleData());
                    finish();
                } else if (code == Code.SUCESS && result != null) {
                    ToastUtil(result.msg);
                } else {
                    // FAIL, EXCEPTION, or a missing result all fall back to the network-failure
                    // string.
                    ToastUtil(Res.getString(R.string.networkfailure));
                }
            }
        });
        task.execute();
    }

    @Override
    public void onClick(View v) {
        // The fast-double-click check runs before the switch, so it guards both closing and
        // quitting.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_quit_circle:
                quitCircle();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests queued under this activity as the tag.
        MyVolley.cancleQueue(this);
    }
}
