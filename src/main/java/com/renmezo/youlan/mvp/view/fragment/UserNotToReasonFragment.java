/*
 * Shows a list of reasons for not attending an interview, built from a string array, with a footer
 * that holds an "other reason" checkbox, a text field and a submit button. The list rows and the
 * footer checkbox act as one single choice: checking a row unchecks the footer box and every other
 * row, and checking the footer box unchecks every row. Views are found in onCreateView and wired
 * in onActivityCreated, so the footer views must exist before the adapter and listeners are set
 * up. postEvaluate builds a feedback request URL, runs it through a TaskHelper and posts an
 * EventBus event on success.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildCheckedChangeListener;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserNotToReasonAdapter;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChageNumber;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNotToReason;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * 不能前去面试的理由
 */
public class UserNotToReasonFragment extends BaseFragment implements BGAOnItemChildCheckedChangeListener {

    @Bind(R.id.rv_reason)
    RecyclerView mRvReason;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    private UserNotToReasonAdapter mAdapter;

    private EditText mEditTextReason;

    private Button mBtnSumbit;

    /**
     * Footer row inflated apart from the main layout; the text field, submit button and
     * other-reason checkbox are looked up inside it, not inside the fragment's own view.
     */
    private View mFootView;

    private CheckBox mOtherReason;

    /**
     * Backing data for the adapter, one entry per string in the reason array, rebuilt from scratch
     * each time onActivityCreated runs.
     */
    private ArrayList<UserNotToReason> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_user_not_to_reason, container, false);
        // Inflated with no parent, so it is attached to nothing until the adapter adds it as a
        // footer in onActivityCreated.
        mFootView = LayoutInflater.from(_mActivity).inflate(R.layout.footview_reason, null);
        // Only the two @Bind fields are filled here; the footer views are not under mView, so they
        // are found separately below.
        ButterKnife.bind(this, mView);
        mEditTextReason = ButterKnife.findById(mFootView, R.id.edit_specific_reason);
        mBtnSumbit = ButterKnife.findById(mFootView, R.id.btn_sumbit);
        mOtherReason = ButterKnife.findById(mFootView, R.id.check_reason);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapter = new UserNotToReasonAdapter(mRvReason);
        ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(Res.getStringArray(R.array.reason_one)));
        // Clearing first keeps the list from doubling if onActivityCreated runs again on the same
        // fragment instance.
        mList.clear();
        for (String s : arrayList) {
            UserNotToReason userNotToReason = new UserNotToReason();
            userNotToReason.setmReason(s);
            userNotToReason.setCheck(false);
            mList.add(userNotToReason);
        }
        // The footer is shown through the wrapper returned by getHeaderAndFooterAdapter, which is
        // the adapter the RecyclerView is given below.
        mAdapter.addFooterView(mFootView);
        mAdapter.setData(mList);
        mRvReason.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRvReason.setAdapter(mAdapter.getHeaderAndFooterAdapter());
        mAdapter.setOnItemChildCheckedChangeListener(this);
        mOtherReason.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a check clears the rows; unchecking the footer box leaves them as they are,
                // so all may end up unchecked. Example with four rows and row 1 checked: checking
                // the footer box sets rows 0 to 3 to false and redraws.
                if (isChecked) {
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        mAdapter.getData().get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChangedWrapper();
                }
            }
        });
        mBtnSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The body runs only when isFastDoubleClick returns true, the footer box is
                // unchecked and the text field is not empty; otherwise the handler just records
                // the exit.
                if (CommonUtil.isFastDoubleClick() && !mOtherReason.isChecked()
                        && !TextUtils.isEmpty(mEditTextReason.getText().toString())) {
                    for (UserNotToReason reason : mAdapter.getData()) {
                        reason.isCheck();
                    }
                    if (TextUtils.isEmpty("") && !mOtherReason.isChecked()) {
                        Toast.makeText(_mActivity, Res.getString(R.string.plese_select_reason), Toast.LENGTH_SHORT).show();
                        // The exit call must come before the early return so every
                        // onClickEventEnter is matched by exactly one exit.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mTvTitle and mRvReason through the generated binder; the footer fields and the
        // adapter stay set.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemChildCheckedChanged(ViewGroup parent, CompoundButton childView, int position, boolean isChecked) {
        // Setting the footer box to false fires its listener with isChecked false, which does
        // nothing, so this cannot clear the rows a second time.
        if (isChecked) {
            mOtherReason.setChecked(false);
        }
        // Keeps a single selection: the touched row takes the new state and every other row is
        // cleared. Example with rows 0 to 3: checking row 2 gives false, false, true, false;
        // unchecking row 2 then leaves all four false.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (position == i) {
                mAdapter.getData().get(position).setCheck(isChecked);
            } else {
                mAdapter.getData().get(i).setCheck(false);
            }
        }
        // One full refresh after the loop redraws every row's checkbox to match the data.
        mAdapter.notifyDataSetChangedWrapper();
    }

    /**
     * 提交评价
     */
    private void postEvaluate() {
        // Sends the request tagged "getUserUnReadMessage". EXCEPTION and FAIL show the message
        // in a toast.
        TaskHelper helper = new TaskHelper<>();
        String url = "https://life-api.uat.jobs.example/api/v7/interview/feedback/postNotArrive";
        // Parameters go through Uri.Builder, which encodes each value; the built URI, not url, is
        // what the task receives.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "APP_KEY_PLACEHOLDER");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("post_type", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("interview_id", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("reson_desc", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("reson_id", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("apply_id", AbSharedUtil.getString(_mActivity, "token"));
        // only the base URL is logged, the query carries the token
        Log.d("userUnreadMessage==", url);
        // The task is set, then the callback, and only then does execute start the request.
        helper.setTask(new RequestBasicTask(_mActivity, "getUserUnReadMessage", builder, 0));
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long count, Object updttInfo) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, final String message) {
                switch (code) {
                    case SUCESS:
                        // On success the event is posted only when the result reports unread
                        // items; a result without them is ignored.
                        if (basicRequestResult.isHasUnRead()) {
                            EventBus.getDefault().post(new ChageNumber(1));
                        }
                        break;
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
        helper.execute();
    }
}
