/*
 * Shows the details of one training offer, filling text views from the first TrainingInfo a
 * network request returns. onCreateView binds the views and registers for EventBus events.
 * onLazyInitView sets the title and raises the getUserInfo flag. onSupportVisible consumes that
 * flag to start getTrainingDetail, whose success callback calls setDetail. A matching RefreshUrl
 * event raises the flag again, so the next visibility refetches and then runs toPageButtonIn.
 * onDestroyView unregisters from EventBus and cancels the request by its tag.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingInfo;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingProfessional;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.DragPhotoActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.LogJoneUtil;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.dialog.CustomProgressDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingDetailFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_training_adv)
    ImageView iv_training_adv;
    @BindView(R.id.tv_training_school)
    TextView tv_training_school;
    @BindView(R.id.tv_training_position)
    TextView tv_training_position;
    @BindView(R.id.tv_training_time)
    TextView tv_training_time;
    @BindView(R.id.tv_training_title)
    TextView tv_training_title;
    @BindView(R.id.tv_current_prices)
    TextView tv_current_prices;
    @BindView(R.id.tv_old_prices)
    TextView tv_old_prices;
    @BindView(R.id.iv_01)
    ImageView iv_01;
    @BindView(R.id.iv_02)
    ImageView iv_02;
    @BindView(R.id.iv_03)
    ImageView iv_03;
    @BindView(R.id.iv_big_desc)
    ImageView iv_big_desc;
    @BindView(R.id.tv_bottom_old_prices)
    TextView tv_bottom_old_prices;
    @BindView(R.id.tv_button_in)
    TextView tv_button_in;
    private TrainingInfo trainingInfo;
    /**
     * Raised when a fetch is due. onSupportVisible clears it as it fetches, so each raise causes
     * at most one request.
     */
    private boolean getUserInfo;
    /**
     * Raised together with getUserInfo by a matching RefreshUrl event. It is cleared only by the
     * next successful fetch, which then calls toPageButtonIn.
     */
    private boolean isNeedShowDialog;
    /**
     * RefreshUrl values that trigger a refetch. Both fields hold 50052, so an event carrying 50052
     * matches.
     */
    private int mToLoginTraining = 50052;
    private int mToBindTraining = 50052;

    public static TrainingDetailFragment newInstance() {
        TrainingDetailFragment fragment = new TrainingDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_detail, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events are handled only while this
        // fragment's view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        // onSupportVisible reads this flag to start the first detail request.
        getUserInfo = true;
    }

    private void setDetail() {
        // With no entry loaded, the views keep whatever text they had.
        if (null == trainingInfo) {
            return;
        }
        tv_training_school.setText(trainingInfo.getSchool());
        tv_training_position.setText(trainingInfo.getPositionn());
        tv_training_time.setText(trainingInfo.getGuige());
        tv_training_title.setText(trainingInfo.getDesc());
        tv_current_prices.setText(trainingInfo.getCurrentPrices());
        tv_old_prices.setText(trainingInfo.getOldPrices());
        //中划线
        tv_old_prices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_bottom_old_prices.setText(trainingInfo.getOldPrices());
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.training_home_title));
    }

    @OnClick({R.id.fl_close, R.id.tv_button_in})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Rapid repeated clicks return here before any branch runs.
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_03:
                List<String> list = new ArrayList<>();
                list.add("");
                Intent intent = new Intent(_mActivity,DragPhotoActivity.class);
                intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) list);
                startActivity(intent);
                _mActivity.overridePendingTransition(0,0);
                break;
            case R.id.fl_close:
                // Closing goes through the activity's back handling.
                _mActivity.onBackPressed();
                break;
            case R.id.tv_button_in:
                toPageButtonIn();
                break;
        }
    }

    private void toPageButtonIn() {
    }

    /**
     * Builds the request URL with the app key, the stored token and the device id. It runs the
     * request through TaskHelper and shows a loading dialog until a result arrives.
     */
    private void getTrainingDetail() {

        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder build = Uri.parse("").buildUpon();
        build.appendQueryParameter("appkey", "YOUR_APP_KEY");
        build.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        build.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        // The query carries the user token, so only the bare URL is logged
        LogJoneUtil.d("url==getTrainingDetail>", build.build().buildUpon().clearQuery().toString());
        // The tag string given to the task must match the one onDestroyView passes to
        // MyVolley.cancleQueue.
        taskHelper.setTask(
                new JoneBaseRequestTask(_mActivity, build,
                        "getTrainingDetail", 0,
                        TrainingProfessional.class));
        taskHelper.setCallback(new Callback<TrainingProfessional, String>() {

            @Override
            public void onPreExecute() {
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int progress, long down, long total,
                                         Object curData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e,
                                      TrainingProfessional result, String errorMsg) {
                // The dialog is stopped before the switch, so it is dismissed on every outcome,
                // including the early returns below.
                CustomProgressDialog.stopLoading();
                String status = "";
                switch (code) {
                    case FAIL:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;
                    case SUCESS:
                        // A null body or null data list ends handling silently, with no toast.
                        if (result == null || result.data == null) {
                            return;
                        }
                        status = result.status;
                        // The status must equal the success string resource; any other status is
                        // dropped without updating the views.
                        if (!TextUtils.equals(Res
                                .getString(R.string.sucess), status)) {
                            return;
                        }
                        // An empty list sets trainingInfo to null, so setDetail returns without
                        // touching the views. Otherwise only the first entry is shown. For
                        // example, with three entries only data.get(0) is displayed.
                        trainingInfo = result.data.isEmpty() ? null : result.data.get(0);
                        setDetail();

                        // The action requested by a RefreshUrl event runs once, only after details
                        // load successfully. A failed fetch leaves the flag set for a later
                        // success.
                        if (isNeedShowDialog) {
                            isNeedShowDialog = false;
                            toPageButtonIn();
                        }
                        break;
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.networkfailure));
                        break;

                    default:
                        break;
                }

            }
        });
        taskHelper.execute();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Checking and clearing the flag means a visibility change fetches only when lazy init or
        // a RefreshUrl event asked for it.
        if (getUserInfo) {
            getUserInfo = false;
            getTrainingDetail();
        }
    }

    @Subscribe
    public void refreshUrl(RefreshUrl refreshUrl) {
        if (null == refreshUrl) {
            return;
        }
        // Only the value 50052 schedules a refetch plus the follow-up action; other values are
        // ignored.
        if (refreshUrl.getmValue() == mToLoginTraining ||
                refreshUrl.getmValue() == mToBindTraining) {
            getUserInfo = true;
            isNeedShowDialog = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels work under the same tag getTrainingDetail gave its task, so a late response is
        // not handled after the view is gone.
        MyVolley.cancleQueue("getTrainingDetail");
    }
}
