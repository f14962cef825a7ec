package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.litesuits.orm.LiteOrm;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.adapter.AdapterHomeFind;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleServiceMenu;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.view.activity.CircleChoiceActivity;
import com.renmezo.youlan.mvp.view.activity.HomeCircleWebActivity;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.CommunitySyaAdapter;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.witgets.pulltorefresh.WanRecycleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The circle search (router type 93) lists the companies whose names hold the word typed, and its empty page for a
 * word none holds; the skill school (router type 51) lists a course kind's courses when its chip is tapped, and its 机构 tab
 * the training schools with their courses' kinds;
 * the community home (CommunityActivity) shows its 高薪学员 and 交友 blocks, and a writer's avatar in its 说说 list opens that
 * user's home page with the posts that user wrote; a circle's home (HomeCircleWebActivity)
 * opens its article list (CandidateForumActivity), which lists the circle's articles or says 暂无内容; a hot-talk card for
 * a circle (CircleChoiceActivity) shares the circle's link, which opens the circle's page, and an article's card the article's.
 * User 1001 is signed in on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityPagesTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void searchListsTheCompaniesNamedByTheWord() throws Exception {
    Activity search = Route.open(93, null);
    EditText box = search.findViewById(R.id.et_search);
    box.setText("精密");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Route.until(() -> shown(search.findViewById(R.id.recycler_result)).contains("上海精密电子有限公司"));
    String rows = shown(search.findViewById(R.id.recycler_result));
    if (rows.contains("顺达物流")) throw new AssertionError(rows);

    box.setText("无此企业");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Route.until(() -> shown(search.findViewById(R.id.ll_loading_result)).contains("暂无数据"));
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void institutionsTabListsTheSchools() throws Exception {
    Activity school = Route.open(51, null);
    // a tap on a course kind's chip lists that kind's courses only
    Route.until(() -> shown(school.findViewById(R.id.rv_course_list)).contains("低压电工上岗证培训") && chip(school, "焊工") != null);
    chip(school, "焊工").performClick();
    Route.until(() -> shown(school.findViewById(R.id.rv_course_list)).contains("电焊工技能速成") && !shown(school.findViewById(R.id.rv_course_list)).contains("低压电工"));
    Screens.png(school, "target/run/skill-school-welders.png");
    ((SmartTabLayout) school.findViewById(R.id.viewpagertab)).getTabAt(1).performClick();
    Route.until(() -> shown(school.findViewById(R.id.viewpager)).contains("苏州电子工业学校"));
  }

  @Test
  public void communityHomeShowsTraineesAndVoteEntrants() throws Exception {
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.CommunityActivity"));
    // the vote's entrants most votes first: 小兰 (203) leads
    Route.until(() -> shown(home.findViewById(R.id.rv_high_salary)).contains("李师傅") && shown(home.findViewById(R.id.rv_friend_gril)).startsWith("小兰\n203人支持"));
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void writersAvatarOpensTheirHomeWithTheirPosts() throws Exception {
    Activity community = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.CommunityActivity"));
    ((TabLayout) community.findViewById(R.id.tab_layout)).getTabAt(1).select();
    Route.until(() -> writer(community.findViewById(R.id.rv_topic_detail), "张师傅") != null);
    Thread.sleep(600); // the row drops a tap that follows another too closely
    writer(community.findViewById(R.id.rv_topic_detail), "张师傅").findViewById(R.id.img_user_avatar).performClick();
    Activity home = Route.start(shadowOf(community).getNextStartedActivity());
    Route.shows(home, R.id.tv_user_name, "张师傅");
    Route.shows(home, R.id.tv_user_address, "江苏 苏州"); // his 所在地, by the ids of the app's province and city lists
    RecyclerView posts = home.findViewById(R.id.rec_user_topic);
    Route.until(() -> shown(posts).contains("精密电子这周开始两班倒")); // below the user's header, on the first screen
    if (shown(posts).contains("苏州吴中")) throw new AssertionError(shown(posts)); // 王小蓝's post is not his
    Screens.png(home, "target/run/user-home-posts.png");
  }

  /**
   * A like on a 说说 row whose article nobody has liked yet (its count empty): refused while the session has run out, it
   * counts none; taken once signed in again, a pull's reply without the first row landing before the answer, the row
   * counts it as the first.
   */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  public void likeOnASayRowRefusedThenTakenCountsOne() throws Exception {
    MyApplication.setmLiteOrm(LiteOrm.newSingleInstance(Route.context(), Route.context().getFilesDir() + "/youlanw/orm/renmezo.db"));
    Map<String, Object> article = Route.add("articles", "articleId", "1596", "userId", "9102", "circleId", "1602", "circleName", "精密电子", "userName", "赵师傅",
        "userIcon", "https://img.example/user/9102.png", "publishTime", "1797300000000", "content", "白班招普工。", "praiseCount", ""); // second, below 张师傅's
    try {
      Activity community = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.CommunityActivity"));
      ((TabLayout) community.findViewById(R.id.tab_layout)).getTabAt(1).select();
      Route.until(() -> writer(community.findViewById(R.id.rv_topic_detail), "赵师傅") != null);
      RecyclerView rows = community.findViewById(R.id.rv_topic_detail);
      AbSharedUtil.putString(Route.context(), "token", "expired"); // a token the server no longer knows
      Thread.sleep(600);
      writer(rows, "赵师傅").findViewById(R.id.lin_do_prise).performClick();
      Route.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
      Route.signIn();
      Thread.sleep(600);
      writer(rows, "赵师傅").findViewById(R.id.lin_do_prise).performClick();
      List<CircleArticleListItem> shown = ((CommunitySyaAdapter) rows.getAdapter()).getData();
      ((CommunitySyaAdapter) rows.getAdapter()).notifyDataChanged(new ArrayList<>(shown.subList(1, shown.size())), true);
      Route.until(() -> writer(rows, "赵师傅") != null && "1".contentEquals(((TextView) writer(rows, "赵师傅").findViewById(R.id.tv_do_prise)).getText()));
    } finally {
      synchronized (StandIn.store()) {
        ((List<?>) StandIn.store().get("articles")).remove(article);
      }
    }
  }

  /** The course kind's chip that reads this. */
  private static View chip(Activity school, String kind) {
    RecyclerView kinds = school.findViewById(R.id.rv_type_list);
    for (int i = 0; kinds != null && i < kinds.getChildCount(); i++) {
      TextView chip = kinds.getChildAt(i).findViewById(R.id.tv_type);
      if (kind.contentEquals(chip.getText())) return chip;
    }
    return null;
  }

  /** The 说说 row written by this user. */
  private static View writer(RecyclerView rows, String name) {
    if (rows == null) return null;
    for (int i = 0; i < rows.getChildCount(); i++) {
      TextView who = rows.getChildAt(i).findViewById(R.id.tv_username);
      if (who != null && name.contentEquals(who.getText())) return rows.getChildAt(i);
    }
    return null;
  }

  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void circleHomeOpensTheCirclesArticles() throws Exception {
    // 精密电子 (1602) has one article on file; a circle just created has none
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // storage allowed: the list's praise marks are kept on the device
    Route.add("circles", "circleId", "1699", "name", "夜班工友", "circleType", "1");
    for (String[] circle : new String[][] {{"1602", "精密电子这周开始两班倒"}, {"1699", "暂无内容"}}) {
      UserAddCircleLItem item = new UserAddCircleLItem();
      item.category = new UserAddCircleLItem.CategoryBean();
      item.category.id = circle[0];
      item.menus = List.of(new CircleServiceMenu());
      Activity host = Route.start(new Intent(Route.context(), Activity.class));
      HomeCircleWebActivity.newIntance(host, item, "圈子");
      Activity home = Route.start(shadowOf(host).getNextStartedActivity());
      Route.shows(home, R.id.tv_circle_members, "话题");
      Route.click(home, R.id.rl_circlemember);
      Activity forum = Route.start(shadowOf(home).getNextStartedActivity());
      Route.until(() -> shown(forum.getWindow().getDecorView()).contains(circle[1]));
      Screens.png(forum, "target/run/circle-articles-" + circle[0] + ".png");
    }
  }

  /** A like on a circle's article that nobody has liked yet (its count empty): the like counts as the first. */
  @Test
  public void likeOnAnArticleWithAnEmptyCountShowsOne() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Route.add("circles", "circleId", "1698", "name", "早班工友", "circleType", "1");
    Route.add("articles", "articleId", "1598", "userId", "9101", "circleId", "1698", "circleName", "早班工友", "userName", "李师傅",
        "userIcon", "https://img.example/user/9101.png", "publishTime", "1748829600000", "content", "早班六点开工，有班车。", "praiseCount", "");
    UserAddCircleLItem item = new UserAddCircleLItem();
    item.category = new UserAddCircleLItem.CategoryBean();
    item.category.id = "1698";
    item.menus = List.of(new CircleServiceMenu());
    Activity host = Route.start(new Intent(Route.context(), Activity.class));
    HomeCircleWebActivity.newIntance(host, item, "圈子");
    Activity home = Route.start(shadowOf(host).getNextStartedActivity());
    Route.click(home, R.id.rl_circlemember);
    Activity forum = Route.start(shadowOf(home).getNextStartedActivity());
    Route.until(() -> shown(forum.getWindow().getDecorView()).contains("早班六点开工"));
    Route.click(forum, R.id.lin_like);
    Route.shows(forum, R.id.tv_like_circle, "1");
  }

  /** A hot-talk card for a circle (its button's action 2, the circle its linkEntityId): its 分享 hands on the circle's link, whose page names it. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void circleCardsShareLinkOpensTheCirclesPage() throws Exception {
    Map<String, Object> card = Route.add("articles", "articleId", "1576", "userId", "9109", "circleId", "1602", "circleName", "精密电子",
        "userName", "优蓝社区", "publishTime", "1748000000000", "content", "精密电子圈招人了", "praiseCount", "99", "card", Map.of("articleType", "2",
        "action", "2", "linkEntityId", "1602", "shareTarget", "circle", "template", Map.of("btnName1", "进入圈子")));
    try {
      Activity host = Route.start(new Intent(Route.context(), Activity.class));
      CircleChoiceActivity.newIntance(host, null); // the hot-talk feed, most praised first
      Activity feed = Route.start(shadowOf(host).getNextStartedActivity());
      Route.until(() -> feed.findViewById(R.id.re_find_circle) != null);
      RecyclerView cards = ((WanRecycleView) feed.findViewById(R.id.re_find_circle)).getRefreshableView();
      Route.until(() -> cards.getChildCount() > 0);
      Thread.sleep(600);
      cards.getChildAt(0).findViewById(R.id.img_share).performClick();
      String page = Route.page(Route.shared());
      assertTrue(page, page.contains("<h1>精密电子</h1>") && page.contains("简介：上海精密电子有限公司的工友交流圈"));

      // an article's card (李师傅's, 12 praises, next): its 分享 hands on the article's title and its own page
      PopupWindow circleBoard = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      circleBoard.dismiss();
      Thread.sleep(600);
      cards.getChildAt(1).findViewById(R.id.img_share).performClick();
      Route.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != circleBoard
          && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getWidth() > 0);
      PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
      Screens.png(board.getContentView(), "target/run/hot-talk-article-share.png");
      assertEquals("工友圈", ReflectionHelpers.getField(board, "title"));
      assertEquals("https://m.jobs.example/app/article/1501", Route.shared());
      assertTrue(Route.page(Route.shared()).contains("松江的电子厂包吃住"));
    } finally {
      synchronized (StandIn.store()) {
        ((List<?>) StandIn.store().get("articles")).remove(card); // the other pages here list the articles on file
      }
    }
  }

  /** A card taken off the hot-talk feed and reported removed: the next card moves up into its place. */
  @Test
  public void cardReportedRemovedLeavesTheNextCardFirst() throws Exception {
    RecyclerView cards = hotTalkCards();
    Route.until(() -> cards.getChildCount() > 1);
    AdapterHomeFind adapter = (AdapterHomeFind) cards.getAdapter();
    String next = adapter.getData().get(1).getContent();
    List<CircleArticleListItem> removed = new ArrayList<>(adapter.getData().subList(0, 1));
    adapter.getData().remove(0);
    adapter.delteItem(removed, 0);
    Route.until(() -> !cards.isComputingLayout() && !cards.isLayoutRequested() && cards.getChildCount() > 0);
    assertEquals(next, ((TextView) cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_circle_menbers)).getText().toString());
  }

  /** A hot-talk card of a third kind (articleType 3) shown in the view a card with a button (articleType 2) had: no button. */
  @Test
  public void cardOfAThirdKindShowsNoButtonOfTheCardBefore() throws Exception {
    Map<String, Object> withButton = Route.add("articles", "articleId", "1577", "userId", "9109", "circleId", "1602", "circleName", "精密电子",
        "userName", "优蓝社区", "publishTime", "1748000000000", "content", "精密电子圈招人了", "praiseCount", "98", "card", Map.of("articleType", "2",
        "action", "2", "linkEntityId", "1602", "template", Map.of("btnName1", "进入圈子")));
    Map<String, Object> third = Route.add("articles", "articleId", "1578", "userId", "9109", "circleId", "1602", "circleName", "精密电子",
        "userName", "优蓝社区", "publishTime", "1748000000000", "content", "精密电子圈的工友们", "praiseCount", "97", "card", Map.of("articleType", "3", "action", "3"));
    try {
      RecyclerView cards = hotTalkCards();
      Route.until(() -> cards.getChildCount() > 0);
      AdapterHomeFind adapter = (AdapterHomeFind) cards.getAdapter();
      RecyclerView.ViewHolder row = adapter.onCreateViewHolder(cards, 0);
      adapter.onBindViewHolder(row, 0);
      assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btn_go_web).getVisibility());
      adapter.onBindViewHolder(row, 1);
      assertEquals("精密电子圈的工友们", ((TextView) row.itemView.findViewById(R.id.tv_circle_menbers)).getText().toString());
      assertEquals(View.GONE, row.itemView.findViewById(R.id.btn_go_web).getVisibility());
    } finally {
      synchronized (StandIn.store()) {
        ((List<?>) StandIn.store().get("articles")).removeAll(List.of(withButton, third));
      }
    }
  }

  /**
   * A like on a hot-talk card whose article nobody has liked yet (its count empty), the first card reported removed
   * before the answer comes: the card, one place up, counts it as the first.
   */
  @Test
  public void likeOnAHotTalkCardWithAnEmptyCountShowsOne() throws Exception {
    // the praise marks are kept on the device, in the store a screen opened earlier with storage allowed leaves (BaseActivity.getPhoneData)
    MyApplication.setmLiteOrm(LiteOrm.newSingleInstance(Route.context(), Route.context().getFilesDir() + "/youlanw/orm/renmezo.db"));
    Map<String, Object> article = Route.add("articles", "articleId", "1597", "userId", "9101", "circleId", "1602", "circleName", "精密电子", "userName", "李师傅",
        "userIcon", "https://img.example/user/9101.png", "publishTime", "1748829600000", "content", "夜班有宵夜补贴。", "praiseCount", "");
    try {
      RecyclerView cards = hotTalkCards();
      Route.until(() -> cards.getChildCount() > 0);
      List<CircleArticleListItem> shown = ((AdapterHomeFind) cards.getAdapter()).getData();
      int at = 0;
      while (!"1597".equals(shown.get(at).id)) at++;
      cards.scrollToPosition(at);
      int card = at;
      Route.until(() -> cards.getLayoutManager().findViewByPosition(card) != null);
      Thread.sleep(600);
      TextView likes = cards.getLayoutManager().findViewByPosition(card).findViewById(R.id.tv_circle_prise);
      likes.performClick();
      List<CircleArticleListItem> removed = new ArrayList<>(shown.subList(0, 1));
      shown.remove(0);
      ((AdapterHomeFind) cards.getAdapter()).delteItem(removed, 0);
      Route.until(() -> cards.getLayoutManager().findViewByPosition(card - 1) != null
          && "赞1".contentEquals(((TextView) cards.getLayoutManager().findViewByPosition(card - 1).findViewById(R.id.tv_circle_prise)).getText()));
    } finally {
      synchronized (StandIn.store()) {
        ((List<?>) StandIn.store().get("articles")).remove(article);
      }
    }
  }

  /** A like on a hot-talk card that the server refuses (the session ran out): its message shows, and the card counts no like. */
  @Test
  public void refusedLikeOnAHotTalkCardCountsNone() throws Exception {
    MyApplication.setmLiteOrm(LiteOrm.newSingleInstance(Route.context(), Route.context().getFilesDir() + "/youlanw/orm/renmezo.db"));
    RecyclerView cards = hotTalkCards();
    Route.until(() -> cards.getChildCount() > 0);
    AbSharedUtil.putString(Route.context(), "token", "expired"); // a token the server no longer knows
    Thread.sleep(600);
    TextView likes = cards.getChildAt(0).findViewById(R.id.tv_circle_prise);
    String before = likes.getText().toString();
    likes.performClick();
    Route.until(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(before, ((TextView) cards.getChildAt(0).findViewById(R.id.tv_circle_prise)).getText().toString());
  }

  /** A pull from the hot-talk feed's start, the finger then taken back past where it came down and let go: nothing shows, no refresh. */
  @Test
  public void pullTakenBackPastItsStartRefreshesNothing() throws Exception {
    RecyclerView cards = hotTalkCards();
    Route.until(() -> cards.getChildCount() > 0);
    WanRecycleView pull = (WanRecycleView) cards.getParent().getParent();
    long t = SystemClock.uptimeMillis();
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160, 100, 0));
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, -300, 100, 0));
    assertEquals(0, pull.getChildAt(0).getLayoutParams().width);
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, -300, 100, 0));
    assertEquals(0, pull.getChildAt(0).getLayoutParams().width);
  }

  /** The hot-talk feed's cards, opened as the circle choice screen. */
  private static RecyclerView hotTalkCards() throws Exception {
    Activity host = Route.start(new Intent(Route.context(), Activity.class));
    CircleChoiceActivity.newIntance(host, null);
    Activity feed = Route.start(shadowOf(host).getNextStartedActivity());
    Route.until(() -> feed.findViewById(R.id.re_find_circle) != null);
    return ((WanRecycleView) feed.findViewById(R.id.re_find_circle)).getRefreshableView();
  }

  /** The texts this view shows (visible ones only), one a line. */
  private static String shown(View view) {
    if (view == null || view.getVisibility() != View.VISIBLE) return "";
    if (view instanceof TextView) return ((TextView) view).getText() + "\n";
    StringBuilder sb = new StringBuilder();
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(shown(((ViewGroup) view).getChildAt(i)));
    return sb.toString();
  }
}
