package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.model.enties.platform.YanlanShopList2;
import com.renmezo.youlan.mvp.view.popularplatform.YoulanShopFragment;
import com.renmezo.youlan.witgets.dialog.CheckSalaryTipDialog;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens the mvp router (popularplatform.PlatformForFragmentActivity) reaches only from other screens,
 * opened with the extras the program's own clicks pass, each showing what the stand-in serves. User 1001 is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedVariantsTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  /** The education feed pages: each a different fragment, each with its list or content from the server. */
  @Test
  public void feedVariantsShowWhatTheServerHas() throws Exception {
    // 416, the education home, loads once the device is located; its school list holds a header (the majors grid)
    // and a footer around the schools.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(31.23);
    fix.setLongitude(121.47);
    shadowOf((LocationManager) Route.context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    Activity home = open(416, null, null);
    Route.until(() -> count(home, R.id.job_recyclerView2) > 2);
    // 418, the education search page, with the job list below it.
    Route.rows(open(418, null, null), R.id.job_recyclerView);
    // 4162, a keyword chip's search ("会计" goes out as majorName): the school that teaches it.
    assertEquals(1, Route.rows(open(4162, "typeStr", "会计"), R.id.job_recyclerView));
    // 4182, the city page: Shanghai's two majors.
    assertEquals(2, Route.rows(open(4182, null, null), R.id.job_recyclerView));
    // 41622, a major's details: its name as the title.
    Route.shows(open(41622, "majorId", "1401"), R.id.t2, "会计");
    // 41623, a banner's page: the banner's address in the web view.
    Activity banner = open(41623, "majorId", "https://h5.jobs.example/edu/subsidy.html");
    assertEquals("https://h5.jobs.example/edu/subsidy.html", shadowOf((WebView) banner.findViewById(R.id.web_detail)).getLastLoadedUrl());
  }

  /** 418: the keyboard's search key (an editor action without a key event) opens the search (4162) for the typed words. */
  @Test
  public void keyboardSearchKeyOpensTheSearch() throws Exception {
    Activity home = open(418, null, null);
    Route.rows(home, R.id.job_recyclerView);
    while (shadowOf(home).getNextStartedActivity() != null) ;
    EditText box = home.findViewById(R.id.et_search_keyword);
    box.setText("会计");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Intent search = shadowOf(home).getNextStartedActivity();
    assertNotNull(search);
    assertEquals(4162, search.getIntExtra("type", -1));
    assertEquals("会计", search.getStringExtra("typeStr"));
  }

  /** 4162: typed words and the keyboard's search key list what matches them, here Shanghai's two schools. */
  @Test
  public void keyboardSearchKeyRunsTheSearch() throws Exception {
    Activity search = open(4162, "typeStr", "会计");
    assertEquals(1, Route.rows(search, R.id.job_recyclerView));
    EditText box = search.findViewById(R.id.et_search_keyword);
    box.setText("上海");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Route.until(() -> count(search, R.id.job_recyclerView) == 2);
  }

  /** 418 in its first-run branch 1: once the server says the branch has stores, 附近门店 opens branch 1's store list. */
  @Test
  public void nearbyStoresOpenTheBranchsStoreList() throws Exception {
    Activity home = open(418, null, null);
    Route.rows(home, R.id.job_recyclerView);
    Route.until(() -> {
      home.findViewById(R.id.location_shop).performClick();
      Intent page = shadowOf(home).getNextStartedActivity();
      return page != null && String.valueOf(page.getStringExtra("WEBURL")).contains("storeList.html?branch_id=1&");
    });
  }

  /** 4, the store list: a pull whose nearby-store reply holds no store list lists each store once, not once more. */
  @Test
  public void storeListPulledWithoutNearbyListShowsEachStoreOnce() throws Exception {
    Activity shops = open(4, null, null);
    int stores = Route.rows(shops, R.id.recycler);
    YoulanShopFragment list = (YoulanShopFragment) ((FragmentActivity) shops).getSupportFragmentManager().getFragments().get(0);
    list.refreshNearByShops(new Gson().fromJson("{}", YanlanShopList2.class)); // then the shop list is asked for again
    Screens.idleUntil(() -> count(shops, R.id.recycler) > stores, 2000);
    Route.until(() -> count(shops, R.id.recycler) == stores);
  }

  /** 59 lists the association vote's entries; 68, the student-work channel, lists only the jobs of work type 5. */
  @Test
  public void voteAndStudentWorkChannelList() throws Exception {
    Route.rows(open(59, null, null), R.id.recycler_view_vote);
    assertEquals(2, Route.rows(open(68, null, null), R.id.recycler));
  }

  /** 77 (formType 1, as the salary check opens it): a valid ID and name are saved, then the salary tip asks for a bank card. */
  @Test
  @SuppressWarnings("unchecked")
  public void idAndNameAreSaved() throws Exception {
    Activity form = Route.start(new Intent().setClassName(Route.context(), MVP).putExtra("type", 77).putExtra("formType", 1));
    ((EditText) form.findViewById(R.id.et_name)).setText("王小蓝");
    ((EditText) form.findViewById(R.id.et_cardnum)).setText("11010519491231002X");
    Route.click(form, R.id.tv_next);
    Route.until(() -> ShadowDialog.getLatestDialog() instanceof CheckSalaryTipDialog);
    Map<String, Object> user = ((List<Map<String, Object>>) StandIn.store().get("users")).get(0);
    assertEquals("11010519491231002X", user.get("idCard"));
  }

  /** 21, a community article (as an interaction message opens it): the article and its comments; its 分享 link opens its page. */
  @Test
  public void articleDetailShowsArticleAndComments() throws Exception {
    Activity article = open(21, "article_id", "1501");
    Route.shows(article, R.id.tv_article_content, "松江的电子厂");
    Route.shows(article, R.id.tv_article_author, "李师傅");
    assertEquals(2, Route.rows(article, R.id.rv_details));
    Route.click(article, R.id.ll_share);
    String page = Route.page(Route.shared()); // its 分享's link: the article's page
    assertTrue(page, page.contains("作者：李师傅") && page.contains("松江的电子厂包吃住"));
  }

  private static final String MVP = "com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity";

  private static Activity open(int type, String key, String value) throws Exception {
    Intent intent = new Intent().setClassName(Route.context(), MVP).putExtra("type", type);
    return Route.start(key == null ? intent : intent.putExtra(key, value));
  }

  private static int count(Activity activity, int id) {
    RecyclerView list = activity.findViewById(id);
    return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
  }

  /** Type 30: a topic circle shows its name, and its articles below the list's header row. */
  @Test
  public void topicCircleShowsItsNameAndArticles() throws Exception {
    Activity topic = Route.open(30, Route.extras("circle_id", "1601"));
    Route.shows(topic, R.id.tv_title, "工友圈");
    RecyclerView list = topic.findViewById(R.id.rv_topic_detail);
    Route.until(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 1);
  }
}
