/*
 * Shows an evaluation form made of a star widget, a flow of selectable label tags, a free-text box
 * and a submit button. onCreate reads the origin string from the arguments. onActivityCreated runs
 * after it and uses that string to choose which label array feeds the tag adapter. Tag selections
 * arrive through the subscribe listener and are kept as one comma-joined string in mTags. The
 * submit click checks that string and the star count before reading the text box. Focus on the
 * text box swaps its background, and the back click hides the keyboard and leaves the screen.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.Constant;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.EvaluateStarView;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class UserPostEvaluateFragment extends BaseFragment implements View.OnFocusChangeListener {
    @BindView(R.id.evaluate_bar)
    RatingBar mEvaluateBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Bundle key under which newInstance stores the origin string and onCreate reads it back.
     */
    private static final String USRE_FROM = "USRE_FROM";
    @BindView(R.id.flow_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.btn_sumbit)
    Button mBtnSumbit;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.esv_star_evaluate)
    EvaluateStarView mEsvStarEvaluate;

    private List<String> mListEvaliate;
    private String mFrom;
    private StringTagAdapter mAdapter;
    /**
     * Comma-joined selected tags, rebuilt from scratch on each selection change. It stays empty
     * until something is selected, and the submit check treats empty as nothing chosen.
     */
    private String mTags = "";
    private String mPostOtherContent = "";
    /**
     * The arguments, and so the origin, are set only when the fragment is built through this
     * factory; onCreate reads them without a null check.
     */
    public static UserPostEvaluateFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString(USRE_FROM, from);
        UserPostEvaluateFragment fragment = new UserPostEvaluateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_post_evaluate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initToolbar();
        // The fragment itself receives focus changes for the text box and switches the box's
        // background in onFocusChange.
        mEditContent.setOnFocusChangeListener(this);
    }

    private void initToolbar() {
        setHasOptionsMenu(true);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The origin string "anzhi" selects the first label array; any other value, null included,
        // selects the second. The array is copied into an ArrayList, so the adapter gets a
        // modifiable list rather than the fixed-size Arrays.asList view.
        if (TextUtils.equals(mFrom, "anzhi")) {
            mListEvaliate = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.evaliate_lable)));
        } else {
            mListEvaliate = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.evaliate_labletwo)));
        }


        mFlowLayout.setMode(0);
        mAdapter = new StringTagAdapter(_mActivity, mListEvaliate, new ArrayList<>(), 2);
        mAdapter.setOnSubscribeListener(getOnSubscribeListener());
        mFlowLayout.setAdapter(mAdapter);
    }
    private OnFlexboxSubscribeListener<String> getOnSubscribeListener() {
        return new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                // join the selected tags with commas
                mTags = "";
                // Example: selecting [A, B, C] builds A, then A,B, then A,B,C, with a comma after
                // every item but the last. An empty list skips the loop and leaves mTags empty,
                // and a single item is taken as is.
                if (selectedItem.size() == 1) {
                    mTags = selectedItem.get(0);
                } else {
                    for (int i = 0; i < selectedItem.size(); i++) {
                        if (i < selectedItem.size() - 1) {
                            mTags += selectedItem.get(i) + ",";
                        } else {
                            mTags += selectedItem.get(i);
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onActivityCreated, so mFrom is already set when the label array is chosen.
        mFrom = getArguments().getString(USRE_FROM);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.btn_sumbit, R.id.rl_back})
    public void onClick(View view) {
        // Passes the click to VdsAgent before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.btn_sumbit:
                // TODO 提交评价
                hideSoftInput();
                // When CommonUtil reports a fast repeat click, every check below is skipped.
                if (!CommonUtil.isFastDoubleClick()) {
                    // A zero star count shows a prompt and stops. An empty tag string stops
                    // without any message. Only when both pass is the text box read into
                    // mPostOtherContent.
                    if (mEsvStarEvaluate.getStarCount() == 0) {
                        ToastUtil(Res.getString(R.string.no_azkf_evaluate));
                        break;
                    }
                    if (TextUtils.isEmpty(mTags)) {
                        break;
                    }
                    mPostOtherContent = mEditContent.getText().toString();
                }
                break;
            case R.id.rl_back:
                hideSoftInput();
                // Detaching the focus listener before leaving means focus changes while the screen
                // goes away no longer swap the text box background.
                mEditContent.setOnFocusChangeListener(null);
                _mActivity.onBackPressed();
                break;
        }
    }

    private void postCustomer() {

        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        String url = "https://api.example/api/v7/interview/feedback/post4Customer";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter(Constant.cust_type, "");
        builder.appendQueryParameter(Constant.work_number, "f463fc65f18811e594980800277a9591");
        builder.appendQueryParameter(Constant.job_apply_id, "f463fc65f18811e594980800277a9591");
        builder.appendQueryParameter(Constant.star, "f463fc65f18811e594980800277a9591");
        builder.appendQueryParameter(Constant.label_name, "f463fc65f18811e594980800277a9591");
        builder.appendQueryParameter(Constant.other, "f463fc65f18811e594980800277a9591");



        RequestBasicTask task = new RequestBasicTask(_mActivity, "postCustomer", builder, 1);
        helper.setTask(task);
        helper.setCallback(new Callback<BasicRequestResult, String>() {

            @Override
            public void onPreExecute() {


            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                switch (code) {
                    case FAIL:
                        ToastUtil(Res.getString(R.string.commit_fail));
                        break;
                    case EXCEPTION:
                        ToastUtil(Res.getString(R.string.error_network));
                        break;
                    case SUCESS:
                        if (TextUtils.equals(basicRequestResult.getStatus(), Res.getString(R.string.sucess))) {
                            ToastUtil(getString(R.string.comment_success));
                            pop();
                        }
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }



        });

        helper.execute();

    }
    @Override
    public void onFocusChange(View view, boolean b) {
        VdsAgent.onFocusChange(this, view, b);
        switch (view.getId()) {
            case R.id.edit_content:
                EditText mEditText = mEditContent;
                if (null==mEditText){
                    break;
                }
                // The focused box gets the white background and the unfocused box the plain one.
                // The null check above skips the swap once the bound field has been cleared.
                if (b) {
                    if (null != mEditText) {
                        mEditText.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_evaluate_white));
                    }
                } else {
                    if (null != mEditText) {
                        mEditText.setBackground(ContextCompat.getDrawable(_mActivity, R.drawable.bg_evaluate));
                    }
                }
                break;
        }
    }
}
