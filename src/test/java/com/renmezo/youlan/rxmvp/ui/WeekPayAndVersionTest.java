package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.view.popularplatform.WeekSearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A3 (the day-pay job list, router type 71, and its search) and A20 (the version the app reports: the manifest's,
 * the one the stand-in's config calls current), on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekPayAndVersionTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  /** The day-pay list (type 71) follows its city strip: Shanghai has no day-pay job, Suzhou its hourly sorting job. */
  @Test
  public void dayPayListFollowsTheCityStrip() throws Exception {
    Activity list = Route.open(71, null);
    assertEquals(3, Route.rows(list, R.id.recyclerView_city));
    RecyclerView cities = list.findViewById(R.id.recyclerView_city);
    cities.scrollToPosition(1);
    Route.until(() -> cities.findViewHolderForAdapterPosition(1) != null);
    Thread.sleep(600);
    cities.findViewHolderForAdapterPosition(1).itemView.performClick(); // 苏州
    Route.rows(list, R.id.recyclerView);
    Route.shows(list, R.id.tv_money, "20-24元/时");
    Route.shows(list, R.id.tv_company_name, "仓库分拣员（小时工）");
    assertEquals(View.INVISIBLE, list.findViewById(R.id.fl_reward).getVisibility()); // no entry reward: no "0元"

    // its search finds day-pay jobs only: 分拣 the sorting job, 电子 none (the electronics jobs pay by the week or month)
    Route.click(list, R.id.et_search);
    Route.until(() -> search(list) != null && search(list).getView() != null);
    View page = search(list).getView();
    RecyclerView found = page.findViewById(R.id.recyclerView);
    EditText box = page.findViewById(R.id.et_search);
    box.setText("分拣");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Route.until(() -> found.getAdapter().getItemCount() == 1);
    box.setText("电子");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Route.until(() -> found.getAdapter().getItemCount() == 0);
  }

  private static Fragment search(Activity activity) {
    return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(WeekSearchFragment.class.getName());
  }

  @Test
  public void aboutPageShowsTheManifestVersion() throws Exception {
    Activity about = Route.start(new Intent().setClassName(Route.context(), "com.renmezo.youlan.mvp.view.activity.AboutYolanActivity"));
    assertEquals("V3.2.1", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
  }
}
