/*
 * Collects a real name and an ID card number, checks them locally, and posts them to the server to
 * be saved. The heading comes from the "title" argument, which newInstance or a subclass such as
 * CheckSalaryBaseInfoFragment must supply. On a success status the activity is finished; any other
 * status shows the server's message. The request is tagged "confirmIdCardAndName", and
 * onDestroyView hands that tag to MyVolley.cancleQueue.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.IdcardValidator;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.dialog.CommonProgressDialog;

/**
 * 个人资料确认：填写并提交真实姓名与身份证号（工资查询按它们查询）
 */
public class ConfirmCheckSalaryFragment extends BaseFragment {

    /**
     * Both fields are bound in onCreateView and read only when the next button is tapped.
     */
    private EditText ed_name;
    private EditText ed_idnum;

    /**
     * title becomes the screen heading, and setting the arguments here ensures onCreateView finds
     * them.
     */
    public static ConfirmCheckSalaryFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        ConfirmCheckSalaryFragment fragment = new ConfirmCheckSalaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_check_salary, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        ed_name = (EditText) view.findViewById(R.id.name);
        ed_idnum = (EditText) view.findViewById(R.id.id_num);
        view.findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        view.findViewById(R.id.auther_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                String name = ed_name.getText().toString().trim();
                String idNum = ed_idnum.getText().toString().trim();
                // The name only has to be non-empty after trimming, and IdcardValidator then
                // judges the ID number. The first check that fails shows its toast, and no request
                // is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil("请输入姓名！");
                } else if (!new IdcardValidator().isValidatedAllIdcard(idNum)) {
                    ToastUtil("请输入正确的身份证号！");
                } else {
                    saveIdCardAndName(name, idNum);
                }
            }
        });
        return view;
    }

    private void saveIdCardAndName(String name, String idNum) {
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/api/v8.1/account/salaryquery/updateIdcardAndName").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("login_name", ParamUtils.getMobilePhone());
        builder.appendQueryParameter("full_name", name);
        // Name and ID number travel as query parameters of the POST request, after the login
        // values.
        builder.appendQueryParameter("id_card", idNum);
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        // RequestBasicTask takes the tag before the builder. The tag must match the one passed to
        // MyVolley.cancleQueue in onDestroyView.
        taskHelper.setTask(new RequestBasicTask(_mActivity, "confirmIdCardAndName", builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                CommonProgressDialog.showLoading(_mActivity, true, true, null);
            }

            @Override
            public void onProgressUpdate(int percent, long currentSize, long total, Object value) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extra) {
                CommonProgressDialog.stopLoading();
                // Network failures and a null body share one generic error toast.
                if (code != Code.SUCESS || result == null) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                } else if ("success".equals(result.getStatus())) {
                    ToastUtil(Res.getString(R.string.save_success));
                    // On success the whole activity is finished, so the flow ends and the form is
                    // not shown again.
                    _mActivity.finish();
                } else {
                    // Any non-success status shows the server's own message, and the form stays
                    // open for another try.
                    ToastUtil(result.getMsg());
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyVolley.cancleQueue("confirmIdCardAndName");
    }
}
