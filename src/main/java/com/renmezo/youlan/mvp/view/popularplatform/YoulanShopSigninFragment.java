/*
 * Collects a store sign-in form (name, arrival reason, receptionist) and submits it as query
 * parameters on a fixed endpoint. newInstance puts the origin, store id and judge object in the
 * arguments. onCreateView binds the views, registers for EventBus events, reads the store id and
 * prefills the name from shared preferences. onViewClicked opens pickers for the reason and
 * receptionist and calls signin on save, which builds the query and runs it through TaskHelper. On
 * success ShopSignupSuccess is posted and the page closes, and onDestroyView undoes the
 * registration and binding done in onCreateView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.data.ShopSignupSuccess;
import com.renmezo.youlan.mvp.model.enties.platform.ShopSignUpRequestResult;
import com.renmezo.youlan.mvp.model.enties.platform.ShopSignupJudge;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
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
import org.greenrobot.eventbus.Subscribe;

/**
 * 门店签到：姓名、到店原因、接待人，提交后门店详情页显示签到成功（ShopSignupSuccess）。
 * 从简历页（填完资料）进来时 befrom 为空。
 */
public class YoulanShopSigninFragment extends BaseFragment {

    /**
     * Argument keys used by newInstance; only STORE_ID is read back, in onCreateView.
     */
    private static final String BEFROM = "befrom";
    private static final String STORE_ID = "store_id";
    private static final String JUDGE = "youlanshopsignup";
    /**
     * Request tag given to JoneBaseRequestTask in signin and passed to MyVolley.cancleQueue in
     * onDestroyView, which ties the two calls to the same request.
     */
    private static final String TAG = "postYoulanShopSignin";

    RelativeLayout mRlBack;
    EditText mEtName;
    ImageView mImageView11;
    LinearLayout mLlSigninReason;
    TextView mTvReceptionistName;
    RecyclerView mRvAddPhotos;
    TextView mTvArriveReason;
    LinearLayout mLlReceptionistName;
    TextView mTvSave;

    private Unbinder unbinder;
    /**
     * Store id taken from the arguments in onCreateView and sent as the storeId query parameter.
     */
    private String mStoreId;

    /**
     * Puts all three values in an arguments Bundle, which the framework keeps when the fragment is
     * recreated.
     */
    public static YoulanShopSigninFragment newInstance(String befrom, String storeId, ShopSignupJudge judge) {
        Bundle args = new Bundle();
        args.putString(BEFROM, befrom);
        args.putString(STORE_ID, storeId);
        args.putSerializable(JUDGE, judge);
        YoulanShopSigninFragment fragment = new YoulanShopSigninFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shortcut that passes an empty string as befrom.
     */
    public static YoulanShopSigninFragment newInstance(String storeId, ShopSignupJudge judge) {
        return newInstance("", storeId, judge);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youlan_shop_signin, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so ChangeUserResume events reach the
        // form only while its views exist.
        EventBus.getDefault().register(this);
        mStoreId = getArguments().getString(STORE_ID);
        // Prefills the name with the stored USERNAME value, which the user can still edit before
        // saving.
        mEtName.setText(AbSharedUtil.getString(_mActivity, "USERNAME"));
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return view;
    }

    /**
     * Handles the reason row, the receptionist row and the save button. A second tap inside the
     * fast-double-click window returns at once, so no duplicate dialog or request starts.
     */
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_signin_reason:
                // The dialog's which is the tapped item's index in this same array, so the text is
                // copied exactly as shown; tapping the second item sets reasons[1].
                final String[] reasons = getResources().getStringArray(R.array.shop_signin_reasons);
                new AlertDialog.Builder(_mActivity).setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mTvArriveReason.setText(reasons[which]);
                    }
                }).show();
                break;
            case R.id.ll_receptionist_name:
                // The input box starts with the current receptionist text. OK stores the trimmed
                // input, and Cancel leaves the old value unchanged.
                final EditText input = new EditText(_mActivity);
                input.setText(mTvReceptionistName.getText());
                new AlertDialog.Builder(_mActivity).setTitle(R.string.shop_signin_receptionist).setView(input)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mTvReceptionistName.setText(input.getText().toString().trim());
                            }
                        }).setNegativeButton(android.R.string.cancel, null).show();
                break;
            case R.id.tv_save:
                signin();
                break;
        }
    }

    /**
     * Only name and reason are required, so the receptionist parameter may be sent empty. A name
     * made only of spaces trims to empty and stops here with the incomplete-form toast.
     */
    private void signin() {
        String name = mEtName.getText().toString().trim();
        String reason = mTvArriveReason.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(reason)) {
            ToastUtil(Res.getString(R.string.shop_signin_incomplete));
            return;
        }
        // Each field is added with appendQueryParameter, which encodes its value, alongside the
        // device id and the stored token.
        Uri.Builder builder = Uri.parse("https://life-api.uat.example/rest/v1/storeInfo/storeSignin").buildUpon();
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity, "token"));
        builder.appendQueryParameter("storeId", mStoreId);
        builder.appendQueryParameter("name", name);
        builder.appendQueryParameter("reason", reason);
        builder.appendQueryParameter("receptionist", mTvReceptionistName.getText().toString());
        TaskHelper<ShopSignUpRequestResult, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG, 1, ShopSignUpRequestResult.class));
        task.setCallback(new Callback<ShopSignUpRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog stays up until onPostExecute, which closes it first on every
                // outcome.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, ShopSignUpRequestResult result, String s) {
                CustomProgressDialog.stopLoading();
                // A null save view means the fragment's view is gone, so no toast or navigation is
                // attempted after the dialog closes.
                if (mTvSave == null) {
                    return;
                }
                // Success needs all three conditions: the task code, a parsed result, and status
                // text equal to success. The toast uses signinMessage and falls back to msg when
                // signinMessage is empty.
                if (code == Code.SUCESS && result != null && TextUtils.equals(result.getStatus(), "success")) {
                    ToastUtil(TextUtils.isEmpty(result.getSigninMessage()) ? result.getMsg() : result.getSigninMessage());
                    EventBus.getDefault().post(new ShopSignupSuccess());
                    _mActivity.onBackPressed();
                } else {
                    // Every other case shows the server msg if there is one, otherwise the generic
                    // network-error text, and the form stays open for another try.
                    ToastUtil(result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : Res.getString(R.string.nrtwork_erro));
                }
            }
        });
        task.execute();
    }

    /** 简历里改了姓名，签到表跟着改 */
    @Subscribe
    public void changeUserResume(ChangeUserResume changeUserResume) {
        // Fills only an empty name field, so a name the user typed is not overwritten. The null
        // check covers events that arrive while no view is bound.
        if (mEtName != null && TextUtils.isEmpty(mEtName.getText())) {
            mEtName.setText(AbSharedUtil.getString(_mActivity, "USERNAME"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding, so no event handler runs against released views.
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue(TAG);
        unbinder.unbind();
    }
}
