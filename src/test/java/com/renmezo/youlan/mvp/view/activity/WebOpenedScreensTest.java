package com.renmezo.youlan.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.data.FinishActivity;
import com.renmezo.youlan.mvp.model.task.PicPostFtpThread;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens that only their web pages or the saved list open: the loan application, the interview
 * schedule, the contact page and the followed-companies page, each opened as its caller's intent opens it; and the
 * loans screen, whose tabs nothing in the app opens, and its loan form, and the invite page, which nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class WebOpenedScreensTest {

    /** Calls a method of the object the page's script reaches as "control". */
    private static Intent callPage(Activity page, int webView, String method) throws Exception {
        Object control = shadowOf((WebView) page.findViewById(webView)).getJavascriptInterface("control");
        Method m = control.getClass().getMethod(method);
        m.setAccessible(true);
        m.invoke(control);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void webPagesOpenTheLoanApplicationAndTheInterviewSchedule() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CompnayHomeActivity.newIntance(host, "https://app.m.jobsite.example/company", "企业主页", "", "88");
        Activity company = Robolectric.buildActivity(CompnayHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(null, ((Toolbar) company.findViewById(R.id.toolbar)).getTitle()); // its own 企业主页 only, not the app's name
        Intent loan = callPage(company, R.id.web_compnay_home, "toLoanPage");
        assertEquals(LoanApplicationActivity.class.getName(), loan.getComponent().getClassName());
        Activity application = Robolectric.buildActivity(LoanApplicationActivity.class, loan).setup().get();
        assertEquals("借款申请", ((TextView) application.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(application.findViewById(R.id.toolbar) instanceof Toolbar);

        HomeCircleWebActivity.newIntance(host, new UserAddCircleLItem(), "圈子");
        Activity circle = Robolectric.buildActivity(HomeCircleWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent interview = callPage(circle, R.id.web_events_wv, "toInterView");
        InterviewScheduleActivity schedule = Robolectric.buildActivity(InterviewScheduleActivity.class, interview).setup().get();
        assertTrue(schedule.mToolbar == schedule.findViewById(R.id.toolbar));
        assertTrue(schedule.mTabLayout == schedule.findViewById(R.id.tab_layout));
        assertTrue(schedule.mViewPager == schedule.findViewById(R.id.viewPager));
        assertEquals("面试日程", schedule.mTvsinge.getText().toString());
        for (int i = 0; i < schedule.mToolbar.getChildCount(); i++) {
            if (schedule.mToolbar.getChildAt(i) instanceof ImageButton) schedule.mToolbar.getChildAt(i).performClick();
        }
        assertTrue(schedule.isFinishing());
    }

    @Test
    public void finishActivityClosesTheLoanScreens() {
        Activity application = Robolectric.buildActivity(LoanApplicationActivity.class).setup().get();
        Activity contact = Robolectric.buildActivity(ContactPeopleActivity.class).setup().get();
        assertEquals("联系人", ((TextView) contact.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(contact.isFinishing());
        EventBus.getDefault().post(new FinishActivity());
        assertTrue(application.isFinishing());
        assertTrue(contact.isFinishing());
    }

    /** Loans: a tab shows its page and its name as the title; the first page's 借款 opens the loan form, whose
     * three photos upload, and then 下一步 opens the contacts. */
    @Test
    public void loanTabsSwitchPagesAndTheLoanButtonOpensTheForm() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        YLendMoneyActivity loans = Robolectric.buildActivity(YLendMoneyActivity.class).setup().get();
        loans.findViewById(R.id.tab_lend_corad).performClick();
        assertEquals("借贷记录", ((TextView) loans.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) loans.findViewById(R.id.viewpage_home)).getCurrentItem());
        loans.findViewById(R.id.tab_lendmoney).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View lend = loans.findViewById(R.id.btn_lend_money);
        assertTrue(lend.getHeight() > 0);
        lend.performClick();
        Intent form = shadowOf(loans).getNextStartedActivity();
        assertEquals(LenderUserInfoActivity.class.getName(), form.getComponent().getClassName());

        // the form's three photos, each taken and uploaded (FTP) before 下一步 goes on to the contacts
        StandIn.signIn(RuntimeEnvironment.getApplication());
        ((com.renmezo.youlan.util.MyApplication) RuntimeEnvironment.getApplication()).initSDK(); // as after the policy
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        LenderUserInfoActivity lender = Robolectric.buildActivity(LenderUserInfoActivity.class, form).setup().get();
        for (int frame : new int[] {R.id.fram_one, R.id.fram_two, R.id.fram_three}) {
            lender.findViewById(frame).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(lender).receiveResult(shadowOf(lender).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)));
            shadowOf(Looper.getMainLooper()).idle();
            for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof PicPostFtpThread) t.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((TextView) lender.findViewById(R.id.edt_user_name)).setText("张三");
        ((TextView) lender.findViewById(R.id.edt_user_id_card)).setText("310101199805010026");
        lender.findViewById(R.id.btn_next).performClick();
        assertEquals(ContactPeopleActivity.class.getName(), shadowOf(lender).getNextStartedActivity().getComponent().getClassName());
    }

    /** The loan form's 手持 photo uploading when its front photo is taken: each upload marks its own photo as sent,
     * so 下一步 goes on to the contacts. */
    @Test
    public void loanFormPhotoTakenDuringAnotherUploadCountsEachAsSent() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication());
        ((com.renmezo.youlan.util.MyApplication) RuntimeEnvironment.getApplication()).initSDK(); // as after the policy
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        LenderUserInfoActivity lender = Robolectric.buildActivity(LenderUserInfoActivity.class).setup().get();
        takePhoto(lender, R.id.fram_three);
        uploadsEnd(); // the day's upload folder is there now
        takePhoto(lender, R.id.fram_one);
        takePhoto(lender, R.id.fram_two); // while the first still uploads
        uploadsEnd();
        ((TextView) lender.findViewById(R.id.edt_user_name)).setText("张三");
        ((TextView) lender.findViewById(R.id.edt_user_id_card)).setText("310101199805010026");
        lender.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(lender).getNextStartedActivity();
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(ContactPeopleActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The loan form closed before its saved details arrive takes no answer; the one opened next shows them. */
    @Test
    @SuppressWarnings("unchecked")
    public void loanFormClosedBeforeItsDetailsArriveTakesNoAnswer() throws Exception {
        java.util.Map<String, Object> db = StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication());
        java.util.Map<String, Object> forms;
        synchronized (db) { // the server answers once the lock is let go, so after the form is closed
            forms = (java.util.Map<String, Object>) ((java.util.Map<String, Object>) db.computeIfAbsent("forms", k -> new java.util.LinkedHashMap<>()))
                    .computeIfAbsent("1001", k -> new java.util.LinkedHashMap<>());
            forms.put("entry", new java.util.HashMap<>(java.util.Map.of("companyId", "202", "updateTime", "2026-03-01 08:00:00")));
            Robolectric.buildActivity(LenderUserInfoActivity.class).setup().pause().stop().destroy(); // 返回 at once
        }
        try {
            LenderUserInfoActivity lender = Robolectric.buildActivity(LenderUserInfoActivity.class).setup().get();
            Screens.idleUntil(() -> ((TextView) lender.findViewById(R.id.edt_user_name)).getText().toString().equals("王小蓝"));
        } finally {
            synchronized (db) {
                forms.remove("entry");
            }
        }
    }

    /** Taps the form's photo frame and hands back a photo from the camera. */
    private static void takePhoto(Activity form, int frame) {
        form.findViewById(frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the photo uploads under way and lets the form take their results. */
    private static void uploadsEnd() throws InterruptedException {
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t instanceof PicPostFtpThread) t.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invitePageWithNoUserCountsNoFriends() throws Exception {
        StandIn.start();
        FriendInvateActivity invite = Robolectric.buildActivity(FriendInvateActivity.class).setup().get();
        Screens.idleUntil(() -> ((TextView) invite.findViewById(R.id.tv_content)).getText().length() > 0);
        assertEquals("你已邀请0位好友", ((TextView) invite.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(null, ((Toolbar) invite.findViewById(R.id.toolbar)).getTitle()); // its own 邀请好友 only
    }

    @Test
    public void savedListShowsTheFollowedCompaniesPage() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication());
        UserCollectionListActivity2 list = Robolectric.buildActivity(UserCollectionListActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.findViewById(R.id.rl_favorite_bar).isShown()); // the 职位 tab: no second 返回 bar
        list.mViewpager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAttarchCompany).findFirst().get();
        assertTrue(((TextView) ((android.view.ViewGroup) page.getView()).getChildAt(0)).getText().toString().contains("企业"));
    }

    /** A circle whose menu list is empty closes instead of crashing. */
    @Test
    public void circleWithNoMenusCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserAddCircleLItem item = new UserAddCircleLItem();
        item.menus = new java.util.ArrayList<>();
        HomeCircleWebActivity.newIntance(host, item, "圈子");
        Activity circle = Robolectric.buildActivity(HomeCircleWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(circle.isFinishing());
    }

    /** The work-info form opened for a company shows that company. */
    @Test
    public void workInfoFormShowsTheCompanyItWasOpenedFor() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JobInfoActivity.newIntace(host, "202", "苏州顺达物流有限公司");
        Activity form = Robolectric.buildActivity(JobInfoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("苏州顺达物流有限公司", ((TextView) form.findViewById(R.id.tv_user_job_compamyname)).getText().toString());
    }

    /** The followed-companies refresh after login turns to the 企业 tab, a page of this screen. */
    @Test
    public void followedCompaniesRefreshTurnsToTheCompaniesTab() {
        StandIn.start();
        StandIn.signIn(RuntimeEnvironment.getApplication());
        UserCollectionListActivity2 list = Robolectric.buildActivity(UserCollectionListActivity2.class).setup().get();
        EventBus.getDefault().post(new com.renmezo.youlan.mvp.data.RefreshUrl(1234234234)); // its mLoginAttarchZWValue
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.mViewpager.getCurrentItem());
    }

    /** A number the company page's script asks to call opens in the dialer for the user to confirm, not dialled:
     * at once when the call permission is held, and after it is granted when it is not. */
    @Test
    public void companyPageNumberOpensTheDialer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager.class))
                .setSimState(android.telephony.TelephonyManager.SIM_STATE_READY);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CompnayHomeActivity.newIntance(host, "https://app.m.jobsite.example/company", "企业主页", "", "88");
        Activity company = Robolectric.buildActivity(CompnayHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Object control = shadowOf((WebView) company.findViewById(R.id.web_compnay_home)).getJavascriptInterface("control");
        Method telPhone = control.getClass().getMethod("telPhone", String.class);
        telPhone.setAccessible(true);
        telPhone.invoke(control, "051288886666"); // no call permission yet: asked for, then granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        company.onRequestPermissionsResult(126, new String[] {android.Manifest.permission.CALL_PHONE},
                new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        Intent afterGrant = shadowOf(company).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, afterGrant.getAction());
        assertEquals("tel:051288886666", afterGrant.getDataString());
        telPhone.invoke(control, "051288886666");
        Intent call = shadowOf(company).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:051288886666", call.getDataString());
    }

    /** A notice page's script names its title from the page's bridge thread; the title view is changed on its own
     * (the UI) thread, as views must be, and shows it. */
    @Test
    public void noticePageTitleFromTheScriptIsSetOnTheUiThread() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CampaignActivity.newIntance(host, "https://h5.jobs.example/activity/daily.html", "通知", "", true);
        Activity notice = Robolectric.buildActivity(CampaignActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = notice.findViewById(R.id.tv_toolbar_title);
        Thread[] setOn = new Thread[1];
        title.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) { setOn[0] = Thread.currentThread(); }
        });
        Object control = shadowOf((WebView) notice.findViewById(R.id.web_circle_activity)).getJavascriptInterface("control");
        Method getTitle = control.getClass().getMethod("getTitle", String.class);
        getTitle.setAccessible(true);
        Thread bridge = new Thread(() -> {
            try {
                getTitle.invoke(control, "每日签到");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }, "JavaBridge");
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), setOn[0]);
        assertEquals("每日签到", title.getText().toString());
    }
}
