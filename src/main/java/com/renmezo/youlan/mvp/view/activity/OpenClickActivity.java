/*
 * Handles a tap on a push notification: it reads the push payload from the launching intent, turns
 * its nested extras JSON into a PushExtrasBean and, by the bean's notice type, opens a matching
 * screen, posts an event or brings the app's task forward. handleOpenClick feeds pushIntoPage,
 * which for any non-null bean ends by calling actionJpushOclick to report the open to the server.
 * The activity finishes in each outcome of that request's callback, or earlier when the payload or
 * bean is missing. onDestroy cancels the report request by its queue tag, and the static helpers
 * read process and task state from ActivityManager.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.PushBean;
import com.renmezo.youlan.mvp.model.enties.PushExtrasBean;
import com.renmezo.youlan.mvp.model.enties.userresume.JobDetail;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenter;
import com.renmezo.youlan.mvp.model.task.JoneDefinedBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity;
import com.renmezo.youlan.rxmvp.ui.activity.SplashMessageActivity;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.ParamUtils;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类是用户点击通知栏后APP的响应信息页面
 */
public class OpenClickActivity extends BaseActivity {

    private static final String TAG = "OpenClickActivity";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";    // 0为jpush消息， 1为xiaomi， 2为huawei， 3为meizu
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    /**
     * The only key read from the notification JSON; its value is itself a JSON string that Gson
     * maps to PushExtrasBean.
     */
    private static final String KEY_EXTRAS = "n_extras";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_click);
        // Routing starts straight from onCreate, so this layout is visible only until the activity
        // finishes, which happens once the open-status request calls back.
        handleOpenClick();
    }

    /**
     * 处理点开后的动作
     */
    private void handleOpenClick() {

        // The payload comes from the intent's data URI first and only falls back to the extras
        // string when that is absent or empty; a non-empty URI that is not JSON makes the parse
        // below fail and the activity finish.
        String data = null;
        Log.d(TAG, "用户点击打开了通知");

        //从Intent的data中获取推送信息
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        //data为空时从extras中获取推送信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        Log.w(TAG, "OpenClickActivity msg content is " + data);

        // With no payload from either source there is nothing to route, so the activity closes
        // without sending an open report.
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);

            // optString yields an empty string when the key is missing; Gson returns null for that
            // empty input, and pushIntoPage then finishes on the null bean.
            String jsonString = jsonObject.optString(KEY_EXTRAS);
            PushExtrasBean pushExtrasBean = new Gson().fromJson(jsonString, PushExtrasBean.class);
            pushIntoPage(this, pushExtrasBean,0);
        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
            finish();
            return;
        }
    }

    /**
     * 推送跳转详细信息
     *
     * @param context
     * @param pushBean
     */
    public void pushIntoPage(Context context, PushExtrasBean pushBean, int from) {
        // A null bean means the extras were missing or empty; returning here also skips the
        // open-status report.
        if (pushBean == null) {
            finish();
            return;
        }
        // Each field is turned into an empty string when null, so the equals checks and query
        // parameters below never see null; an empty or unknown notice type matches no branch but
        // still reaches the report call at the end.
        String msgType = pushBean.getNoticeType() == null ? "" : pushBean.getNoticeType();
        String id = pushBean.getId() == null ? "" : pushBean.getId();
        String title = pushBean.getTitle() == null ? "" : pushBean.getTitle();
        String branchId = pushBean.getBranchId() == null ? "" : pushBean.getBranchId();
        String send_num = pushBean.getSendTimes() == null ? "" : pushBean.getSendTimes();
        String mlinkUrl = pushBean.getLinkUrl() == null ? "" : pushBean.getLinkUrl();
        Log.v("TAG", "kevin noticeType=" + msgType + " id=" + id + " branchId=" + branchId);

        // Branches compare the notice type exactly and case-sensitively, so for example "Notice"
        // matches none of them.
        if (msgType.equals("notice")) {
            Intent intent1 = new Intent(context, MessageActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
        } else if (msgType.equals("interview")) {
            Intent intent2 = new Intent(context, CircledoingActivity.class);
            Bundle bundle2 = new Bundle();
            // The interview page address is built by placing the push id inside a fixed page URL,
            // and both title extras are left empty.
            bundle2.putString("WEBURL", "https://h5.uat.jobs.example/app/interview/interviewDetail.html?" + id + ".html?appSource=android");
            bundle2.putString("TITLE", "");
            bundle2.putString("TITLEEVENT", "");
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtras(bundle2);
            context.startActivity(intent2);
        } else if (msgType.equals("zhongbao")) {
            Intent intent2 = new Intent(context, CircledoingActivity.class);
            Bundle bundle2 = new Bundle();
            // For this type the id field itself carries the page URL, and the push title becomes
            // the page title.
            bundle2.putString("WEBURL", id);
            bundle2.putString("TITLE", title);
            bundle2.putString("TITLEEVENT", "");
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.putExtras(bundle2);
            context.startActivity(intent2);
        } else if (msgType.equals("activity")) {
            Intent intent2 = new Intent(context, SystemAnnountActivitys.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else if (msgType.equals("QuerySalaryBrochure")) {
            // No screen is opened here; subscribers on the default EventBus receive a RefreshUrl
            // event carrying a fixed code.
            EventBus.getDefault().post(new RefreshUrl(744600));
        } else if (msgType.equals("regeister_push_to_jobinfo")) {
            // The job page is reached through PlatformForFragmentActivity, with the type value,
            // job and branch ids, a new-task flag and a source marker in the bundle.
            Bundle mbundle = new Bundle();
            mbundle.putInt("type", 55);
            mbundle.putString("jobId", id);
            mbundle.putString("branchId", branchId);
            mbundle.putBoolean("isNewTask", true);
            mbundle.putString("fromWhere", "PushJob");
            PlatformForFragmentActivity.newInstance(context, mbundle);
        } else if (msgType.equals("jobapply_push_to_article")) {
            Bundle marticle = new Bundle();
            marticle.putInt("type", 21);
            marticle.putString("article_id", id);
            marticle.putBoolean("isNewTask", true);
            marticle.putInt("to_praise", -1);
            marticle.putInt("to_comment", -1);
            PlatformForFragmentActivity.newInstance(context, marticle);
        } else if (TextUtils.equals(msgType, "activity_pushto_h5")) {
            // Uses the push's link URL, which is an empty string when the payload had none.
            WebViewWithTitleActivity.newIntance(context, mlinkUrl, "活动", "");
        } else if (msgType.equals("fulldaysalary")) {
            // Trace: process running and app already in the foreground makes setTopApp return
            // false, so the splash screen opens; process running in the background with a matching
            // task makes it return true, and that task moves forward with no splash; process not
            // running opens the splash directly.
            if (isAppRuning(context)) {
                if (!OpenClickActivity.setTopApp(context)) {
                    Intent mintent = new Intent(context, SplashMessageActivity.class);
                    mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mintent);
                }
            } else {
                Intent mintent = new Intent(context, SplashMessageActivity.class);
                mintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mintent);
            }
        } else if (msgType.equals("INTERVIEWNOTICE")) {
            // The job apply id becomes the link entity id and the job base id is stored as the web
            // URL, with an empty JobDetail attached before the order detail screen opens.
            String appUserJobApplyId = pushBean.getJobApplyId() == null ? "" : pushBean.getJobApplyId();
            String pageId = pushBean.getJobBaseId() == null ? "" : pushBean.getJobBaseId();
            UserNoticeCenter userNoticeCenter = new UserNoticeCenter();
            JobDetail jobDetail = new JobDetail();
            userNoticeCenter.setLinkEntityId(appUserJobApplyId);
            userNoticeCenter.setWeburl(pageId);
            userNoticeCenter.setJobDetail(jobDetail);
            UserOrderDetailActivity.newInstance(context, userNoticeCenter);
        }
        // Runs after every branch, unmatched types included; the activity stays open until this
        // request's callback finishes it.
        actionJpushOclick(id, context, send_num);
    }

    /**
     * <p>判断应用进程是否正在运行</p>
     */
    private static boolean isAppRuning(Context cotext) {
        // Looks for a running process whose name equals this app's main process name.
        ActivityManager am = (ActivityManager) cotext.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(cotext.getApplicationInfo().processName)) {
                // 该应用程序正在运行中
                return true;
            }
        }
        return false;
    }

    /**
     * 判断应用是否在前台
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            // A process counts only when it has foreground importance and carries this app's
            // process name, so an app process in the background gives false.
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(context.getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true only when the app is not in the foreground and a task whose top activity
     * belongs to this package is found among at most 100 running tasks, which is then moved to the
     * front; when the app is already in the foreground it returns false and moves nothing.
     */
    public static boolean setTopApp(Context context) {
        boolean ifruning = isRunningForeground(context);
        if (!ifruning) {
            ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
            //找到本应用的任务并移到前台
            List<ActivityManager.RunningTaskInfo> lista = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo tasks : lista) {
                // The first matching task in the returned list is the one brought forward.
                if (tasks.topActivity.getPackageName().equals(context.getPackageName())) {
                    am.moveTaskToFront(tasks.id, 0);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the open-status URL with the user id, the push id, the platform and the send count as
     * query parameters, and sends it as a POST on the queue tagged "jpush", the tag onDestroy
     * cancels.
     */
    private void actionJpushOclick(String jobId, Context context, String send_times) {
        Uri.Builder builder = Uri.parse("https://api.uat.jobs.example/api/push/setPushOpenStatus").buildUpon();
        builder.appendQueryParameter("appUserId", ParamUtils.getUserId());
        builder.appendQueryParameter("jobOrArticleId", jobId);
        builder.appendQueryParameter("openPlatform", "Android");
        builder.appendQueryParameter("sendTimes",send_times);
        Log.d("url==", builder.toString());

        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new JoneDefinedBaseRequestTask(context, builder, "jpush", Request.Method.POST, 2000, 1, PushBean.class));
        helper.setCallback(new Callback<PushBean, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int progress, long current, long total, Object object) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, PushBean data, String obj) {
                // Exception, failure and success all close the activity, so the notification
                // screen ends once the report completes, whatever its result.
                switch (code) {
                    case EXCEPTION:
                        finish();
                        break;
                    case FAIL:
                        finish();
                        break;
                    case SUCESS:
                        finish();
                        break;
                }
            }
        });
        helper.execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests queued under the same tag that actionJpushOclick uses for the
        // open-status report.
        MyVolley.cancleQueue("jpush");
    }

    /**
     * Maps a push channel code to a name: codes 0 to 4 and 8 each have a case, and any other code,
     * such as 5, keeps the initial value, which equals the name for code 0.
     */
    private String getPushSDKName(byte whichPushSDK) {
        String name = "jpush";
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 8:
                name = "fcm";
                break;

            default:
                break;
        }

        return name;
    }
}
