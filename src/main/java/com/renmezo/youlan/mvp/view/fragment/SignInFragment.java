/*
 * Shows a daily sign-in panel with today's date, the weekday and a streak count taken from the
 * fragment arguments, and lets the user sign in or close the panel. The sign-in button sends a
 * request through TaskHelper and RequestBasicTask under the "sign" queue tag. The callback then
 * either starts LoginWithThirdActivity or passes the returned integral to the host activity
 * through changeTab. After login or mobile binding finishes, EventBus delivers a RefreshUrl event,
 * and reFreshData uses its value to decide whether to retry the sign-in.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.BindMobileActivity;
import com.renmezo.youlan.mvp.view.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DateUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.BabushkaText;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SignInFragment extends BaseFragment {
    /**
     * Bundle key for the streak-day string; both factories write it and onActivityCreated reads it
     * back.
     */
    private static String SIGND ="SIGND";
    private String signDay;
    /**
     * Always cleared in onActivityCreated; if the fragment is visible on that first pass, it also
     * calls setUserVisibleHint(true) once.
     */
    private boolean isFirstUsed = true;
    private String mBeFrom;
    /**
     * Tag handed to LoginWithThirdActivity and compared in reFreshData to recognise that login has
     * finished.
     */
    private static int mLoginValue = 902342354;
    /**
     * Tag handed to BindMobileActivity and compared in reFreshData to recognise that mobile
     * binding has finished.
     */
    private static int mBindGoldValue = 31042354;
    /**
     * The host activity must implement this; onAttach throws otherwise, and it receives the
     * integral string from a successful sign-in.
     */
    public interface changeTab{
      void  changTabs(String userGold);
    }
    private changeTab changeTab;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so events reach
        // reFreshData for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves "befrom" unset, so mBeFrom is null and the close button finishes the activity.
     */
    public static SignInFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString(SIGND, param1);
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Passing type "1" makes the close button call onBackPressed instead of finishing the
     * activity.
     */
    public static SignInFragment newInstance(String param1,String type) {
        Bundle args = new Bundle();
        args.putString(SIGND, param1);
        args.putString("befrom", type);
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public @Nullable
    View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pop_sign_view, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag must match the one given to RequestBasicTask in signIn for pending sign requests
        // to be cancelled.
        MyVolley.cancleQueue("sign");
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyVolley.cancleQueue("sign");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes arguments exist, so the fragment must be created through one of the newInstance
        // factories.
        signDay = getArguments().getString(SIGND);
        mBeFrom = getArguments().getString("befrom");
        initView();
        if (getUserVisibleHint()) {
            if (isFirstUsed) {
                isFirstUsed = false;
                setUserVisibleHint(true);
            }
        } else {
            isFirstUsed = false;
        }
    }
    private void initView() {
        TextView mTvWeek = (TextView) getView().findViewById(R.id.tv_week);
        TextView mTvToday = (TextView) getView().findViewById(R.id.tv_today);
        BabushkaText mTvConDay = (BabushkaText) getView().findViewById(R.id.tv_continu_days);
        Button mBtnQg = (Button) getView().findViewById(R.id.btn_qg);
        ImageView mImgCose = (ImageView) getView().findViewById(R.id.img_colose_qd);
        // The empty-string concatenation turns whatever DateUtils returns into text.
        mTvToday.setText("" + DateUtils.getDay(new Date(System.currentTimeMillis())));
        mTvWeek.setText("" + DateUtils.getDayWeek(new Date(System.currentTimeMillis())));
        // Three coloured pieces form one line (grey label, red day count, grey unit), and
        // display() renders them only after all are added.
        mTvConDay.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.contniuesign))
                .textColor(Color.parseColor("#666666"))
                .build());
        mTvConDay.addPiece(new BabushkaText.Piece.Builder(signDay)
                .textColor(Color.parseColor("#ff6666"))
                .build());
        mTvConDay.addPiece(new BabushkaText.Piece.Builder(Res.getString(R.string.day))
                .textColor(Color.parseColor("#666666"))
                .build());
        mTvConDay.display();
        mBtnQg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced; with no stored token the click does nothing.
                if (!CommonUtils.isFastDoubleClick()){
                    if (!TextUtils.isEmpty(AbSharedUtil.getString( "token"))){
                        signIn();
                    }
                }
            }
        });
        mImgCose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the current time in milliseconds, as a string under "data", before
                // closing.
                AbSharedUtil.putString(_mActivity,"data",System.currentTimeMillis()+"");
                if (TextUtils.equals(mBeFrom,"1")){
                   _mActivity.onBackPressed();
                }else {
                    _mActivity.finish();
                }
            }
        });
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement changeTab fails here, and the exception is rethrown
            // with the activity's description.
            changeTab = (changeTab) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implementOnArticleSelectedListener");
        }
    }
    Callback<BasicRequestResult, String> callback=new Callback<BasicRequestResult, String>() {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public void onPostExecute(Code code, Exception exception, BasicRequestResult result, String extra) {
            // Only SUCESS is handled; every other code returns with no action.
            switch (code) {
                case SUCESS:
                    if (changeTab==null){
                        return;
                    }
                    // A failure status whose message contains the R.string.msg text means the user
                    // must log in. Login is started with mLoginValue, so its completion event
                    // re-enters reFreshData and retries. Any other successful response passes its
                    // integral on to the host.
                    if (result.getStatus().equals(Res.getString(R.string.faliure))&&
                            result.getMsg().contains(Res.getString(R.string.msg))){
                        Log.d("code===212", "d登录: ");
                        LoginWithThirdActivity.newIntent(_mActivity,mLoginValue);
                    }else{
                        changeTab.changTabs(result.getIntegral());
                    }
                    break;
            }
        }
        @Override
        public void onPreExecute() {
        }
        @Override
        public void onProgressUpdate(int progress, long total, long totalExpectedBytes, Object obj) {
        }
    };
    private void signIn() {
        TaskHelper<BasicRequestResult, String> task=new TaskHelper<BasicRequestResult, String>();
        // The query carries the app key, the device id and the stored token.
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/sign/postSign").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(_mActivity));
        builder.appendQueryParameter("token", AbSharedUtil.getString(_mActivity,"token"));
        // query holds the app key and the user token, so only the path is logged
        Log.d("userGold==", String.valueOf(builder.build().getPath()));
        // The "sign" tag ties this request to the cancelQueue calls in onDestroy and
        // onDestroyView.
        RequestBasicTask request = new RequestBasicTask(_mActivity, "sign", builder, 1);
        task.setTask(request);
        task.setCallback(callback);
        task.execute();
    }
    @Subscribe
    public void reFreshData(RefreshUrl url){
        // After login, if no token is stored it stops. If no mobile is stored, binding starts with
        // mBindGoldValue, and its completion comes back to the second branch. Otherwise it signs
        // in.
        if (url.getmValue()==mLoginValue){
            if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "token"))){
                return;
            }else if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))){
                BindMobileActivity.newInstance(_mActivity,mBindGoldValue);
            }else {
                signIn();
            }
        }else if (url.getmValue()==mBindGoldValue){
            // After binding, it signs in only when both a mobile and a token are stored.
            if (TextUtils.isEmpty(AbSharedUtil.getString(_mActivity, "securityMobile"))){
                return;
            }else if(!TextUtils.isEmpty(AbSharedUtil.getString( "token"))){
                signIn();
            }
        }
    }
}
