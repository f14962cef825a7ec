/*
 * Opens web, mall, coin and assistant screens under Robolectric the way their launchers do, and
 * checks the first thing each one shows. Screens are found by simple name through need and views
 * by resource name through id, both looked up at run time. Launch helpers are static methods
 * called by reflection on a plain host activity, whose shadow records the intent that start then
 * builds. Only the tests that talk to the server start StandIn and sign in, and the web pages are
 * checked through ShadowWebView alone.
 */
package com.renmezo.youlan.mvp.view.activity;

import static com.renmezo.youlan.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.renmezo.youlan.StandIn;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The points mall and my coins, the employee assistant and its customer-service chat, and the in-app web
 * pages (closed by 返回): each screen as the program opens it, to its page loading or the stand-in server's answer showing.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpScreensTest {

    private static final String PKG = "com.renmezo.youlan.mvp.view.activity.";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void agreementPageOpensFromTheSplashAndLoads() throws Exception {
        // The splash's consent dialog opens the user agreement through CircledoingActivity.newIntance.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // newIntance is static and is invoked with a null target. Its intent lands on the host's
        // shadow.
        need("CircledoingActivity").getMethod("newIntance", Context.class, String.class, String.class, String.class)
                .invoke(null, host, "https://h5.company.example/platProtocol/html/user.html", "", "");
        Activity page = start(shadowOf(host).getNextStartedActivity());
        WebView web = page.findViewById(id("web_circle_activity"));
        // getLastLoadedUrl shows the page loaded the address it was passed, unchanged.
        assertEquals("https://h5.company.example/platProtocol/html/user.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void titledWebPageLoadsExposesTheBridgeAndClosesOnBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        need("WebViewWithTitleActivity").getMethod("newIntance", Context.class, String.class, String.class, String.class)
                .invoke(null, host, "https://events.example/index.html", "签到领金币", "");
        // The controller is kept so that the page's lifecycle can be ended after the check.
        ActivityController<? extends Activity> page = Robolectric.buildActivity(need("WebViewWithTitleActivity"), shadowOf(host).getNextStartedActivity()).setup();
        WebView web = page.get().findViewById(id("webview"));
        assertEquals("https://events.example/index.html", shadowOf(web).getLastLoadedUrl());
        // A JavaScript interface named control is registered on the web view.
        assertNotNull(shadowOf(web).getJavascriptInterface("control"));
        Thread.sleep(600);
        page.get().findViewById(id("rl_back")).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping rl_back finishes the activity, which shows once the looper is idled.
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy(); // 返回 closes the page
    }

    @Test
    public void pointsMallLoadsAndOpensANewPageForDbnewopen() throws Exception {
        // CreditFragment opens the mall's next page with these extras when a link asks for dbnewopen.
        Intent intent = new Intent(context, need("CreditActivity")).putExtra("navColor", "#ffffff")
                .putExtra("titleColor", "#12221F").putExtra("url", "https://mall.example/index");
        Activity mall = start(intent);
        // The web view is read straight from the activity's mWebView field.
        WebView web = (WebView) mall.getClass().getDeclaredField("mWebView").get(mall);
        assertEquals("https://mall.example/index", shadowOf(web).getLastLoadedUrl());
        // The page's user agent includes a Duiba/ part.
        assertTrue(web.getSettings().getUserAgentString().contains("Duiba/"));

        // The client's override is called directly with a link that asks for dbnewopen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mall.example/goods?dbnewopen");
        Intent next = shadowOf(mall).getNextStartedActivity();
        // The next page's url has dbnewopen replaced by none, so goods?dbnewopen becomes
        // goods?none.
        assertEquals("https://mall.example/goods?none", next.getStringExtra("url"));
    }

    @Test
    public void myCoinsSignButtonOpensTheSignPageWithTheServersCount() throws Exception {
        StandIn.start();
        StandIn.signIn(context);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        need("UserGoldDetailActivity").getMethod("newInstance", Context.class, String.class, String.class)
                .invoke(null, host, "20", "1001");
        Activity coins = start(shadowOf(host).getNextStartedActivity());
        // The page replaces the count it was passed with the server's, so the text reads 1200
        // rather than 20.
        idleUntil(() -> ((android.widget.TextView) coins.findViewById(id("tv_user_gold"))).getText().toString().equals("1200")); // the server's, not the caller's 20
        Field signDay = coins.getClass().getDeclaredField("signDay");
        signDay.setAccessible(true);
        // signDay is read by reflection with access forced. It is null until the sign data
        // arrives, so the tap waits for it.
        idleUntil(() -> get(signDay, coins) != null);
        coins.findViewById(id("btn_qd")).performClick();
        Intent sign = shadowOf(coins).getNextStartedActivity();
        assertEquals(PKG + "SigndActivity", sign.getComponent().getClassName());
        // The sign page receives signDay under SIGNDAY, and its value is made only of digits.
        assertEquals(get(signDay, coins), sign.getStringExtra("SIGNDAY"));
        assertTrue(sign.getStringExtra("SIGNDAY").matches("\\d+"));
    }

    @Test
    public void employeeAssistantOpensItsServiceChatWhichAsksForTheResume() throws Exception {
        StandIn.start();
        StandIn.signIn(context);
        Activity helper = start(new Intent(context, need("EmploHelperActivity")));
        // The assistant's content frame being present shows the screen inflated.
        assertNotNull(helper.findViewById(id("fl_platform_content")));
        // The assistant's customer-service button opens this chat with these extras.
        Intent chat = new Intent(context, need("ChatActivity")).putExtra("toUserName", "客服")
                .putExtra("userId", "youlankefu").putExtra("nickName", "me");
        Activity kefu = start(chat);
        // The send-resume button shows only once the default resume has come back.
        idleUntil(() -> kefu.findViewById(id("tv_send_resume")).getVisibility() == android.view.View.VISIBLE);
    }

    /**
     * Wraps the checked IllegalAccessException in an AssertionError so that this can be called
     * inside idleUntil's lambda.
     */
    private static Object get(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private Activity start(Intent intent) throws Exception {
        // A null intent, which means nothing was started, fails here as an assertion rather than
        // as a null pointer.
        assertNotNull(intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Class<? extends Activity> need(String simpleName) throws ClassNotFoundException {
        // The class is resolved at run time from PKG plus the simple name and checked to be an
        // Activity.
        return Class.forName(PKG + simpleName).asSubclass(Activity.class);
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name that matches no id.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
