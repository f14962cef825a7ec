/*
 * Shows the user's authentication level with progress icons and lets them move to a higher level
 * by adding a card or doing face verification. On every resume it sends a status query through
 * HttpReqs, and the HResHandlers callback hands the reply to onActionCompleted under the action
 * name "getAuthenticationStatus". That method stores the reply in fields and in the shared
 * YouLanHomeActivity.mAccountInfo.safetyLevel, then calls setCurrentLevel to set rows and labels
 * and startImageAnimation to light the icons. Clicks either open other screens or send a
 * risk-limits request, and the reply to that request opens CheckAllLimitsActivity. Because
 * setCurrentLevel reads the shared safetyLevel rather than mSafetyLevel, the shared field must be
 * written first.
 */
package com.evvinia.sdk.youlan.activity.authentication;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvinia.sdk.youlan.R;
import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.FaceVerificationActivity;
import com.evvinia.sdk.youlan.activity.base.BaseActivity;
import com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.dialog.CustomDialog;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Implements IHttpHandler so that HResHandlers can call back here with request start, finish,
 * success, failure and cancel, each tagged with the action name given when the request was made.
 */
public class MyAuthenticationRevisionActivity extends BaseActivity implements
        View.OnClickListener, IHttpHandler {

    private RelativeLayout rl_go_for_level_II;
    private RelativeLayout rl_go_for_level_III;
    private RelativeLayout rl_go_for_level_IV;
    private LinearLayout ll_face_explain;
    private LinearLayout ll_face_remain_num;
    private RelativeLayout rl_check_my_rights;
    private TextView tv_face_remain_num;
    private TextView tv_face_acTotal;
    private TextView tv_id_regist_state;
    private TextView tv_face_verify_state;
    private ImageView iv_id_regist_state;
    private ImageView iv_face_verify_state;
    private TextView tv_current_hint;
    private TextView tv_final_text;
    private ImageView iv_explain;

    /**
     * Copy of the "HYDJ" level from the last status reply; the shown code treats 0 as having no
     * level and skips the icon animation.
     */
    private long mSafetyLevel = 0;
    private ImageView iv_low;
    private ImageView iv_medium;
    private ImageView iv_high;
    private ImageView iv_low_circle;
    private ImageView iv_medium_circle;
    private ImageView iv_high_circle;
    private ImageView iv_low_to_medium01;
    private ImageView iv_low_to_medium02;
    private ImageView iv_medium_to_high01;
    private ImageView iv_medium_to_high02;
    private Animation rotateAnimLow;
    private Animation scaleAnimLow;
    private Animation rotateAnimMedium;
    private Animation scaleAnimMedium;
    private Animation rotateAnimHigh;
    private Animation scaleAnimHigh;

    private long mAcFailCount; // 人脸识别认证次数
    private long mAcTotal; // 人脸可认证总次数
    private long mAcState;// 人脸识别认证状态
    /**
     * True only when "SFRZ" is exactly "1"; for face states 2 and 4 it decides whether the face
     * row stays clickable for another try.
     */
    private boolean isTry;
    /**
     * True only when "SFSC" is exactly "1"; for ID states 2 and 4 it decides whether the ID row is
     * usable or shows the fixed unavailable text.
     */
    private boolean isUploadIdImg;
    /**
     * "SHZT" status used as the key into Constant.mIDRegistStates and to choose the ID row's
     * colour, arrow icon and clickability.
     */
    private long mCheckIdStatus;
    private String mCheckIdFailMsg;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_my_authentication_revision, 3);
    }

    @Override
    public void init() {
        // Looks up every view once and loads all six animations here, so that startImageAnimation
        // only has to start animations that are already built.
        getTitlebarView().setTitle(R.string.my_authentication_title);

        rl_go_for_level_II = (RelativeLayout) findViewById(R.id.rl_go_for_level_II);
        rl_go_for_level_II.setOnClickListener(this);
        rl_go_for_level_III = (RelativeLayout) findViewById(R.id.rl_go_for_level_III);
        rl_go_for_level_III.setOnClickListener(this);
        rl_go_for_level_IV = (RelativeLayout) findViewById(R.id.rl_go_for_level_IV);
        rl_go_for_level_IV.setOnClickListener(this);
        rl_check_my_rights = (RelativeLayout) findViewById(R.id.rl_check_my_rights);
        rl_check_my_rights.setOnClickListener(this);
        iv_explain = (ImageView) findViewById(R.id.iv_explain);
        iv_explain.setOnClickListener(this);
        ll_face_explain = (LinearLayout) findViewById(R.id.ll_face_explain);
        ll_face_remain_num = (LinearLayout) findViewById(R.id.ll_face_remain_num);
        tv_face_remain_num = (TextView) findViewById(R.id.tv_face_remain_num);
        tv_face_acTotal = (TextView) findViewById(R.id.tv_face_acTotal);
        tv_id_regist_state = (TextView) findViewById(R.id.tv_id_regist_state);
        tv_face_verify_state = (TextView) findViewById(R.id.tv_face_verify_state);
        iv_id_regist_state = (ImageView) findViewById(R.id.iv_id_regist_state);
        iv_face_verify_state = (ImageView) findViewById(R.id.iv_face_verify_state);
        tv_current_hint = (TextView) findViewById(R.id.tv_current_hint);
        tv_final_text = (TextView) findViewById(R.id.tv_final_text);
        iv_explain = (ImageView) findViewById(R.id.iv_explain);
        iv_explain.setOnClickListener(this);

        iv_low = (ImageView) findViewById(R.id.iv_low);
        iv_medium = (ImageView) findViewById(R.id.iv_medium);
        iv_high = (ImageView) findViewById(R.id.iv_high);
        iv_low_circle = (ImageView) findViewById(R.id.iv_low_circle);
        iv_medium_circle = (ImageView) findViewById(R.id.iv_medium_circle);
        iv_high_circle = (ImageView) findViewById(R.id.iv_high_circle);
        iv_low_to_medium01 = (ImageView) findViewById(R.id.iv_low_to_medium01);
        iv_low_to_medium02 = (ImageView) findViewById(R.id.iv_low_to_medium02);
        iv_medium_to_high01 = (ImageView) findViewById(R.id.iv_medium_to_high01);
        iv_medium_to_high02 = (ImageView) findViewById(R.id.iv_medium_to_high02);

        rotateAnimLow = AnimationUtils.loadAnimation(this,
                R.anim.authentication_rotate_alpha_low);
        scaleAnimLow = AnimationUtils.loadAnimation(this,
                R.anim.authentication_scale_low);
        rotateAnimMedium = AnimationUtils.loadAnimation(this,
                R.anim.authentication_rotate_alpha_medium);
        scaleAnimMedium = AnimationUtils.loadAnimation(this,
                R.anim.authentication_scale_medium);
        rotateAnimHigh = AnimationUtils.loadAnimation(this,
                R.anim.authentication_rotate_alpha_high);
        scaleAnimHigh = AnimationUtils.loadAnimation(this,
                R.anim.authentication_scale_high);
    }

    @Override
    protected void onResume() {
        // Queries status on every return to the foreground, so levels and counts changed on
        // another screen, such as after face verification, are shown again.
        super.onResume();
        getAuthenticationStatusInfo();
    }

    private void getAuthenticationStatusInfo() {
        JSONObject json = new JSONObject();
        // Reads the account id from the shared YouLanHomeActivity.mAccountInfo, which must already
        // be filled before this screen opens.
        json.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // The string "getAuthenticationStatus" comes back as actionName in onActionCompleted and
        // must match the comparison there exactly, or the reply is ignored.
        HttpReqs.doAuthenticationQuery(mActivity, json, new HResHandlers(this,
                "getAuthenticationStatus"));
    }

    private void getAllRiskLimits() {
        JSONObject json = new JSONObject();
        json.put("YHBH", YouLanHomeActivity.mAccountInfo.accountId);
        // Uses the action name "getAllRiskLimits"; its reply is routed in onActionCompleted to
        // open the limits screen.
        HttpReqs.doGetPayRiskLimits(mActivity, json, new HResHandlers(this,
                "getAllRiskLimits"));
    }

    @Instrumented
    @Override
    public void onClick(View v) {
        // Every click is passed to VdsAgent before the id dispatch below.
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.btn_right) {
            toActivity(AuthenticationRecordActivity.class);
        } else if (id == R.id.rl_check_my_rights) {
            getAllRiskLimits();
        } else if (id == R.id.rl_go_for_level_II) {
            // Sets the static FaceVerificationActivity.FaceCheck flag before AddCardActivity
            // opens, so that flag is already set when the card screen starts.
            FaceVerificationActivity.FaceCheck = true;
            toActivity(AddCardActivity.class,true);
        } else if (id == R.id.rl_go_for_level_III) {
            // This row only reacts when the shared level is 1. It then shows a dialog asking the
            // user to add a bank card first; at other levels a click does nothing here.
            if (YouLanHomeActivity.mAccountInfo.safetyLevel == 1) {
                CustomDialog.showOnlyDialog(mActivity, "请先添加任意一张银行卡");
            }
        } else if (id == R.id.rl_go_for_level_IV) {
            // Compares used attempts with the allowed total. For example, total 3 and fail count 3
            // shows the limit dialog with "3", while fail count 2 starts face verification. If
            // both fields come back as 0, 0 >= 0 also blocks the attempt.
            if (mAcFailCount >= mAcTotal) {
                CustomDialog.showOnlyDialog(mActivity, "每位用户最多可进行"
                        + mAcTotal + "次人脸识别，您已超出次数限制");
            } else {
                // Passes this class's simple name to FaceVerificationActivity as the caller tag.
                FaceVerificationActivity.startActivity(mActivity,
                        MyAuthenticationRevisionActivity.class.getSimpleName());
            }
        } else if (id == R.id.iv_explain) {
            // Toggles the face explanation panel and swaps the icon between its normal and clicked
            // images so the two always match.
            if (ll_face_explain.getVisibility() == View.VISIBLE) {
                iv_explain
                        .setImageResource(R.drawable.safety_certification_icon_facerecoqn_nor);
                ll_face_explain.setVisibility(View.GONE);
            } else {
                iv_explain
                        .setImageResource(R.drawable.safety_certification_icon_facerecoqn_clicked);
                ll_face_explain.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartReq() {
        // Called by the handler when a request starts; it is paired with onFinishReq, which closes
        // the same loading dialog.
        showLoadingDialog();
    }

    @Override
    public void onFinishReq() {
        dismissLoadingDialog();
    }

    @Override
    public void onActionCompleted(JSONObject reVal, String actionName) {
        // Sends the reply to its handler by action name; any other name falls through and nothing
        // happens.
        if ("getAuthenticationStatus".equals(actionName)) {
            // The shared level must be written before setCurrentLevel, which branches on the
            // shared field and not on mSafetyLevel.
            YouLanHomeActivity.mAccountInfo.safetyLevel = reVal
                    .optLong("HYDJ");
            mSafetyLevel = reVal.optLong("HYDJ");
            // The allowed face attempts ("SBZS") and used attempts ("SBCS") feed both the click
            // limit check and the remaining count shown on screen.
            mAcTotal = reVal.optLong("SBZS");
            mAcFailCount = reVal.optLong("SBCS");
            isTry = "1".equals(reVal.optString("SFRZ"));
            mAcState = reVal.optLong("SBZT");
            isUploadIdImg = "1".equals(reVal.optString("SFSC"));
            mCheckIdStatus = reVal.optLong("SHZT");
            mCheckIdFailMsg = reVal.optString("SBYY");
            setCurrentLevel();
            // Level 0 skips the animation; levels other than 2 to 4 fall to the default case in
            // startImageAnimation and light nothing.
            if (mSafetyLevel != 0) {
                startImageAnimation(mSafetyLevel);
            }
        } else if ("getAllRiskLimits".equals(actionName)) {
            // Passes the whole reply on as a JSON string under the key "allLevelInfo", without any
            // parsing here.
            Bundle mBundle = new Bundle();
            mBundle.putString("allLevelInfo", reVal.toString());
            toActivity(CheckAllLimitsActivity.class, mBundle, false);
        }

    }

    /**
     * 配置UI
     */
    private void setCurrentLevel() {
        // At level 1 the card row and ID row are shown and the face row is hidden, so face
        // verification can only be reached from level 2 upward.
        if (YouLanHomeActivity.mAccountInfo.safetyLevel == 1) {
            tv_current_hint.setText(getResources().getText(
                    R.string.no_authentic_user_hint));
            rl_go_for_level_II.setVisibility(View.VISIBLE);
            rl_go_for_level_III.setVisibility(View.VISIBLE);
            iv_id_regist_state.setVisibility(View.VISIBLE);
            rl_go_for_level_IV.setVisibility(View.GONE);
            ll_face_explain.setVisibility(View.GONE);
        } else {
            // Every level other than 1 hides the add-card row. A level outside 2 to 4 leaves the
            // hint text as it was.
            rl_go_for_level_II.setVisibility(View.GONE);

            if (YouLanHomeActivity.mAccountInfo.safetyLevel == 2) {
                tv_current_hint.setText(getResources().getText(
                        R.string.quick_authentic_user_hint));
            } else if (YouLanHomeActivity.mAccountInfo.safetyLevel == 3) {
                tv_current_hint.setText(getResources().getText(
                        R.string.medium_authentic_user_hint));

            } else if (YouLanHomeActivity.mAccountInfo.safetyLevel == 4) {
                tv_current_hint.setText(getResources().getText(
                        R.string.senior_authentic_user_hint));
            }

            rl_go_for_level_III.setVisibility(View.VISIBLE);
            // The status text comes from a lookup table and may be replaced below for states 2, 4
            // and 5.
            tv_id_regist_state.setText(Constant.mIDRegistStates
                    .get(mCheckIdStatus));

            rl_go_for_level_IV.setVisibility(View.VISIBLE);
            tv_face_verify_state
                    .setText(Constant.mFaceVerifyStates.get(mAcState));
            ll_face_explain.setVisibility(View.GONE);
            // Shows the remaining attempts as total minus used; for example, total 5 and used 2
            // shows "3".
            tv_face_acTotal.setText("" + (mAcTotal - mAcFailCount));

            // 判断人脸认证状态
            if (mAcState == 2) {
                // Face state 2 is shown in red. Without isTry the text is replaced by a fixed
                // failure message and the row can't be clicked; with isTry the arrow is shown and
                // the row can be clicked to retry.
                tv_face_verify_state.setTextColor(Color.parseColor("#ff2938"));
                if (!isTry) {
                    tv_face_verify_state.setText("认证失败");
                    iv_face_verify_state.setVisibility(View.GONE);
                    rl_go_for_level_IV.setClickable(false);
                } else {
                    iv_face_verify_state.setVisibility(View.VISIBLE);
                    rl_go_for_level_IV.setClickable(true);
                }
            } else if (mAcState == 1) {
                // Face state 1 leaves the looked-up text in a muted colour, with no arrow and no
                // click.
                tv_face_verify_state.setTextColor(getResources().getColor(
                        R.color.ime_text_color));
                iv_face_verify_state.setVisibility(View.GONE);
                rl_go_for_level_IV.setClickable(false);
            } else if (mAcState == 4) {
                // Face state 4 behaves like state 2 when isTry is false, showing fixed unavailable
                // text and no click. Otherwise it uses the normal colour and allows a retry.
                if (!isTry) {
                    tv_face_verify_state.setText("暂不可用");
                    tv_face_verify_state.setTextColor(getResources().getColor(
                            R.color.ime_text_color));
                    iv_face_verify_state.setVisibility(View.GONE);
                    rl_go_for_level_IV.setClickable(false);
                } else {
                    tv_face_verify_state.setTextColor(getResources().getColor(
                            R.color.ime_text_color0));
                    iv_face_verify_state.setVisibility(View.VISIBLE);
                    rl_go_for_level_IV.setClickable(true);
                }
            } else {
                // Any other face state hides the remaining-count row and disables the face row.
                ll_face_remain_num.setVisibility(View.GONE);
                tv_face_remain_num.setVisibility(View.VISIBLE);
                tv_face_verify_state.setTextColor(getResources().getColor(
                        R.color.ime_text_color0));
                iv_face_verify_state.setVisibility(View.GONE);
                rl_go_for_level_IV.setClickable(false);
            }

            // 判断身份证注册认证状态
            if (mCheckIdStatus == 1) {
                // ID state 1 is muted and hides the arrow with INVISIBLE, which keeps its space,
                // while the other branches use GONE.
                tv_id_regist_state.setTextColor(getResources().getColor(
                        R.color.ime_text_color));
                iv_id_regist_state.setVisibility(View.INVISIBLE);
                rl_go_for_level_III.setClickable(false);
            } else if (mCheckIdStatus == 2) {
                // ID state 2 depends on isUploadIdImg. Without an uploaded image it shows fixed
                // unavailable text and can't be clicked; with one it shows red text and a
                // clickable arrow.
                if (!isUploadIdImg) {
                    tv_id_regist_state.setText("暂不可用");
                    tv_id_regist_state.setTextColor(getResources().getColor(
                            R.color.ime_text_color));
                    iv_id_regist_state.setVisibility(View.GONE);
                    rl_go_for_level_III.setClickable(false);
                } else {
                    tv_id_regist_state.setTextColor(Color.parseColor("#ff2938"));
                    iv_id_regist_state.setVisibility(View.VISIBLE);
                    rl_go_for_level_III.setClickable(true);
                }
            } else if (mCheckIdStatus == 4) {
                // ID state 4 follows the same upload rule as state 2, but uses the normal text
                // colour when clickable.
                if (!isUploadIdImg) {
                    tv_id_regist_state.setText("暂不可用");
                    tv_id_regist_state.setTextColor(getResources().getColor(
                            R.color.ime_text_color));
                    iv_id_regist_state.setVisibility(View.GONE);
                    rl_go_for_level_III.setClickable(false);
                } else {
                    tv_id_regist_state.setTextColor(getResources().getColor(
                            R.color.ime_text_color0));
                    iv_id_regist_state.setVisibility(View.VISIBLE);
                    rl_go_for_level_III.setClickable(true);
                }
            } else if (mCheckIdStatus == 5) {
                // ID state 5 replaces the text with an expired-card prompt in red and keeps the
                // row clickable without showing an arrow.
                tv_id_regist_state.setText("身份证已过期，重新上传");
                tv_id_regist_state.setTextColor(Color.parseColor("#ff2938"));
                iv_id_regist_state.setVisibility(View.GONE);
                rl_go_for_level_III.setClickable(true);
            } else {
                // Any other ID status keeps the looked-up text, shows the arrow and leaves the row
                // clickable.
                tv_id_regist_state.setTextColor(getResources().getColor(
                        R.color.ime_text_color0));
                iv_id_regist_state.setVisibility(View.VISIBLE);
                rl_go_for_level_III.setClickable(true);
            }
        }
    }

    /**
     * 启动进度图标动画
     *
     * @param safetyLevel 安全等级
     */
    private void startImageAnimation(Long safetyLevel) {
        // The only caller passes mSafetyLevel, which is auto-boxed and so is never null here. Each
        // level lights all lower icons, but only the highest lit icon gets the rotate and scale
        // animations.
        switch ((int) (long) (safetyLevel)) {
            case 2: // 点亮low状态
                // Level 2 lights only the low icon and starts its ring and scale animations.
                iv_low.setBackgroundResource(R.drawable.safety_certification_iconjunior_light);
                iv_low_circle.setVisibility(View.VISIBLE);
                iv_low_circle.startAnimation(rotateAnimLow);

                iv_low.startAnimation(scaleAnimLow);
                break;
            case 3: // 在low状态的基础上  点亮medium状态
                // Level 3 lights low and medium and shows the connectors between them, but
                // animates only the medium icon.
                iv_low.setBackgroundResource(R.drawable.safety_certification_iconjunior_light);
                iv_medium.setBackgroundResource(R.drawable.safety_certification_iconmiddle_light);
                iv_low_to_medium01.setVisibility(View.VISIBLE);
                iv_low_to_medium02.setVisibility(View.VISIBLE);
                iv_medium_circle.setVisibility(View.VISIBLE);
                iv_medium_circle.startAnimation(rotateAnimMedium);
                iv_medium.startAnimation(scaleAnimMedium);
                break;
            case 4: // 在medium基础上  点亮high状态
                // Level 4 lights all three icons and every connector, and animates only the high
                // icon.
                iv_low.setBackgroundResource(R.drawable.safety_certification_iconjunior_light);
                iv_medium.setBackgroundResource(R.drawable.safety_certification_iconmiddle_light);
                iv_high.setBackgroundResource(R.drawable.safety_certification_iconsenior_light);
                iv_low_to_medium01.setVisibility(View.VISIBLE);
                iv_low_to_medium02.setVisibility(View.VISIBLE);
                iv_medium_to_high01.setVisibility(View.VISIBLE);
                iv_medium_to_high02.setVisibility(View.VISIBLE);
                iv_high_circle.setVisibility(View.VISIBLE);
                iv_high_circle.startAnimation(rotateAnimHigh);
                iv_high.startAnimation(scaleAnimHigh);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionFailed(JSONObject errorVal, String actionName) {
        // Shows the "message" field from the error reply for either request, since actionName
        // isn't checked.
        CustomDialog.showOnlyDialog(mActivity, errorVal.optString("message"));

    }

    @Override
    public void onActionCancel(String actionName) {
        // A cancelled request of either kind only shows a short toast; the views keep their last
        // state.
        showShortToast(R.string.cancel);

    }

    // 启动本Activity
    public static void startActivity(Activity context) {
        // Starts this screen from any activity with a plain intent carrying no extras.
        Intent intent = new Intent(context, MyAuthenticationRevisionActivity.class);
        context.startActivity(intent);
    }

}
