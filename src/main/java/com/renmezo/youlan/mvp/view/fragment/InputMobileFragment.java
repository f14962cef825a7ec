/*
 * Collects a phone number for registration and requests a verification code for it. onViewCreated
 * binds the views, creates the task helper and registers this fragment as the input's listener;
 * the input then calls changeColor, which enables or disables the send button. A click runs
 * getCode, which strips spaces, checks the number, saves it in shared preferences and runs a
 * RequestBasicTask with the shared callback. On success the callback saves the first-login flag
 * and code and posts a SelectView(1) event; on failure or a "duplicate" or "frozen" status it
 * shows a toast. The host activity must implement Godown, or onAttach throws.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.SelectView;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.CompanyDetailActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.DivisionEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class InputMobileFragment extends Fragment implements DivisionEditText.changeBtnColor {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String Tag = "getCodes";

    private TextView tvRule;

    private String mParam1;
    private String mParam2;
    private Button btn_get_code;
    /**
     * Reports its input state through changeColor, which this fragment implements.
     */
    private DivisionEditText edt_input_phone_number;
    /**
     * Host activity cast in onAttach and cleared in onDetach; onButtonPressed drops the call while
     * this is null.
     */
    private Godown mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment InputMobileFragment.
     */
    public static InputMobileFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments bundle and are read back in onCreate.
        InputMobileFragment fragment = new InputMobileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InputMobileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause so the start and end
        // pair up.
        MobclickAgent.onPageStart("log_inputmp"); //统计页面
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("log_inputmp");
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fragment_input_mobile, container, false);
    }

    public void onButtonPressed(int position) {
        if (mListener != null) {
            mListener.Godown(position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MobclickAgent.onEvent(getActivity(), "start_register01");
        // Created here, before the input can enable the button, so getCode always finds a helper.
        taskHelper = new TaskHelper<>();
        btn_get_code = (Button) getView().findViewById(R.id.btn_get_code);
        tvRule = (TextView) getView().findViewById(R.id.tv_rule);
        edt_input_phone_number = (DivisionEditText) getView().findViewById(R.id.edt_input_phone_number);
        // Registered after the button is looked up, so any changeColor call from the input finds
        // btn_get_code non-null.
        edt_input_phone_number.setChangeColor(this);
        edt_input_phone_number.setFocusable(true);
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Ignores rapid repeat taps so the detail screen opens only once.
                if (!CommonUtils.isFastDoubleClick()) {
                    CompanyDetailActivity.newInatance(getActivity(),Res.getString(R.string.user_a),"2");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void getCode() {
        MobclickAgent.onEvent(getActivity(), "start_register01");
        // Spaces from the input's grouping are removed, so "138 0013 8000" becomes "13800138000"
        // before validation.
        String phoneNum = edt_input_phone_number.getText().toString().replaceAll(" ", "").trim();
        // An empty or invalid number only shows a toast and sends nothing.
        if (TextUtils.isEmpty(phoneNum) || !UserUtils.isMobileNo(phoneNum)) {
            Toast.makeText(getActivity(), Res.getString(R.string.tv_please_inout_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        Uri.Builder builder = Uri.parse("https://life-api.uat.jobapp.example/api/v8/account/register/valimobile").buildUpon();
        builder.appendQueryParameter("mobile", phoneNum);
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("type", "4");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(getActivity()));
        // The number is saved before the request runs, so it is stored even when the request later
        // fails.
        AbSharedUtil.putString(getActivity(), "PHONENUMBER", phoneNum);
        // The task and the callback are both set before execute, and the callback receives the
        // "getCodes" tag.
        taskHelper.setTask(new RequestBasicTask(getActivity(), Tag, builder, 1));
        taskHelper.setCallback(callback);
        taskHelper.execute();
    }

    TaskHelper<BasicRequestResult, String> taskHelper;

    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int taskId, long total, long current, Object ext) {

        }

        @Override
        public void onPostExecute(Code code, Exception ext, BasicRequestResult result, String Tag) {
            // After the fragment is detached getActivity is null, and the result is dropped
            // without toasts or writes.
            if (getActivity() == null) return;
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(getActivity(), Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    // A null result or null status on success does nothing, with no toast and no
                    // navigation.
                    if (result != null && result.status != null) {
                        // "duplicate" and "frozen" return early, so the first-login flag and code
                        // are not saved and no event is posted.
                        if (result.status.equals("duplicate")) {
                            Toast.makeText(getActivity(), Res.getString(R.string.operationfrequent), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (result.status.equals("frozen")) {
                            Toast.makeText(getActivity(), Res.getString(R.string.user_frozen), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The flag is stored before the SelectView(1) event is posted, so whatever
                        // handles that event can read it.
                        AbSharedUtil.putBoolean(getActivity(), "ISFIRSTLOGIN", result.is_first_login);
                        EventBus.getDefault().post(new SelectView(1));
                        Log.d("user_infos", result.getStatus() + "  " + result.getMsg());
                        // A null code is stored as an empty string, so later reads get "" and not
                        // null.
                        AbSharedUtil.putString(getActivity(), "code", result.getCode() == null ? "" : result.getCode());
                    }
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement Godown fails at once with a message naming the
            // activity.
            mListener = (Godown) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement Godown");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void changeColor(int state) {
        // Only state 2 gives the button a click handler; any other value greys it out and clears
        // the handler.
        if (state == 2) {
            btn_get_code.setBackground(Res.getDrawable(R.drawable.btn_select_gold));
            btn_get_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    // Ignores rapid repeat taps so that one tap sends one code request.
                    if (!CommonUtils.isFastDoubleClick()) {
                        MobclickAgent.onEvent(getActivity(), "log_inputmp_fasongyzm");
                        getCode();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            btn_get_code.setBackground(Res.getDrawable(R.drawable.btn_select_unpressed_normal));
            // With no listener, taps on the disabled button do nothing.
            btn_get_code.setOnClickListener(null);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface Godown {
        void Godown(int fg);
    }

}
