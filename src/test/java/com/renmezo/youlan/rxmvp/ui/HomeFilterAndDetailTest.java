package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.adapter.HomeUserLifeAdapter;
import com.renmezo.youlan.mvp.model.enties.AdvResourcePubRecord;
import com.renmezo.youlan.rxmvp.adapter.JobAdapter;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import zhouyou.flexbox.widget.BaseTagView;

/**
 * From Home, the filter drawer's 日结 tag lists the day-paid jobs (302 is the seeded one); the job detail (router type
 * 55) lists the job's welfare; the resume overview (MyResumeBaseInfoActivity) shows sex, education and city by name,
 * and its 工作经历 header adds a work experience.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFilterAndDetailTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void dayPayFilterListsDayPaidJobs() throws Exception {
    Activity home = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.HomeAlexLazzyActivity"));
    Route.until(() -> home.findViewById(R.id.ll_filter) != null);
    Route.click(home, R.id.ll_filter);
    ViewGroup welfare = (ViewGroup) drawer(home.getWindow().getDecorView(), R.id.flow_basic_welfare);
    for (int i = 0; i < welfare.getChildCount(); i++) {
      if ("日结".equals(((BaseTagView<?>) welfare.getChildAt(i)).getItem())) welfare.getChildAt(i).performClick();
    }
    Thread.sleep(600);
    drawer(home.getWindow().getDecorView(), R.id.btn_ok).performClick();
    Route.until(() -> titles(home).equals("[仓库分拣员（小时工）]")); // 日结 is the day-paid job, not the weekly one
  }

  @Test
  public void jobDetailShowsTheWelfare() throws Exception {
    Activity detail = Route.open(55, Route.extras("jobId", "301", "branchId", ""));
    Route.shows(detail, R.id.tv_welfare, "免费工作餐 4-6人间宿舍 五险一金 包吃住 节日福利");
    Activity waiter = Route.open(55, Route.extras("jobId", "305", "branchId", ""));
    Route.shows(waiter, R.id.tv_job_name, "餐厅服务员");
    assertEquals("包工作餐 包餐", ((TextView) waiter.findViewById(R.id.tv_welfare)).getText().toString().trim()); // not 不包住 or 无
  }

  @Test
  @SuppressWarnings("unchecked")
  public void resumeShowsNames() throws Exception {
    Map<String, Object> db = StandIn.store();
    synchronized (db) {
      for (Map<String, Object> u : (List<Map<String, Object>>) db.get("users")) {
        if ("1001".equals(u.get("ylUserId"))) u.put("education", "6"); // as the basic-info form saves it
      }
    }
    Activity resume = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.rxmvp.ui.activity.MyResumeBaseInfoActivity"));
    Route.shows(resume, R.id.education_high_tv, "大专");
    assertEquals("男", ((TextView) resume.findViewById(R.id.user_sex)).getText().toString());
    assertEquals("上海 上海", ((TextView) resume.findViewById(R.id.intent_city_tv)).getText().toString());
    assertTrue(((TextView) resume.findViewById(R.id.name_sex_tv)).getText().toString().contains("王小蓝"));

    // the 工作经历 header opens an empty form; saved, the experience is listed
    Route.click(resume, R.id.work_experience_tv);
    Route.until(() -> resume.findViewById(R.id.edt_conpany_name) != null);
    assertEquals("", ((TextView) resume.findViewById(R.id.edt_conpany_name)).getText().toString());
    assertEquals("公司名称", ((TextView) resume.findViewById(R.id.edt_conpany_name)).getHint().toString());
    ((TextView) resume.findViewById(R.id.edt_conpany_name)).setText("苏州顺达物流有限公司");
    pickMonth(resume, R.id.tv_select_worketime_one, 2019);
    pickMonth(resume, R.id.tv_select_worketime_two, 2021);
    Route.click(resume, R.id.img_save);
    Route.until(() -> resume.findViewById(R.id.edt_conpany_name) == null);
    Route.rows(resume, R.id.rv_user_expreience);
    Route.shows(resume, R.id.tv_title, "苏州顺达物流有限公司");
  }

  /** The life list filled again (a refresh, the same records): each record still makes one row. */
  @Test
  public void lifeListFilledAgainKeepsOneRowARecord() {
    HomeUserLifeAdapter life = new HomeUserLifeAdapter(Route.context());
    List<AdvResourcePubRecord> one = List.of(new AdvResourcePubRecord()), none = List.of();
    life.addList(one, one, none, one, none, none, none, none, none);
    int rows = life.getItemCount();
    life.addList(one, one, none, one, none, none, none, none, none);
    assertEquals(rows, life.getItemCount());
  }

  /** Taps a month field of the work experience form and sets January of that year in its picker. */
  private static void pickMonth(Activity form, int id, int year) throws InterruptedException {
    Route.click(form, id);
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(year, 0, 1);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Route.until(() -> ((TextView) form.findViewById(id)).getText().toString().equals(year + ".01"));
  }

  /** The view with this id in Home's filter drawer, outside the tab pages (which hold views of the same ids). */
  private static View drawer(View view, int id) {
    if (view.getId() == id) return view;
    if (!(view instanceof ViewGroup) || view.getId() == R.id.fl_tab_container) return null;
    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      View found = drawer(((ViewGroup) view).getChildAt(i), id);
      if (found != null) return found;
    }
    return null;
  }

  /** The titles of the jobs the home list holds. */
  private static String titles(Activity home) {
    RecyclerView list = home.findViewById(R.id.job_recyclerView);
    List<String> titles = new ArrayList<>();
    if (list == null || list.getAdapter() == null) return "";
    for (HomeJobDataModel.HomeJobModel job : ((JobAdapter) list.getAdapter()).getData()) {
      titles.add(job.getTitle());
    }
    return titles.toString();
  }
}
