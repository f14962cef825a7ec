/*
 * Drives app screens under Robolectric after StandIn is started and the user is signed in, then
 * checks what each tap starts, stores or shows. Each screen is reached in one of four ways: the
 * router activities picked by a "type" extra, a fragment added straight into a router host, a
 * SupportFragment pushed onto a router host with Fragmentation's start, or an activity rebuilt
 * from the intent another one started. The shared helpers tap, idle and wait on the main looper,
 * so every step sees what the previous one posted. Screenshots go to one folder and are named by
 * their order in this class.
 */
package com.renmezo.youlan.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.view.activity.CircleChoiceActivity;
import com.renmezo.youlan.mvp.view.activity.CityListViewActivity;
import com.renmezo.youlan.mvp.view.activity.CityPickerActivity;
import com.renmezo.youlan.mvp.view.activity.HomeActivity;
import com.renmezo.youlan.mvp.view.activity.RecordOvertimeSettingActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.mvp.view.fragment.AlljobListFragment;
import com.renmezo.youlan.mvp.view.fragment.HomeGroupFragment;
import com.renmezo.youlan.mvp.view.fragment.SearchJobFtagment;
import com.renmezo.youlan.mvp.view.fragment.UserNotToReasonFragment;
import com.renmezo.youlan.mvp.view.popularplatform.AssociationEvalutionVoteDialogFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CommunityFourEditionFragment;
import com.renmezo.youlan.mvp.view.popularplatform.PlatformHomeFragment;
import com.renmezo.youlan.mvp.view.popularplatform.RecordOvertimeFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.FullSkySalarySettingFragment;
import com.renmezo.youlan.rxmvp.ui.fragment.HomeMessageFragment2;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeJobListFragment2;
import com.renmezo.youlan.rxmvp.ui.fragment.PlatformHomeSpringFestival;
import com.renmezo.youlan.util.AbSharedUtil;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Screens opened as their code opens them (router type, intent, its own start or show) with user 1001 signed in: each
 * opens, its main action or first row is tapped, and its screenshot is written under target/run/opening/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpeningScreensTest {

  /**
   * The Robolectric application, shared by all tests in this class: preferences written through
   * AbSharedUtil here are the ones the screens read.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Runs before each test; StandIn.start comes before signIn, and both come before any screen is
   * built.
   */
  @Before
  public void signIn() {
    StandIn.start();
    StandIn.signIn(context);
  }

  /**
   * Runs only the main-looper tasks due at the current looper time; delayed posts wait until the
   * looper clock is advanced, as with idleFor further down.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Loads the activity class by name, so the two router classes with the same simple name need no
   * imports. asSubclass throws if the name is not an Activity, and setup() takes the activity
   * through create, start and resume before it is returned.
   */
  private Activity router(String cls, int type) throws Exception {
    Intent intent = new Intent().setClassName(context, cls).putExtra("type", type);
    return Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), intent).setup().get();
  }

  /**
   * Router from the rxmvp package; the tests reach its screens through type values such as 58, 33,
   * 34, 35, 50 and 59.
   */
  private Activity rx(int type) throws Exception {
    return router("com.renmezo.youlan.rxmvp.ui.activity.PlatformForFragmentActivity", type);
  }

  /**
   * Router from the mvp package with the same simple name; its type values are separate from the
   * rxmvp router's.
   */
  private Activity mvp(int type) throws Exception {
    return router("com.renmezo.youlan.mvp.view.popularplatform.PlatformForFragmentActivity", type);
  }

  /** A screen that nothing opens, started over a router screen by Fragmentation's start. */
  private Activity started(SupportFragment fragment) throws Exception {
    // Each call builds a fresh rx(58) host, so a screen started here shares no activity with
    // earlier ones; the cast fails if that router is not a SupportActivity.
    Activity host = rx(58);
    ((SupportActivity) host).start(fragment);
    // Lets the fragment transaction behind start and the fragment's first posts run before the
    // host is returned.
    idle();
    return host;
  }

  private static void tap(View view) throws InterruptedException {
    // Waits 600 ms of wall-clock time before the click, so handlers that drop a tap coming too
    // soon after the last one still take it; the clicks after this one depend on that gap.
    Thread.sleep(600);
    view.performClick();
    // Runs what the click posted, such as a started intent, a dialog or a toast, before the caller
    // checks the result.
    idle();
  }

  private static View firstRow(Activity activity, int list) throws Exception {
    // Waits because rows may arrive only after a reply: the view may not be inflated yet, or the
    // list may still be empty. Both checks must hold before child 0 is read.
    Screens.idleUntil(() -> activity.findViewById(list) != null && ((ViewGroup) activity.findViewById(list)).getChildCount() > 0);
    // Returns the first child laid out in the list, which is the top visible row.
    return ((ViewGroup) activity.findViewById(list)).getChildAt(0);
  }

  private static void png(Activity activity, String name) throws Exception {
    Screens.png(activity, "target/run/opening/" + name + ".png");
  }

  @Test
  public void searchJobAndReasonAndOvertime() throws Exception {
    FragmentActivity host = (FragmentActivity) rx(58);
    // commitNow adds the fragment synchronously, so its views can be found right after this line.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchJobFtagment()).commitNow();
    idle();
    png(host, "01-search-job");
    tap(host.findViewById(R.id.btn_search_job));
    // The search button is tapped with no intention city chosen, so the only result is the toast
    // asking for one.
    assertEquals(context.getString(R.string.select_intention_city), ShadowToast.getTextOfLatestToast());

    Activity reason = started(new UserNotToReasonFragment());
    // The reason list behaves as a single choice: ticking the first row and then the last row must
    // leave only the last one ticked.
    CheckBox first = firstRow(reason, R.id.rv_reason).findViewById(R.id.check_reason);
    tap(first);
    assertTrue(first.isChecked());
    ViewGroup reasons = reason.findViewById(R.id.rv_reason);
    CheckBox other = reasons.getChildAt(reasons.getChildCount() - 1).findViewById(R.id.check_reason);
    tap(other);
    idle();
    assertTrue(other.isChecked());
    // Checks that choosing the last row cleared the tick on the first row.
    assertTrue(!((CheckBox) reasons.getChildAt(0).findViewById(R.id.check_reason)).isChecked());
    png(reason, "02-not-to-reason");

    Activity overtime = started(RecordOvertimeFragment.newInstance());
    // Opens the details of the first overtime row; the ll_today tap below must then set the day
    // label to 今天.
    tap(firstRow(overtime, R.id.recycler).findViewById(R.id.rl_want_record));
    png(overtime, "10-overtime-details");
    tap(overtime.findViewById(R.id.ll_today));
    assertEquals("今天", ((TextView) overtime.findViewById(R.id.tv_today)).getText().toString());
  }

  /** The sick leave's deduction page, built again by the system (e.g. turned): it shows that item again. */
  @Test
  public void deductionEditPageRecreatedShowsItsItem() throws Exception {
    // setup() gives a resumed settings activity; the controller is kept so recreate() can rebuild
    // it later in this test.
    ActivityController<RecordOvertimeSettingActivity> settings = Robolectric.buildActivity(RecordOvertimeSettingActivity.class).setup();
    tap(settings.get().findViewById(R.id.deduct_salarysetting_layout));
    firstRow(settings.get(), R.id.recyclerView);
    // Child 2 of the deduction list is the sick-leave row that the assertion later expects.
    tap(((ViewGroup) settings.get().findViewById(R.id.recyclerView)).getChildAt(2)); // 病假
    // recreate() destroys the activity and builds a new one from its saved state; settings.get()
    // then returns the new instance. The toolbar title can only survive through that state.
    settings.recreate();
    idle();
    // edit_sick in the toolbar shows that the rebuilt page still edits the sick-leave item.
    assertEquals(context.getString(R.string.edit_sick), ((TextView) settings.get().findViewById(R.id.toolbar_content)).getText().toString());
  }

  /** All companies' filter with two natures picked: the list asks for both, apart. */
  @Test
  public void companyFilterKeepsTwoNaturesApart() throws Exception {
    Activity all = started(new AlljobListFragment());
    tap(all.findViewById(R.id.ll_filter));
    ViewGroup natures = all.findViewById(R.id.grid_top);
    // The first two grid cells are picked in order, so the stored value lists them in that order.
    tap(natures.getChildAt(0));
    tap(natures.getChildAt(1));
    tap(all.findViewById(R.id.bt_confirm));
    // Both picked natures are stored in "nature" as separate names joined by a comma, not merged
    // into one value.
    assertEquals("国有,民营", AbSharedUtil.getString(context, "nature"));
  }

  /** Jobs picked for 期望工作, then 期望福利 confirmed with no tag picked: the benefits row takes no job names. */
  @Test
  public void searchJobBenefitsTakeNoJobNames() throws Exception {
    FragmentActivity host = (FragmentActivity) rx(58);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchJobFtagment()).commitNow();
    idle();
    tap(host.findViewById(R.id.rl_expect_job));
    // The job tags open in a PopupWindow; its content is read from the application shadow's latest
    // popup.
    View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    tap(((ViewGroup) pop.findViewById(R.id.tag_job)).getChildAt(0));
    tap(pop.findViewById(R.id.btn_ok));
    // The first tag is 普工, and the row shows each picked job followed by a semicolon.
    assertEquals("普工;", ((TextView) host.findViewById(R.id.tv_expect_job)).getText().toString());
    tap(host.findViewById(R.id.rl_attach_demand));
    // Confirms through the popup view captured above, with no benefit tag picked, so the benefits
    // text must stay empty instead of repeating 普工;.
    tap(pop.findViewById(R.id.btn_ok));
    assertEquals("", ((TextView) host.findViewById(R.id.tv_attach_demand)).getText().toString());
  }

  @Test
  public void circleTabOpensWithItsMenu() throws Exception {
    ((com.renmezo.youlan.util.MyApplication) context).initSDK(); // as after the policy
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE); // storage allowed
    FragmentActivity host = (FragmentActivity) rx(58);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeGroupFragment()).commitNow();
    idle();
    png(host, "03-home-group");
    tap(host.findViewById(R.id.rl_more_detail));
    // The menu under rl_more_detail is another PopupWindow; tv_use_code inside it is the item
    // under test.
    TextView code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_use_code);
    tap(code);
    // Only the started intent is checked: the redemption-code screen is not built.
    assertEquals("com.renmezo.youlan.mvp.view.activity.UseRedemptionCodeActivity", shadowOf(host).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void circleTabKeepsItsCacheWhenTheSignInHasExpired() throws Exception {
    ((com.renmezo.youlan.util.MyApplication) context).initSDK();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    FragmentActivity host = (FragmentActivity) rx(58);
    HomeGroupFragment tab = new HomeGroupFragment();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    idle();
    // Reads the fragment's private mvcHelper and its isLoading flag by reflection, because the
    // test must know when a load has ended.
    MVCHelper<?> list = org.robolectric.util.ReflectionHelpers.getField(tab, "mvcHelper");
    // Waits for the first load to end before saving the cached circle, so only the refresh below
    // can act on that row.
    Screens.idleUntil(() -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(list, "isLoading"));
    com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem circle = new com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem();
    circle.id = "c1";
    circle.name = "松江打工圈";
    tab.liteOrm.save(circle); // a joined circle kept from an earlier load
    AbSharedUtil.putString(context, "token", "expired"); // the server answers 登录已失效, without data
    // Reloads with the token set above; the fragment's local table must keep the saved circle
    // after this reply.
    list.refresh();
    Screens.idleUntil(() -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(list, "isLoading"));
    assertEquals(1, tab.liteOrm.query(com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem.class).size());
  }

  @Test
  public void routedScreens() throws Exception {
    Activity service = rx(50);
    // Taps the second service card; the card routes back through the router with type 61, which
    // the assertion reads from the started intent.
    tap(((RecyclerView) service.findViewById(R.id.rv_employee_service)).getChildAt(1));
    png(service, "04-employee-service");
    // getNextStartedActivity removes the intent from the queue, so each screen's check reads only
    // the intent from its own tap.
    assertEquals(61, shadowOf(service).getNextStartedActivity().getIntExtra("type", 0));

    Activity friends = rx(34);
    png(friends, "06-hx-messages");
    tap(friends.findViewById(R.id.fl_save));
    assertEquals("com.renmezo.youlan.mvp.view.activity.UserBlackListActivity", shadowOf(friends).getNextStartedActivity().getComponent().getClassName());

    Activity hourly = mvp(3);
    tap(firstRow(hourly, R.id.recycler));
    png(hourly, "07-hourly");
    // Hourly rows and, below, interview rows both open their job through the router's type 55.
    assertEquals(55, shadowOf(hourly).getNextStartedActivity().getIntExtra("type", 0));

    Activity interview = mvp(2);
    tap(firstRow(interview, R.id.recycler)); // waits for its job list: no reply is left to land in the next test's start
    png(interview, "08-recruitment");
    assertEquals(55, shadowOf(interview).getNextStartedActivity().getIntExtra("type", 0));
  }

  @Test
  public void voteDialogCloses() throws Exception {
    FragmentActivity host = (FragmentActivity) rx(59);
    Bundle args = new Bundle();
    args.putString("teacherId", "1");
    args.putString("teacherName", "王老师");
    args.putString("courseId", "1");
    AssociationEvalutionVoteDialogFragment dialog = AssociationEvalutionVoteDialogFragment.newInstance(args);
    // Shown through the host's support fragment manager; idle lets the show transaction run before
    // the dialog is read.
    dialog.show(host.getSupportFragmentManager(), "AssociationEvalutionVoteDialogFragment");
    idle();
    // The dialog has its own window, so its decor view is saved instead of the host activity.
    Screens.png(dialog.getDialog().getWindow().getDecorView(), "target/run/opening/05-vote.png");
    tap(dialog.getView().findViewById(R.id.img_close));
    // Passes if the dialog was removed with its fragment or is just hidden.
    assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
  }

  @Test
  public void oldHomePicksItsCityWithThePicker() throws Exception {
    // started() builds a fresh host; the list and label checks below read this fragment's views
    // through it.
    Activity home = started(PlatformHomeFragment.newInstance()); // no city stored: 全国 as branch "1", as the job tab
    assertEquals("全国", ((TextView) home.findViewById(R.id.tv_home_city)).getText().toString());
    assertEquals("1", AbSharedUtil.getString(context, "cityCodeSecond"));
    RecyclerView jobs = home.findViewById(R.id.recycler_advs);
    // The adapter may be set or filled only after a reply, so the count is read only once it is
    // above zero.
    Screens.idleUntil(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 0);
    assertEquals(5, jobs.getAdapter().getItemCount()); // 全国: every city's jobs
    pick(home, "北京"); // a city with no jobs on file: the job tab's words
    Screens.idleUntil(() -> jobs.getAdapter().getItemCount() == 0);
    assertEquals(0, jobs.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, home.findViewById(R.id.tv_job_no_data).getVisibility());
    png(home, "16-old-home-no-jobs");
    pick(home, "上海");
    assertEquals("上海", ((TextView) home.findViewById(R.id.tv_home_city)).getText().toString());
    assertEquals("10", AbSharedUtil.getString(context, "cityCodeSecond")); // the branch the job list asks for
    Screens.idleUntil(() -> jobs.getAdapter().getItemCount() == 2);
    // Screens.tree renders the list's contents as text; it serves as both the failure message and
    // the text searched for city names.
    assertTrue(Screens.tree(jobs), Screens.tree(jobs).contains("上海") && !Screens.tree(jobs).contains("苏州") && !Screens.tree(jobs).contains("杭州"));
    assertTrue(!home.isFinishing());
    png(home, "16-old-home-city");
    assertEquals(View.GONE, home.findViewById(R.id.tv_job_no_data).getVisibility());
    // 上海 from the hot grid of the intention-city list (SearchJobFtagment's CityListViewActivity): its branch 10 too
    FragmentActivity search = (FragmentActivity) rx(58);
    search.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SearchJobFtagment()).commitNow();
    tap(search.findViewById(R.id.rl_intention_city));
    // The city list is built from the intent the search screen started, so it gets the same extras
    // the app would pass.
    Activity cities = Robolectric.buildActivity(CityListViewActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
    tap(firstRow(cities, R.id.re_hot_city).findViewById(R.id.lin_hot_city)); // 上海
    assertEquals("10", AbSharedUtil.getString(context, "cityCodeSecond"));
    // A new old-home fragment, which reads the stored branch "10", must load the same two 上海 jobs.
    RecyclerView shanghai = started(PlatformHomeFragment.newInstance()).findViewById(R.id.recycler_advs);
    Screens.idleUntil(() -> shanghai.getAdapter() != null && shanghai.getAdapter().getItemCount() == 2);
    // 为你推荐 with the app's city 上海 and the expectation (as its edit saves it) 苏州 分拣员: the expectation decides
    AbSharedUtil.putString(context, "user_expect_city", "苏州");
    AbSharedUtil.putString(context, "user_expect_job", "分拣员");
    Activity recommended = rx(35);
    RecyclerView rows = recommended.findViewById(R.id.recycler);
    Screens.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
    // Of the recommended jobs, only the one matching the stored expected city and job is listed.
    assertEquals(1, rows.getAdapter().getItemCount());
    assertTrue(Screens.tree(rows), Screens.tree(rows).contains("仓库分拣员（小时工）"));
    png(recommended, "16-recommended-expectation");
  }

  /** Picks the city from the home's city picker by its search box. */
  private void pick(Activity home, String city) throws Exception {
    // The tap only starts the picker for a result; nothing arrives until receiveResult below.
    tap(home.findViewById(R.id.tv_home_city));
    Intent pick = shadowOf(home).getNextStartedActivity();
    // The picker is built from that started intent, so it runs with whatever extras and request
    // the home gave it.
    Activity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
    ((EditText) picker.findViewById(R.id.et_search)).setText(city);
    ((ListView) picker.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
    // Robolectric does not carry a result between separately built activities, so the picker's
    // result code and intent are handed to the home by hand.
    shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle();
  }

  @Test
  public void jobListUserHomeAndCircles() throws Exception {
    Activity jobs = started(PlatformHomeJobListFragment2.newInstance());
    tap(firstRow(jobs, R.id.job_recyclerView));
    png(jobs, "09-job-list2");
    assertEquals(55, shadowOf(jobs).getNextStartedActivity().getIntExtra("type", 0));

    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // Opens the home of user 1002, not of the signed-in 1001; the intent is started from a plain
    // host and read back below.
    UserHomeActivity.newIntance(host, null, "1002");
    Activity home = Robolectric.buildActivity(UserHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    idle();
    png(home, "11-user-home");
    androidx.appcompat.widget.Toolbar bar = home.findViewById(R.id.toolbar);
    // The user-info edit control must be in the toolbar for this other user's home.
    assertTrue(bar.findViewById(R.id.rl_userinfo_edtor) != null);
    // Taps every ImageButton child of the toolbar, which includes the navigation button; the page
    // must then be finishing.
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (bar.getChildAt(i) instanceof android.widget.ImageButton) tap(bar.getChildAt(i));
    }
    assertTrue(home.isFinishing());

    CircleChoiceActivity.newIntance(host, "https://api.example/api/v1/article/dailyHotHire");
    Activity circles = Robolectric.buildActivity(CircleChoiceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    // Until the feed answers, a loading view takes the list's place, so the lookup returns null
    // until then.
    Screens.idleUntil(() -> circles.findViewById(R.id.re_find_circle) != null); // the loading view stands in the list's place until the feed answers
    // The id names a pull-to-refresh wrapper; the RecyclerView holding the cards is the one inside
    // it.
    RecyclerView cards = ((com.renmezo.youlan.witgets.pulltorefresh.WanRecycleView) circles.findViewById(R.id.re_find_circle)).getRefreshableView();
    Screens.idleUntil(() -> cards.getChildCount() > 0);
    View card = cards.getChildAt(0);
    png(circles, "12-circle-choice");
    assertEquals(context.getString(R.string.hot_job), ((TextView) circles.findViewById(R.id.tv_title)).getText().toString());
    assertTrue(cards.getAdapter().getItemCount() > 1);
    assertEquals("上海精密电子有限公司", ((TextView) card.findViewById(R.id.tv_find_topic_title)).getText().toString());
    TextView go = card.findViewById(R.id.btn_go_web);
    assertEquals("查看职位", go.getText().toString());
    // The card's button starts a web page; title and address travel in the TITLE and WEBURL
    // extras.
    tap(go);
    Intent web = shadowOf(circles).getNextStartedActivity();
    assertEquals("手机装配普工", web.getStringExtra("TITLE"));
    assertTrue(web.getStringExtra("WEBURL").contains("app/zhaopin_301.html"));
  }

  /** The page's tabs: taps the one titled {@code title} and returns the pager's page then. */
  private static int tapTab(Activity activity, String title) throws Exception {
    // If no TextView carries the title, find returns null and tap throws; the first match in
    // depth-first order is the one tapped.
    View tab = find(activity.getWindow().getDecorView(), v -> v instanceof TextView && title.equals(((TextView) v).getText().toString()));
    tap(tab);
    // Returns the current page of the first ViewPager with an adapter, read after the tap's posted
    // work has run.
    return ((ViewPager) find(activity.getWindow().getDecorView(), v -> v instanceof ViewPager && ((ViewPager) v).getAdapter() != null)).getCurrentItem();
  }

  /**
   * Walks the view tree depth-first, checking a parent before its children and children in index
   * order; returns the first match, or null when none matches.
   */
  private static View find(View v, java.util.function.Predicate<View> test) {
    if (test.test(v)) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = find(((ViewGroup) v).getChildAt(i), test);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void pagesOpenWithTheirTabs() throws Exception {
    Activity community = started(CommunityFourEditionFragment.newInstance());
    png(community, "13-community");
    // 工友圈 is page 4 in the community pager.
    assertEquals(4, tapTab(community, "工友圈"));
    Activity messages = started(HomeMessageFragment2.newInstance());
    png(messages, "13-messages");
    assertEquals(1, tapTab(messages, "服务"));
    // The delivery page comes from the router's type 33 and not from a pushed fragment; the extra
    // idle lets its first posts run.
    Activity delivery = rx(33);
    idle();
    png(delivery, "13-delivery");
    assertEquals(3, tapTab(delivery, "已结束"));
  }

  /** An activity of the festival page opens in the browser; the user's session token is not in its address. */
  @Test
  @SuppressWarnings("unchecked")
  public void festivalActivityOpensInTheBrowserWithoutTheToken() throws Exception {
    // The banners list in StandIn's store gets one more entry before the festival page loads it.
    java.util.Map<String, Object> db = StandIn.store();
    // The append runs under the map's monitor, so it does not interleave with other code that
    // locks the same map.
    synchronized (db) {
      ((java.util.List<Object>) db.get("banners")).add(new java.util.LinkedHashMap<>(java.util.Map.of("positionCode", "5c482b6771d03f4a37a1625d",
          "title", "新春集五福", "thumbImageUrl", "https://img.example/adv/spring.png", "linkUrl", "https://h5.jobs.example/activity/spring.html")));
    }
    Activity festival = started(PlatformHomeSpringFestival.newInstance());
    RecyclerView rows = festival.findViewById(R.id.rv_activity);
    Screens.idleUntil(() -> rows.getChildCount() > 1); // the header, then the activity
    tap(rows.getChildAt(1));
    Intent browser = shadowOf(festival).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    // The link keeps its address and gets a clientId query parameter appended.
    assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://h5.jobs.example/activity/spring.html?clientId="));
    // getQueryParameter returns null here only if no token parameter was added to the opened
    // address.
    assertEquals(null, browser.getData().getQueryParameter("token"));
  }

  /** The clock-in reminder opened again after Monday was saved, its day dialog cancelled: its save sets the alarm on Monday. */
  @Test
  public void clockInReminderKeepsItsSavedDays() throws Exception {
    // Registers a clock activity for ACTION_SET_ALARM, because Robolectric's package manager
    // resolves no handler for it by default.
    ResolveInfo clock = new ResolveInfo();
    clock.activityInfo = new ActivityInfo();
    clock.activityInfo.packageName = "com.android.deskclock";
    clock.activityInfo.name = "com.android.deskclock.SetAlarm";
    shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SET_ALARM), clock);
    FullSkySalarySettingFragment first = FullSkySalarySettingFragment.newInstance();
    // The first fragment instance saves Monday through the day dialog; a second, separate instance
    // must then read it back.
    started(first);
    tap(first.getView().findViewById(R.id.rl_week));
    Dialog days = ShadowDialog.getLatestDialog();
    tap(days.findViewById(R.id.ck_one));
    tap(days.findViewById(R.id.btn_ok));
    FullSkySalarySettingFragment again = FullSkySalarySettingFragment.newInstance();
    Activity host = started(again);
    // Saved days are shown as names each followed by a space, so Monday alone is "周一 ".
    assertEquals("周一 ", ((TextView) again.getView().findViewById(R.id.tv_week)).getText().toString());
    // Moves the looper clock on by a second; the rows drop a tap that comes too soon after the
    // previous one on that clock.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    tap(again.getView().findViewById(R.id.rl_week));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.ck_two));
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel)); // Tuesday ticked, then cancelled: Monday stands
    // Each time row opens a picker dialog, and tv_finish confirms it; the save below comes after
    // both.
    for (int row : new int[] {R.id.rl_up_time, R.id.rl_down_time}) {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the rows drop a tap that follows the last too closely
      tap(again.getView().findViewById(row));
      tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
    }
    tap(again.getView().findViewById(R.id.fl_save));
    Intent alarm = shadowOf(host).getNextStartedActivity();
    assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
    // EXTRA_DAYS holds Calendar day constants; the list must contain only Calendar.MONDAY, so the
    // cancelled Tuesday pick changed nothing.
    assertEquals(java.util.List.of(java.util.Calendar.MONDAY), alarm.getIntegerArrayListExtra(AlarmClock.EXTRA_DAYS));
  }
}
