package com.renmezo.youlan.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs A17 (points mall, my coins), A18 (employee assistant), A19 (its customer-service chat), A23 (in-app web
 * pages) and A24 (AI job assistant): each screen as the program opens it, to its page loading or its request going
 * out. Requests are caught before any server: Volley's by its queue, OkHttp's by a local proxy that records the
 * first line each connection sends.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpScreensTest {

    private static final String PKG = "com.renmezo.youlan.mvp.view.activity.";
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> volleyUrls = new CopyOnWriteArrayList<>();
    private final List<String> proxied = new CopyOnWriteArrayList<>();
    private ServerSocket proxy;
    private ProxySelector saved;

    @Test
    public void agreementPageOpensFromTheSplashAndLoads() throws Exception {
        // The splash's consent dialog opens the user agreement through CircledoingActivity.newIntance.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        need("CircledoingActivity").getMethod("newIntance", Context.class, String.class, String.class, String.class)
                .invoke(null, host, "https://h5.company.example/platProtocol/html/user.html", "", "");
        Activity page = start(shadowOf(host).getNextStartedActivity());
        WebView web = page.findViewById(id("web_circle_activity"));
        assertEquals("https://h5.company.example/platProtocol/html/user.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void titledWebPageLoadsAndExposesTheBridge() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        need("WebViewWithTitleActivity").getMethod("newIntance", Context.class, String.class, String.class, String.class)
                .invoke(null, host, "https://events.example/index.html", "签到领金币", "");
        Activity page = start(shadowOf(host).getNextStartedActivity());
        WebView web = page.findViewById(id("webview"));
        assertEquals("https://events.example/index.html", shadowOf(web).getLastLoadedUrl());
        assertNotNull(shadowOf(web).getJavascriptInterface("control"));
    }

    @Test
    public void pointsMallLoadsAndOpensANewPageForDbnewopen() throws Exception {
        // CreditFragment opens the mall's next page with these extras when a link asks for dbnewopen.
        Intent intent = new Intent(context, need("CreditActivity")).putExtra("navColor", "#ffffff")
                .putExtra("titleColor", "#12221F").putExtra("url", "https://mall.example/index");
        Activity mall = start(intent);
        WebView web = (WebView) mall.getClass().getDeclaredField("mWebView").get(mall);
        assertEquals("https://mall.example/index", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().contains("Duiba/"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://mall.example/goods?dbnewopen");
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals("https://mall.example/goods?none", next.getStringExtra("url"));
    }

    @Test
    public void myCoinsAsksForTheSignCount() throws Exception {
        withToken();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        need("UserGoldDetailActivity").getMethod("newInstance", Context.class, String.class, String.class)
                .invoke(null, host, "20", "u1");
        start(shadowOf(host).getNextStartedActivity());
        idleUntil(() -> volleyUrls.stream().anyMatch(u -> u.contains("/api/v1/sign/continuousSignCount")));
    }

    @Test
    public void employeeAssistantOpensItsServiceChatWhichAsksForTheResume() throws Exception {
        // The resume comes from the stand-in server, so this test goes direct instead of through the recording proxy.
        ProxySelector.setDefault(saved);
        com.renmezo.youlan.StandIn.start();
        com.renmezo.youlan.StandIn.signIn(context);
        Activity helper = start(new Intent(context, need("EmploHelperActivity")));
        assertNotNull(helper.findViewById(id("fl_platform_content")));
        // The assistant's customer-service button opens this chat with these extras.
        Intent chat = new Intent(context, need("ChatActivity")).putExtra("toUserName", "客服")
                .putExtra("userId", "youlankefu").putExtra("nickName", "me");
        Activity kefu = start(chat);
        // The send-resume button shows only once the default resume has come back.
        idleUntil(() -> kefu.findViewById(id("tv_send_resume")).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void jobAssistantAsksTheRobotItsFirstQuestion() throws Exception {
        withToken();
        start(new Intent(context, need("BestJobActivity")));
        idleUntil(() -> volleyUrls.stream().anyMatch(u -> u.contains("/aiRobot/getQuestion?token=t1")));
    }

    @Before
    public void capture() throws Exception {
        RequestQueue queue = (RequestQueue) Class.forName("com.renmezo.youlan.util.MyVolley").getMethod("getRequestQueue").invoke(null);
        queue.addRequestEventListener((Request<?> request, int event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) volleyUrls.add(request.getUrl());
        });
        proxy = new ServerSocket(0);
        Thread accept = new Thread(() -> {
            while (!proxy.isClosed()) {
                try (Socket s = proxy.accept()) {
                    proxied.add(new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
                } catch (Exception ignored) {
                    // closed
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        saved = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxy.getLocalPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, java.io.IOException ioe) {
            }
        });
    }

    @After
    public void release() throws Exception {
        ProxySelector.setDefault(saved);
        proxy.close();
    }

    private void withToken() {
        // AbSharedUtil's store: a signed-in user with a bound phone
        context.getSharedPreferences("youlan_share", Context.MODE_PRIVATE).edit().putString("token", "t1")
                .putString("securityMobile", "13800000000").commit();
    }

    private Activity start(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Class<? extends Activity> need(String simpleName) throws ClassNotFoundException {
        return Class.forName(PKG + simpleName).asSubclass(Activity.class);
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        if (!done.getAsBoolean()) throw new AssertionError("condition not reached");
    }
}
