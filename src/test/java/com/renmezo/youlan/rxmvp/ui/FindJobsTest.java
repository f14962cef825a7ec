package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.model.FilterEntity;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.view.FilterCompanyTypeView;
import com.renmezo.youlan.rxmvp.data.model.JobTypeDataModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zhouyou.flexbox.widget.BaseTagView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job and company search from Home (HomeAlexLazzyActivity): the job tab's search box (router type 46) and hourly-work entry
 * (type 3) with its city and job type pickers, the company tab's search (type 103), its sort list, and a company's jobs (type
 * 101), and the more-results search (type 86).
 */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

  private static final String HOME = "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity";

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void searchBoxFindsJobsAndATapOpensTheDetail() throws Exception {
    Activity search = Route.start(tap(home(), R.id.lin_serch));
    assertEquals(46, search.getIntent().getIntExtra("type", 0));
    searchFor(search, "普工");
    assertEquals(1, Route.rows(search, R.id.recycler_result_job));
    Intent detail = tapRow(search, R.id.recycler_result_job, 0);
    assertEquals(55, detail.getIntExtra("type", 0));
    assertEquals("301", detail.getStringExtra("jobId"));
  }

  /** The city picked in CityPickerActivity goes into the hourly list's request: only that city's jobs stay. */
  @Test
  public void pickedCityNarrowsTheHourlyList() throws Exception {
    Activity hourly = Route.start(tap(home(), R.id.home_xsg));
    assertEquals(3, hourly.getIntent().getIntExtra("type", 0));
    assertEquals(2, Route.rows(hourly, R.id.recycler));
    Intent pick = tap(hourly, R.id.tv_address);
    Activity picker = Route.start(pick);
    ((EditText) picker.findViewById(R.id.et_search)).setText("纽约"); // no such city: the empty view says so
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, picker.findViewById(R.id.empty_view).isShown());
    assertEquals("没有找到这个城市，换个名称试试", ((TextView) ((ViewGroup) picker.findViewById(R.id.empty_view)).getChildAt(0)).getText().toString());
    ((EditText) picker.findViewById(R.id.et_search)).setText("苏州");
    ListView found = picker.findViewById(R.id.listview_search_result);
    found.performItemClick(null, 0, 0);
    shadowOf(hourly).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    Route.until(() -> ((RecyclerView) hourly.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    assertEquals("苏州", ((TextView) hourly.findViewById(R.id.tv_address)).getText().toString());
  }

  /** The job type picker's choice narrows the hourly list; an empty choice (全部) lists every type again. */
  @Test
  public void emptyJobTypePickListsEveryType() throws Exception {
    Activity hourly = Route.start(tap(home(), R.id.home_xsg));
    assertEquals(2, Route.rows(hourly, R.id.recycler));
    JobTypeDataModel.JobTypeThree storage = new JobTypeDataModel.JobTypeThree();
    storage.setCode("1211");
    storage.setPostName("仓储");
    Intent pick = tap(hourly, R.id.tv_jobtype);
    shadowOf(hourly).receiveResult(pick, 101, new Intent().putExtra("selectJobType", new ArrayList<>(List.of(storage))));
    Route.until(() -> ((RecyclerView) hourly.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    pick = tap(hourly, R.id.tv_jobtype);
    shadowOf(hourly).receiveResult(pick, 101, new Intent().putExtra("selectJobType", new ArrayList<>()));
    Route.until(() -> ((RecyclerView) hourly.findViewById(R.id.recycler)).getAdapter().getItemCount() == 2);
    assertEquals("全部", ((TextView) hourly.findViewById(R.id.tv_jobtype)).getText().toString());
  }

  @Test
  public void companySearchFindsTheCompanyAndItsJobs() throws Exception {
    Activity home = home();
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(1).performClick();
    Activity search = Route.start(tap(home, R.id.tv_search_company));
    assertEquals(103, search.getIntent().getIntExtra("type", 0));
    searchFor(search, "顺达");
    assertEquals(1, Route.rows(search, R.id.recycler_result_company));
    Intent jobs = tapRow(search, R.id.recycler_result_company, R.id.ll_job_more);
    assertEquals(101, jobs.getIntExtra("type", 0));
    assertEquals(2, Route.rows(Route.start(jobs), R.id.recycler));
  }

  /** The company tab's 智能排序 drops its list of choices, each with a sort code of its own; a choice becomes the label and closes the list. */
  @Test
  public void companySortListsItsChoices() throws Exception {
    Activity home = home();
    ((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(1).performClick();
    Route.until(() -> home.findViewById(R.id.rl_sort) != null && home.findViewById(R.id.rl_sort).isShown());
    View filter = home.findViewById(R.id.rl_sort);
    while (!(filter instanceof FilterCompanyTypeView)) filter = (View) filter.getParent();
    Route.click(home, R.id.rl_sort);
    ListView sorts = filter.findViewById(R.id.lv_right);
    assertEquals(true, sorts.isShown());
    assertEquals(3, sorts.getAdapter().getCount());
    Set<String> codes = new HashSet<>(); // 智能排序, 距离最近, 入职最多 each send a code of their own
    for (int i = 0; i < sorts.getAdapter().getCount(); i++) codes.add(((FilterEntity) sorts.getAdapter().getItem(i)).getValue());
    assertEquals(3, codes.size());
    sorts.performItemClick(null, 1, 1);
    assertEquals("距离最近", ((TextView) filter.findViewById(R.id.tv_sort)).getText().toString());
    assertEquals(false, sorts.isShown());
  }

  /** The "more results" screen (router type 86) takes the word and kind from its extras; a job whose title holds it shows. */
  @Test
  public void moreResultsShowTheJobThatHoldsTheWord() throws Exception {
    Activity more = Route.open(86, Route.extras("search_param", "装配", "search_type", "1"));
    assertEquals(1, Route.rows(more, R.id.recycler_result_job));
    Route.shows(more, R.id.tv_company_name, "手机装配普工");
  }

  /** A monthly band on the hourly list takes an hour's pay as a month's (8 hours, 22 days): 4000-5000 keeps the 20-24元/时 job. */
  @Test
  public void monthlyBandKeepsTheHourlyJobThatReachesIt() throws Exception {
    Activity hourly = Route.start(tap(home(), R.id.home_xsg));
    assertEquals(2, Route.rows(hourly, R.id.recycler));
    Route.click(hourly, R.id.rl_filter);
    ViewGroup tags = hourly.findViewById(R.id.flow_salary_range);
    for (int i = 0; i < tags.getChildCount(); i++) {
      if (((BaseTagView<?>) tags.getChildAt(i)).getTextView().getText().toString().equals("4000-5000")) tags.getChildAt(i).performClick();
    }
    Route.click(hourly, R.id.btn_ok);
    Route.until(() -> ((RecyclerView) hourly.findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
    Route.shows(hourly, R.id.tv_company_name, "仓库分拣员（小时工）");
    Route.shows(hourly, R.id.tv_totalsalary, "20-24元/时"); // the amounts come without their unit: no "元/时元"
    assertEquals("180", ((TextView) hourly.findViewById(R.id.tv_money_num)).getText().toString()); // 日结 180 元
  }

  private static Activity home() throws Exception {
    Activity home = Route.start(new Intent().setClassName(Route.context(), HOME));
    Route.until(() -> home.findViewById(R.id.lin_serch) != null);
    return home;
  }

  private static Intent tap(Activity activity, int id) throws InterruptedException {
    Route.click(activity, id);
    return shadowOf(activity).getNextStartedActivity();
  }

  private static void searchFor(Activity activity, String word) {
    shadowOf(Looper.getMainLooper()).idle();
    EditText box = activity.findViewById(R.id.et_search);
    box.setText(word);
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
  }

  /** Taps the first row of a list, or the view with id {@code part} in it, and returns the screen it opens. */
  private static Intent tapRow(Activity activity, int list, int part) throws InterruptedException {
    Thread.sleep(600);
    View row = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(0).itemView;
    (part == 0 ? row : row.findViewById(part)).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }
}
