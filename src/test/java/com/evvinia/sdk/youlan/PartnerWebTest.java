/*
 * Drives the wallet's web screens under Robolectric. It covers partner pages paying and opening
 * wallet functions through the JavaScript interface registered as "allinpaywallet", signed partner
 * logins, partner order lists with paging, and agreement pages. Each test acts as a page script
 * would: it fetches the interface object from the WebView's shadow and invokes its methods by
 * reflection, then idles the main looper so the work they post runs. Answers reach the page as
 * javascript: URLs, read back with getLastLoadedUrl. The get helper fetches a loaded URL over HTTP
 * to check what the server really serves for it.
 */
package com.evvinia.sdk.youlan;

import static com.evvinia.sdk.youlan.CheckoutTest.dialogText;
import static com.evvinia.sdk.youlan.CheckoutTest.opened;
import static com.evvinia.sdk.youlan.CheckoutTest.signIn;
import static com.evvinia.sdk.youlan.CheckoutTest.text;
import static com.evvinia.sdk.youlan.CheckoutTest.typePin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.evvinia.sdk.youlan.activity.account.BolomeMovieOrderListActivity;
import com.evvinia.sdk.youlan.activity.base.AgreementH5Activity;
import com.evvinia.sdk.youlan.constant.Constant;
import com.evvinia.sdk.youlan.http.net.HResHandlers;
import com.evvinia.sdk.youlan.http.net.HttpReqs;
import com.evvinia.sdk.youlan.http.netcore.IHttpHandler;
import com.evvinia.sdk.youlan.list.AccountsInfoVo;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;
import com.evvinia.sdk.youlan.merchant.EducationPayActivity;
import com.evvinia.sdk.youlan.merchant.MemHomeWebActivity;
import com.evvinia.sdk.youlan.merchant.MerchantWebActivity;
import com.evvinia.sdk.youlan.pay.PayCombinationActivity;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A partner's page pays through the wallet's JS bridge (awPay: the partner's order, then the checkout, the page
 * told the signed result; an unknown partner is refused and the page told so) and opens a wallet function (awOpenFunction);
 * the education partner's pages open with the wallet's signed login; a
 * partner's trusted login loads its page for a signed-in member and is refused after logout; a partner order from its
 * 我的订单 opens its page with the signed login, and a pull-up at the list's end brings its next page; the agreement pages
 * are served where the wallet loads them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PartnerWebTest {

  @Test
  public void partnerPagePaysThroughBridge() throws Exception {
    // Every test that uses the bridge or the checkout signs in first, because the session is what
    // makes signed URLs and balance payments possible.
    signIn("13800000002");
    MerchantWebActivity web = page();
    // The request fields sit inside a "param" object; the refused education case below shows what
    // happens without that wrapper. An orderMoney of 3000 is asserted as 30.00 further down, so
    // the amount is passed in hundredths.
    awPay(web, "M0003", "{\"param\":{\"orderNo\":\"QH1216\",\"orderMoney\":3000,\"subBusinessType\":\"0501\"}}");
    // The bridge starts the checkout from posted work, so the test waits for a queued activity
    // start rather than checking at once.
    Screens.idleUntil(() -> shadowOf(web).peekNextStartedActivity() != null, 10_000);
    PayCombinationActivity pay = opened(web);
    // The checkout gets trade type "05", the request's subBusinessType as "subTrageType" (the key
    // as it stands), and the calling sysid as "outSysid".
    assertEquals("05 0501 M0003", pay.getIntent().getStringExtra("tradeType") + " " + pay.getIntent().getStringExtra("subTrageType") + " "
        + pay.getIntent().getStringExtra("outSysid"));
    Screens.idleUntil(() -> text(pay, R.id.pcl_confirm_tv_amount).contains("30.00"), 10_000);
    assertEquals("订单金额 30.00元", text(pay, R.id.pcl_confirm_tv_amount));
    payWithBalance(pay);
    // Robolectric does not return activity results on its own, so the checkout's result code and
    // intent are handed to the web screen by hand; its result handling is what writes the answer
    // into the page.
    shadowOf(web).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    String told = shadowOf((WebView) web.findViewById(R.id.pwv_merchant_web)).getLastLoadedUrl();
    // awPayFinish is called with the sysid first, then a quoted payload that must carry the order
    // number and a payStatus field.
    assertTrue(told, told.startsWith("javascript:awPayFinish('M0003', '") && told.contains("QH1216") && told.contains("payStatus"));

    // A known function code starts a screen whose "serverUrl" extra is the FAQ page; an unknown
    // code only shows a dialog.
    call(web, "awOpenFunction", "LIFE0020");
    Screens.idleUntil(() -> shadowOf(web).peekNextStartedActivity() != null, 10_000);
    assertEquals("https://purse.example/ets/html/tlwallet/lcb/20170928FAQ1.html", shadowOf(web).getNextStartedActivity().getStringExtra("serverUrl"));
    call(web, "awOpenFunction", "LIFE9999");
    assertEquals("该功能暂未开放", dialogText(web));
    // Dismissing each dialog keeps the next dialogText from reading a stale one.
    ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok_btn).performClick();

    // A fresh page is used so the refused payment cannot be confused with the earlier successful
    // one.
    MerchantWebActivity other = page();
    awPay(other, "M9999", "{\"param\":{\"orderNo\":\"X1\",\"orderMoney\":100,\"subBusinessType\":\"0501\"}}");
    WebView view = other.findViewById(R.id.pwv_merchant_web);
    assertEquals("合作商户不存在", dialogText(other));
    ShadowDialog.getLatestDialog().findViewById(R.id.alert_ok_btn).performClick();
    // The OK click's handling is posted, so the looper must run before the cancel callback appears
    // in the page.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("javascript:awPayCancel()", shadowOf(view).getLastLoadedUrl());
  }

  @Test
  public void otherSiteOpensWithoutTheBridge() throws Exception {
    signIn("13800000002");
    Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
    MerchantWebActivity.startActivity(scan, "https://www.portal.example/");
    WebView view = ((MerchantWebActivity) opened(scan)).findViewById(R.id.pwv_merchant_web);
    assertEquals("https://www.portal.example/", shadowOf(view).getLastLoadedUrl());
    assertNull(shadowOf(view).getJavascriptInterface("allinpaywallet"));
  }

  @Test
  public void educationPagesOpenWithTheSignedLogin() throws Exception {
    signIn("13800000002");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    EducationPayActivity.startActivity(host, EducationPayActivity.EDUCATION_PAY, "M0004");
    EducationPayActivity edu = opened(host);
    WebView home = edu.findViewById(R.id.pwv_education_home);
    // The signed URL is built after an asynchronous request. String.valueOf turns the null seen
    // before the first load into "null", which never matches.
    Screens.idleUntil(() -> String.valueOf(shadowOf(home).getLastLoadedUrl()).contains("sign="), 10_000);
    String url = shadowOf(home).getLastLoadedUrl().replace(" ", "%20"); // as the web view sends it
    assertTrue(url, url.startsWith("https://edu.payportal.example/mobileWeb/Home/index?")); // the page with the bridge comes over https
    String page = get(url);
    assertTrue(page, page.contains("蓝湾实验学校 缴费首页") && page.contains("李青（138****0002）"));
    // Inserting a "0" right after "sign=" corrupts the signature, and the server must answer with
    // its signature-check failure text rather than the page.
    assertTrue(get(url.replace("sign=", "sign=0")).contains("签名校验失败"));
  }

  @Test
  public void educationPageIsToldThePaidOrder() throws Exception {
    signIn("13800000002");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    EducationPayActivity.startActivity(host, EducationPayActivity.EDUCATION_PAY, "M0004");
    // The screen is built from the started intent through a controller, not opened(), so the test
    // can drive its lifecycle below.
    ActivityController<EducationPayActivity> screen = Robolectric.buildActivity(EducationPayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    EducationPayActivity edu = screen.get();
    WebView home = edu.findViewById(R.id.pwv_education_home);
    Screens.idleUntil(() -> String.valueOf(shadowOf(home).getLastLoadedUrl()).contains("sign="), 10_000);
    Object bridge = shadowOf(home).getJavascriptInterface("allinpaywallet");
    Method awPay = bridge.getClass().getMethod("awPay", String.class, String.class, String.class, String.class, String.class);
    awPay.setAccessible(true);
    // The arguments are sysid, timestamp, version, the request and an empty sign, in the order the
    // awPay helper documents.
    awPay.invoke(bridge, "M0004", "20261216120000", "1.0", "{\"param\":{\"orderNo\":\"XF1216\",\"orderMoney\":2500,\"subBusinessType\":\"0304\"}}", "");
    Screens.idleUntil(() -> shadowOf(edu).peekNextStartedActivity() != null, 10_000);
    PayCombinationActivity pay = opened(edu);
    payWithBalance(pay);
    // The result is delivered while the screen is stopped, and the page is checked only after
    // restart and resume. The answer must still reach the page when the wallet comes back from the
    // background.
    screen.pause().stop();
    shadowOf(edu).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    screen.restart().resume();
    String told = shadowOf(home).getLastLoadedUrl();
    assertTrue(told, told.startsWith("javascript:awPayFinish('M0004', '") && told.contains("XF1216") && told.contains("payStatus"));
  }

  @Test
  public void educationOrderWithoutParamIsRefused() throws Exception {
    signIn("13800000002");
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    EducationPayActivity.startActivity(host, EducationPayActivity.EDUCATION_PAY, "M0004");
    EducationPayActivity edu = opened(host);
    Object bridge = shadowOf((WebView) edu.findViewById(R.id.pwv_education_home)).getJavascriptInterface("allinpaywallet");
    Method pay = bridge.getClass().getMethod("awPay", String.class, String.class, String.class, String.class, String.class);
    pay.setAccessible(true);
    // Here the order fields are not wrapped in "param", so the bridge finds no payment information
    // and refuses with a toast instead of starting the checkout.
    pay.invoke(bridge, "M0004", "20261216120000", "1.0", "{\"orderNo\":\"QH1216\"}", "");
    assertEquals("传入支付信息为空", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void trustedLoginLoadsPartnerPageWhileSignedIn() throws Exception {
    signIn("13800000002");
    MemHomeWebActivity home = memHome();
    // This member has no bound savings card, so the partner home first asks for one; cancelling
    // lets the page load anyway.
    assertEquals("为了方便您抢购理财产品，请先绑定一张储蓄卡", dialogText(home));
    ShadowDialog.getLatestDialog().findViewById(R.id.alert_cancel_btn).performClick();
    // The looper is idled after the cancel so the dismissal's posted work continues to the page
    // load.
    shadowOf(Looper.getMainLooper()).idle();
    WebView view = home.findViewById(R.id.pwv_merchant_web);
    Screens.idleUntil(() -> shadowOf(view).getLastLoadedUrl() != null, 10_000);
    assertEquals("https://purse.example/ets/html/tlwallet/mem/index.html?memCode=1001", shadowOf(view).getLastLoadedUrl());
    assertTrue(get(shadowOf(view).getLastLoadedUrl()).contains("<title>理财服务</title>"));

    // A one-element array lets the anonymous handler set a flag the lambda below can read.
    boolean[] out = {false};
    HttpReqs.doLogout(home, new HResHandlers(new IHttpHandler() {
      @Override public void onActionCompleted(com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject reVal, String action) { out[0] = true; }
      @Override public void onActionFailed(com.evvinia.sdk.youlan.bocsoft.ofa.utils.json.JSONObject errorVal, String action) { }
      @Override public void onStartReq() { }
      @Override public void onFinishReq() { }
      @Override public void onActionCancel(String action) { }
    }, "logout"));
    // Only onActionCompleted sets the flag, so a failed logout leaves it false and the wait runs
    // out its full time.
    Screens.idleUntil(() -> out[0], 10_000);
    // A new partner home opened after logout must show the session-expired dialog instead of
    // loading the page.
    assertEquals("会话已失效，请重新登录", dialogText(memHome()));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void partnerOrderOpensItsPage() throws Exception {
    signIn("13800000002"); // a 波罗蜜 order of 78.00 paid six days ago
    BolomeMovieOrderListActivity orders = movieOrders();
    ListView list = ((PullToRefreshListView) orders.findViewById(R.id.plv_movie_order_list)).getRefreshableView();
    // Position 0 of the refreshable view is the list header, so a count above 1 means at least one
    // order row has arrived.
    Screens.idleUntil(() -> list.getAdapter().getCount() > 1, 10_000);
    Screens.png(orders, "target/run/wallet-partner-orders.png");
    // Row 1 is the first order under the header.
    list.performItemClick(null, 1, 0);
    WebView detail = ((MerchantWebActivity) opened(orders)).findViewById(R.id.pwv_merchant_web);
    Screens.idleUntil(() -> String.valueOf(shadowOf(detail).getLastLoadedUrl()).contains("sign="), 10_000);
    String page = get(shadowOf(detail).getLastLoadedUrl());
    assertTrue(page, page.contains("<h2>波罗蜜电影</h2>") && page.contains("订单金额：78.00元") && page.contains("订单状态：已支付"));
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @SuppressWarnings("unchecked")
  public void partnerOrdersPullUpForTheNextPage() throws Exception {
    signIn("13800000003");
    Map<String, Object> db = StandIn.store(); // 22 paid 波罗蜜 orders of Y1003
    // The bill list is changed while holding the store's lock, so no request can read it
    // half-changed.
    synchronized (db) {
      List<Map<String, Object>> bills = (List<Map<String, Object>>) db.get("walletBills");
      // Each new bill copies an existing seeded bill so it has every field the list reads; get()
      // throws if that bill is missing.
      Map<String, Object> seeded = bills.stream().filter(b -> "D000006".equals(b.get("DDBH"))).findFirst().get();
      for (int i = 0; i < 22; i++) {
        Map<String, Object> bill = new HashMap<>(seeded);
        // Each copy gets its own order number and amount: i = 0 gives D3100 with 100, and i = 21
        // gives D3121 with 2200.
        bill.putAll(Map.of("DDBH", "D3" + (100 + i), "YHBH", "Y1003", "DFHY", "Y1003", "DDJE", 100 * (i + 1))); // newest 22.00 first
        bills.add(bill);
      }
    }
    BolomeMovieOrderListActivity orders = movieOrders();
    ListView list = ((PullToRefreshListView) orders.findViewById(R.id.plv_movie_order_list)).getRefreshableView();
    Screens.idleUntil(() -> list.getAdapter().getCount() == 21, 10_000); // the header and the first 20
    // Selecting the last loaded row puts the list at its end, where a pull-up asks for the next
    // page.
    list.setSelection(20);
    shadowOf(Looper.getMainLooper()).idle();
    View pulled = orders.findViewById(R.id.plv_movie_order_list);
    // This sequence presses at y 600, drags up through 300 to 100 and releases, a 500-pixel upward
    // pull at x 100.
    for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
      pulled.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
    // The count of 23 is the header, the first 20 orders and the 2 remaining of the 22.
    Screens.idleUntil(() -> list.getAdapter().getCount() == 23, 10_000);
    assertEquals(23, list.getAdapter().getCount());
    // The new last row is selected so the screenshot shows the appended orders.
    list.setSelection(22);
    shadowOf(Looper.getMainLooper()).idle();
    Screens.png(orders, "target/run/wallet-partner-orders-more.png");
  }

  @Test
  public void agreementPageIsServed() throws Exception {
    Activity product = Robolectric.buildActivity(Activity.class).setup().get();
    // The FAQ constant makes the agreement screen load the same FAQ page the awOpenFunction test
    // expects, and the server must serve its title.
    AgreementH5Activity.startActivity(product, AgreementH5Activity.DJS_FAQ_URL);
    AgreementH5Activity faq = opened(product);
    String url = shadowOf((WebView) faq.findViewById(R.id.pwv_merchant_web)).getLastLoadedUrl();
    assertEquals("https://purse.example/ets/html/tlwallet/lcb/20170928FAQ1.html", url);
    assertTrue(get(url).contains("<title>定活宝常见问题</title>"));
  }

  @Test
  public void agreementPageBridgeAnswersOnlyTheWalletsPages() throws Exception {
    signIn("13800000002");
    Activity product = Robolectric.buildActivity(Activity.class).setup().get();
    // The discover-link type loads an outside site in the agreement screen.
    AgreementH5Activity.startActivity(product, AgreementH5Activity.DISCOVER_LINK_URL, "https://www.portal.example/");
    AgreementH5Activity link = opened(product);
    // The bridge ignores calls made while the loaded page is not one of the wallet's pages. No
    // screen is started, and awQuit does not finish the screen.
    call(link, "awOpenFunction", "LIFE0020");
    call(link, "awQuit");
    // The wait gives a wrongly started screen time to appear; the null check that follows is the
    // actual assertion.
    Screens.idleUntil(() -> shadowOf(link).peekNextStartedActivity() != null, 3_000);
    assertNull(shadowOf(link).peekNextStartedActivity());
    assertFalse(link.isFinishing());

    AgreementH5Activity.startActivity(product, AgreementH5Activity.DJS_FAQ_URL);
    AgreementH5Activity faq = opened(product);
    WebView view = faq.findViewById(R.id.pwv_merchant_web);
    // Loading another URL changes the page the bridge sees as current, so awQuit is ignored until
    // the wallet's page is loaded again.
    view.loadUrl("https://www.portal.example/"); // the page's link leads to another site
    call(faq, "awQuit");
    assertFalse(faq.isFinishing());
    view.loadUrl("https://purse.example/ets/html/tlwallet/lcb/20170928FAQ1.html"); // back on the wallet's page
    call(faq, "awQuit");
    assertTrue(faq.isFinishing());
  }

  /** 我的订单 from the 波罗蜜 movie page's menu. */
  private static BolomeMovieOrderListActivity movieOrders() throws Exception {
    // The movie partner's page is opened with the partner's sysid constant, which gives its title
    // bar a menu. The order list is reached through that menu.
    Activity finance = Robolectric.buildActivity(Activity.class).setup().get();
    MerchantWebActivity.startActivity(finance, Constant.BOLOME_SYSID_MOVIE, "https://purse.example/ets/html/tlwallet/tlqb.html", "");
    MerchantWebActivity web = opened(finance);
    // The menu is used only after the signed page has loaded.
    Screens.idleUntil(() -> String.valueOf(shadowOf((WebView) web.findViewById(R.id.pwv_merchant_web)).getLastLoadedUrl()).contains("sign="), 10_000);
    web.findViewById(R.id.btn_right).performClick();
    // The menu is the latest popup window; its orders item starts the order list from the web
    // screen.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_my_orders).performClick();
    return opened(web);
  }

  /** A partner page in the wallet's web screen (as a finance product's join link opens it). */
  private static MerchantWebActivity page() throws Exception {
    Activity finance = Robolectric.buildActivity(Activity.class).setup().get();
    // A URL-only start with a wallet page, unlike the outside site in
    // otherSiteOpensWithoutTheBridge, attaches the bridge.
    MerchantWebActivity.startActivity(finance, "https://purse.example/ets/html/tlwallet/lccptg/productDes.html");
    return opened(finance);
  }

  /** What the page's script does with a bridge call of one argument: window.allinpaywallet.name(arg). */
  private static void call(MerchantWebActivity web, String name, String arg) throws Exception {
    Object bridge = shadowOf((WebView) web.findViewById(R.id.pwv_merchant_web)).getJavascriptInterface("allinpaywallet");
    // getMethod finds only public methods taking one String. setAccessible lets the call through
    // even when the interface's own class is not public.
    Method m = bridge.getClass().getMethod(name, String.class);
    m.setAccessible(true);
    m.invoke(bridge, arg);
    // The looper is idled so any dialog or activity start the call posts exists when the caller
    // checks.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Pays the checkout from the wallet balance with the pay password, until it hands back its result. */
  private static void payWithBalance(PayCombinationActivity pay) throws Exception {
    ListView accounts = pay.findViewById(R.id.pcl_pinned_section_listview);
    // The account rows load asynchronously, so the loop below runs only once the adapter has rows.
    Screens.idleUntil(() -> accounts.getAdapter() != null && accounts.getAdapter().getCount() > 0, 10_000);
    // Every row labelled as the wallet balance is clicked (getLable as it stands). If none
    // matches, the confirm wait below times out.
    for (int i = 0; i < accounts.getAdapter().getCount(); i++)
      if ("钱包余额".equals(((AccountsInfoVo) accounts.getAdapter().getItem(i)).getLable())) accounts.performItemClick(null, i, 0);
    Screens.idleUntil(() -> pay.findViewById(R.id.pcl_confirm_tv_confirm).isShown(), 10_000);
    pay.findViewById(R.id.pcl_confirm_tv_confirm).performClick();
    // The checkout's pay password popup receives the shared test user's password.
    typePin("258036");
    // The result intent is set only when the checkout finishes, which is what callers hand to
    // receiveResult.
    Screens.idleUntil(() -> shadowOf(pay).getResultIntent() != null, 10_000);
  }

  /** What the agreement page's script does: window.allinpaywallet.name(args). */
  private static void call(AgreementH5Activity page, String name, String... args) throws Exception {
    Object bridge = shadowOf((WebView) page.findViewById(R.id.pwv_merchant_web)).getJavascriptInterface("allinpaywallet");
    // One String parameter type is built per argument, so with no arguments getMethod looks up a
    // no-argument method such as awQuit.
    Class<?>[] types = new Class<?>[args.length];
    Arrays.fill(types, String.class);
    Method m = bridge.getClass().getMethod(name, types);
    m.setAccessible(true);
    // The cast passes the array as the argument list itself, one element per parameter.
    m.invoke(bridge, (Object[]) args);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** What the page's script does: window.allinpaywallet.awPay(sysid, timestamp, v, req, sign). */
  private static void awPay(MerchantWebActivity web, String sysid, String req) throws Exception {
    Object bridge = shadowOf((WebView) web.findViewById(R.id.pwv_merchant_web)).getJavascriptInterface("allinpaywallet");
    Method pay = bridge.getClass().getMethod("awPay", String.class, String.class, String.class, String.class, String.class);
    pay.setAccessible(true);
    // The timestamp, version "1.0" and empty sign are fixed. Nothing is idled here, so each caller
    // waits for the effect it expects.
    pay.invoke(bridge, sysid, "20261216120000", "1.0", req, "");
  }

  /** The partner home (wealth services), as the finance home opens it. */
  private static MemHomeWebActivity memHome() throws Exception {
    Activity finance = Robolectric.buildActivity(Activity.class).setup().get();
    // The wealth-services constant opens the partner home whose page loads with the member's code.
    MemHomeWebActivity.startActivity(finance, MemHomeWebActivity.TONG_HUA_CAIFU);
    return opened(finance);
  }

  private static String get(String url) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    // Any status other than 200 fails the test before the body is read.
    assertEquals(200, c.getResponseCode());
    try (InputStream in = c.getInputStream()) {
      // The whole body is read and decoded as UTF-8 so the Chinese page text can be matched.
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
