/*
 * Robolectric tests of the broker pages against the StandIn server. The broker pages reached
 * through open are all UserOpenBrokerActivity, chosen by its type extra; open also keeps that
 * activity's controller in front so that photo can pause and resume the form after cropping. The
 * broker home tabs are fragments placed in the Home host through its static tab field, which must
 * be set before each Home is built. tap zeroes a static click time by reflection before each click
 * and then runs the looper for about 300 ms. The first test runs the whole path from a new login
 * to account cancellation, and openAccount gives the other tests a signed-in user with a broker
 * account.
 */
package com.renmezo.youlan.mvp;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.enties.broker.InterviewSchedule;
import com.renmezo.youlan.mvp.view.professionalbroker.BrokerImageFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.CropViewActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.HomeInterviewFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.HomeJobFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.HomeMeFragment;
import com.renmezo.youlan.mvp.view.professionalbroker.UserOpenBrokerActivity;
import com.renmezo.youlan.mvp.view.professionalbroker.WebviewForRecruitmentActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The broker pages, each started as its callers start it (UserOpenBrokerActivity with their `type`, the home
 * tabs in a host), on the stand-in: a new number signed in opens the broker account from a job of the broker home and
 * signs someone up for it (a wrong ID number first), its 报名成功 shares the sign-up, the ID form is saved with both
 * photos picked and cropped, the sign-up shows in the interview tab's records and counts, and after 注销账号 the shared
 * link still opens the job; the other pages with user 1001 signed in; a date picked on a job's brochure page shows in
 * the sign-up it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrokerPagesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** A host for the broker home, as the app's main screen hosts its tabs. */
    public static class Home extends me.yokeyword.fragmentation.SupportActivity {
        /**
         * Static so that it can be set before Robolectric creates the activity; each Home uses
         * whatever value the field holds at that moment.
         */
        static me.yokeyword.fragmentation.SupportFragment tab;

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
            // A generated id gives the fragment a container to load into.
            frame.setId(View.generateViewId());
            setContentView(frame);
            loadRootFragment(frame.getId(), tab);
        }
    }

    @Test
    public void aFirstTimeBrokerSignsSomeoneUpAndSavesTheIdForm() throws Exception {
        StandIn.start();
        ((com.renmezo.youlan.util.MyApplication) RuntimeEnvironment.getApplication()).initSDK(); // as after the policy
        // Granted up front for the photo uploads later in this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity login = Robolectric.buildActivity(com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity.class).setup().get();
        ((EditText) view(login, "login_editText_phone")).setText("13577776666"); // a new number
        ((android.widget.CheckBox) view(login, "checkbox")).setChecked(true);
        tap(login, "login_obtain_msg");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The code screen is built from the intent the login screen started.
        Activity code = Robolectric.buildActivity(com.renmezo.youlan.rxmvp.ui.activity.LoginVerifyCodeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) view(code, "et_verifycode")).setText(StandIn.smsCode("13577776666"));
        idleUntil(() -> !com.renmezo.youlan.util.AbSharedUtil.getString(context, "token").isEmpty());

        Home.tab = HomeJobFragment.newInstance(); // the broker home, with no broker account yet
        Activity home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView jobs = home.findViewById(id("recyclerView"));
        // Waits for the job list to fill from the server before clicking its first row.
        idleUntil(() -> jobs.getChildCount() > 0);
        Screens.png(home, "target/run/broker-home.png");
        jobs.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        // The job row opens the same activity as the other broker pages, with type 3.
        assertEquals(3, detail.getIntExtra("type", 0));
        // The controller is kept so that the page can be paused and resumed once the account is
        // open.
        org.robolectric.android.controller.ActivityController<UserOpenBrokerActivity> jobPage = Robolectric.buildActivity(UserOpenBrokerActivity.class, detail).setup();
        Activity job = jobPage.get();
        idleUntil(() -> text(job, "tv_station").equals("手机装配普工"));
        tap(job, "tv_help_sign_up"); // 帮TA报名 opens the opening screen; 立即开通 returns to the job's sign-up
        Activity opening = Robolectric.buildActivity(UserOpenBrokerActivity.class, shadowOf(job).getNextStartedActivity()).setup().get();
        tap(opening, "tv_open_broker");
        idleUntil(opening::isFinishing);
        // Pausing and resuming brings the page back to front after the opening screen finishes,
        // and the sign-up form with et_idcard appears then.
        jobPage.pause().resume();
        idleUntil(() -> job.findViewById(id("et_idcard")) != null);
        tap(job, "tv_interview_date");
        // The interview times come in a dialog, and the first row is picked.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(id("lv_interview_date")) != null);
        android.widget.ListView times = ShadowDialog.getLatestDialog().findViewById(id("lv_interview_date"));
        times.performItemClick(times.getChildAt(0), 0, 0);
        ((EditText) view(job, "et_name")).setText("孙小明");
        ((EditText) view(job, "et_idcard")).setText("310112199507203452");
        ((EditText) view(job, "et_mobile")).setText("13600000009");
        // The two ID numbers differ only in their last character, and only the first one draws the
        // toast.
        tap(job, "tv_submit");
        assertEquals("请填写正确的身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(job, "et_idcard")).setText("310112199507203451");
        tap(job, "tv_submit");
        // tv_status exists only once the page shows the result, hence the null check before
        // reading it.
        idleUntil(() -> job.findViewById(id("tv_status")) != null && text(job, "tv_status").equals("报名成功"));
        assertTrue(text(job, "tv_time"), text(job, "tv_time").matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}前")); // its interview time
        Screens.png(job, "target/run/broker-signed-up.png");
        tap(job, "tv_share"); // 邀请好友报名: the board's link opens the sign-up's job, shared by its broker
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.png(board.getContentView(), "target/run/broker-invite-share.png");
        // The shared link is read from the popup's targetUrl field and fetched later by page.
        String link = org.robolectric.util.ReflectionHelpers.getField(board, "targetUrl");

        // type 1 opens the broker's ID form, with a null positionId.
        Activity form = open(1, null);
        idleUntil(() -> text(form, "tv_agent_type").equals("个人经纪人"));
        assertEquals(View.GONE, view(form, "ll_business_license_layout").getVisibility());
        ((EditText) view(form, "et_agent_name")).setText("王小蓝");
        ((EditText) view(form, "et_agent_id")).setText("11010519491231002X");
        tap(form, "tv_submit");
        // Submitting with a name and number but no photos reports the front photo as missing.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        photo(form, "iv_upload_front", Color.RED);
        photo(form, "iv_upload_opposite", Color.BLUE);
        Screens.png(form, "target/run/broker-form.png");
        tap(form, "tv_submit");
        // Saving asks first, and the positive button confirms.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定保存经纪人信息吗？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String shared = page(link);
        // Once the form is saved, the shared page names the broker by the saved name, along with
        // the salary, company and address.
        assertTrue(shared, shared.contains("<h1>手机装配普工</h1><p>推荐经纪人：王小蓝</p><p>薪资：5500-7500元/月</p><p>公司：上海精密电子有限公司</p>"
                + "<p>面试地址：上海市松江区九亭镇涞寅路88号</p>"));

        Home.tab = HomeInterviewFragment.newInstance();
        Activity interviews = Robolectric.buildActivity(Home.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = interviews.findViewById(id("tab_layout"));
        // The first tab's text carries its count after a line break; the 1 is the sign-up made
        // above.
        idleUntil(() -> String.valueOf(tabs.getTabAt(0).getText()).equals("待确认\n1"));
        RecyclerView rows = interviews.findViewById(id("rv_list"));
        // The first row's tv_name must be the person signed up earlier in this test.
        idleUntil(() -> rows.getChildCount() > 0 && ((TextView) rows.getChildAt(0).findViewById(id("tv_name"))).getText().toString().equals("孙小明"));
        Screens.png(interviews, "target/run/broker-records.png");

        Home.tab = HomeMeFragment.newInstance(); // a broker without a bank account: its kind, and the wallet entry
        Activity me = Robolectric.buildActivity(Home.class).setup().get();
        idleUntil(() -> text(me, "tv_user_identity_desc").equals("个人经纪人"));
        Screens.png(me, "target/run/broker-me.png");
        assertEquals(View.VISIBLE, view(me, "ll_user_my_money").getVisibility());
        assertEquals("alex_make_money_oneself", com.renmezo.youlan.util.AbSharedUtil.getString(context, "alex_make_money_s"));

        Activity settings = Robolectric.buildActivity(com.renmezo.youlan.rxmvp.ui.activity.SystemSettingsActivitys.class).setup().get();
        tap(settings, "rl_accountmangment"); // 注销账号: the link then opens the job's page without its broker
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        String gone = page(link);
        // The same link still answers 200, but its page no longer has the broker line.
        assertTrue(gone, gone.contains("<h1>手机装配普工</h1><p>薪资：5500-7500元/月</p>"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theBankAccountIsLabelledAndSaved() throws Exception {
        // Each test that calls openAccount signs user 1001 in and opens the account again; the
        // store keeps whatever earlier tests did.
        openAccount();
        // type 7 is the bank account page.
        Activity bank = open(7, null);
        idleUntil(() -> text(bank, "et_agent_phone").equals("13800000001")); // the signed-in mobile
        tap(bank, "tv_save");
        // Saving with nothing filled reports the missing name first.
        assertEquals("请填写姓名或者单位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) view(bank, "et_agent_name")).setText("王小蓝");
        // Focus goes to the card field before typing, so that moving it away afterwards counts as
        // leaving that field.
        view(bank, "et_agent_idcard").requestFocus();
        ((EditText) view(bank, "et_agent_idcard")).setText("6222020200112233445");
        view(bank, "et_agent_idcard_type_branch").requestFocus(); // leaving the card number looks its bank up
        idleUntil(() -> text(bank, "et_agent_idcard_type").equals("中国工商银行"));
        ((EditText) view(bank, "et_agent_idcard_type_branch")).setText("上海松江支行");
        Screens.png(bank, "target/run/broker-bank.png");
        tap(bank, "tv_save");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The save is done once the alex_make_money_withdrawals preference turns true.
        idleUntil(() -> com.renmezo.youlan.util.AbSharedUtil.getBoolean(context, "alex_make_money_withdrawals", false));

        Activity saved = open(7, null); // the saved account, read-only and without 提交
        idleUntil(() -> text(saved, "et_agent_idcard").equals("6222020200112233445"));
        // Reopened after saving, the page hides tv_save and shows the saved values.
        assertEquals(View.GONE, view(saved, "tv_save").getVisibility());
        assertEquals("上海松江支行", text(saved, "et_agent_idcard_type_branch"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theCommissionReadsByMonth() throws Exception {
        openAccount();
        // type 6 is the commission page.
        Activity commission = open(6, null);
        // The page is ready once the total is drawn with its 元 suffix.
        idleUntil(() -> commission.findViewById(id("tv_total_commission")) != null && text(commission, "tv_total_commission").endsWith("元"));
        Screens.png(commission, "target/run/broker-commission.png");
        tap(commission, "tv_check_monthly");
        // The monthly view opens in the same activity: its title changes and tv_income_month
        // appears.
        idleUntil(() -> text(commission, "tv_title").equals("月度收入") && commission.findViewById(id("tv_income_month")) != null);
        Screens.png(commission, "target/run/broker-income.png");
        assertEquals("2026年11月收入", text(commission, "tv_income_month"));
        assertEquals("300元", text(commission, "tv_income_salary"));
    }

    @Test
    public void theRedPacketAfterSavingTheBankAccountShowsItsImage() {
        // as the bank page shows it once saved; a tap on the image is the only way out of it
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Shown as a dialog fragment on a bare AppCompat host; the idle lets the fragment
        // transaction run so that the dialog exists.
        BrokerImageFragment.newInstance(com.renmezo.youlan.R.mipmap.broker_withdraw_red).show(host.getSupportFragmentManager(), "BrokerImageFragment");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.ImageView image = ShadowDialog.getLatestDialog().findViewById(id("iv_image"));
        // Checks only that the mipmap reached the ImageView.
        assertTrue(image.getDrawable() != null);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void anIdPhotoWhoseCropIsCancelledCountsAsMissing() throws Exception {
        openAccount();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = open(1, null);
        idleUntil(() -> text(form, "tv_agent_type").equals("个人经纪人"));
        ((EditText) view(form, "et_agent_name")).setText("王小蓝");
        ((EditText) view(form, "et_agent_id")).setText("11010519491231002X");
        // The front photo is picked but its crop is cancelled, so only the back photo is on the
        // form when it is submitted.
        photo(form, "iv_upload_front", Color.RED, "iv_cropfragment_cancel"); // picked, then the crop cancelled
        photo(form, "iv_upload_opposite", Color.BLUE);
        tap(form, "tv_submit");
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDatePickedOnTheJobsBrochureReachesItsSignUp() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A BrokerJobDetail with no fields set is enough, because the date comes from the script
        // call below.
        WebviewForRecruitmentActivity.newIntance(host, "http://app.m.recruit.example/app/job/agent/detailv2/1.html?appSource=android", new BrokerJobDetail());
        Activity brochure = Robolectric.buildActivity(WebviewForRecruitmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // ShadowWebView hands back the object the page registered under the name control.
        Object control = shadowOf((android.webkit.WebView) view(brochure, "webview")).getJavascriptInterface("control");
        java.lang.reflect.Method selectDate = control.getClass().getMethod("selectDate", String.class, String.class);
        // setAccessible lets the reflective call through even if the interface's class is not
        // public.
        selectDate.setAccessible(true);
        selectDate.invoke(control, "2", "1531015734000"); // the date the page's script picked
        // The selectDate call makes the brochure start the sign-up page, which is built from that
        // intent.
        Activity signUp = Robolectric.buildActivity(UserOpenBrokerActivity.class, shadowOf(brochure).getNextStartedActivity()).setup().get();
        idleUntil(() -> view(signUp, "tv_interview_date") != null);
        InterviewSchedule picked = new InterviewSchedule();
        picked.startTime = 1531015734000L;
        // The expected text comes from InterviewSchedule's own formatting of the same millisecond
        // time, so the test does not fix a format.
        assertEquals(picked.getStartTime(), text(signUp, "tv_interview_date"));
    }

    /** User 1001 signed in opens the broker account, as its page's button does. */
    private void openAccount() throws Exception {
        StandIn.start();
        StandIn.signIn(context);
        ((com.renmezo.youlan.util.MyApplication) RuntimeEnvironment.getApplication()).initSDK();
        // type -1 opens the account-opening screen; the account is open once alex_make_money_s is
        // stored.
        tap(open(-1, null), "tv_open_broker");
        idleUntil(() -> !com.renmezo.youlan.util.AbSharedUtil.getString(context, "alex_make_money_s").isEmpty());
    }

    /** The page at this address as the stand-in answers it, as the share's receiver would fetch it: a 200. */
    private String page(String url) throws Exception {
        // The link's host reaches the StandIn server through the test run's hosts file.
        java.net.HttpURLConnection link = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, link.getResponseCode());
        // Reads the whole body as UTF-8 so that the Chinese text can be matched.
        return new String(link.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    private void photo(Activity form, String upload, int colour) throws Exception {
        // iv_cropfragment_sure confirms the crop, so the default path ends with the uploaded image
        // on the form.
        photo(form, upload, colour, "iv_cropfragment_sure");
    }

    /** Taps the upload button, hands the picker a photo, and takes the crop screen's button (确定: waits for the upload). */
    private void photo(Activity form, String upload, int colour, String button) throws Exception {
        // One file per upload button, each filled with a single colour so that the two photos
        // differ.
        File file = new File(context.getCacheDir(), upload + ".png");
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(form, upload);
        // peek first, so that the wait does not consume the request.
        idleUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        int pick = shadowOf(form).getNextStartedActivityForResult().requestCode;
        // Taking the same intent off the started-activity queue keeps the wait below from
        // mistaking the picker for the crop screen.
        shadowOf(form).getNextStartedActivity(); // the same picker intent
        // Hands the picker's answer back as a file Uri with RESULT_OK under the same request code.
        shadowOf(form).callOnActivityResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent cropIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(CropViewActivity.class.getName(), cropIntent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<CropViewActivity> cropper = Robolectric.buildActivity(CropViewActivity.class, cropIntent);
        CropViewActivity crop = cropper.setup().get();
        Screens.png(crop, "target/run/broker-crop.png");
        // Waits for the crop view to be laid out before its button is tapped.
        idleUntil(() -> view(crop, "cropImageView").getWidth() > 0);
        tap(crop, button);
        idleUntil(() -> crop.isFinishing());
        // The crop activity is taken through to destroy so that the form can come back to front.
        cropper.pause().stop().destroy();
        // front is the controller from the latest open call, so photo must follow open for the
        // same form.
        front.pause().resume(); // the form is in front again
        if (!button.equals("iv_cropfragment_sure")) return;
        // Each upload button has its own preview: the front button fills iv_id_card_front and the
        // other fills iv_id_card_opposite.
        String card = upload.equals("iv_upload_front") ? "iv_id_card_front" : "iv_id_card_opposite";
        idleUntil(() -> ((android.widget.ImageView) view(form, card)).getDrawable() != null);
    }

    /**
     * Set by every open call and read by photo.
     */
    private org.robolectric.android.controller.ActivityController<UserOpenBrokerActivity> front;

    private Activity open(int type, String positionId) {
        // positionId is put on the intent even when it is null.
        Intent intent = new Intent(context, UserOpenBrokerActivity.class).putExtra("type", type).putExtra("positionId", positionId);
        front = Robolectric.buildActivity(UserOpenBrokerActivity.class, intent);
        return front.setup().get();
    }

    private void tap(Activity activity, String name) throws InterruptedException {
        // Waits for the view to exist, because pages fill in after the server answers.
        idleUntil(() -> view(activity, name) != null);
        try {
            // Zeroes the static lastClickTime in com.baiiu.filter.util.CommonUtil before every
            // click; if the field cannot be set, the test fails with an AssertionError.
            java.lang.reflect.Field last = Class.forName("com.baiiu.filter.util.CommonUtil").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view(activity, name).performClick();
        // A condition that never holds turns the timed idleUntil into about 300 ms of looper
        // passes, and it never fails.
        idleUntil(() -> false, 300);
    }

    private View view(Activity activity, String name) {
        return activity.findViewById(id(name));
    }

    private String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    private int id(String name) {
        // Returns 0 for a name that has no id in the app's package.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
