package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.Screens;
import com.renmezo.youlan.StandIn;
import com.renmezo.youlan.mvp.view.popularplatform.WeekSearchFragment;
import com.renmezo.youlan.util.PictureUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The day-pay job list (router type 71, and its search; its sibling 67's 留言板 circle post) and the version
 * the app reports (the manifest's, the one the stand-in's config calls current), on the stand-in server.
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
    assertTrue(box.getHeight() - box.getPaddingTop() - box.getPaddingBottom() >= box.getLineHeight()); // the typed words show whole
    box.setText("电子");
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    Route.until(() -> found.getAdapter().getItemCount() == 0);
  }

  /** The day-pay list's 筛选 tab opened from its 职位 tab shows the grid alone: the 职位 list goes. */
  @Test
  public void dayPayFilterTabHidesTheCategoryList() throws Exception {
    Activity list = Route.open(71, null);
    Route.rows(list, R.id.recyclerView_city);
    Route.click(list, R.id.ll_category);
    View categories = list.findViewById(R.id.lv_left);
    assertTrue(categories.isShown());
    Route.click(list, R.id.ll_filter);
    assertFalse(categories.isShown());
  }

  /** A salary tag that another settlement period clears leaves the period alone in the 筛选 tab's count: 筛选(1). */
  @Test
  public void dayPayFilterCountDropsTheClearedSalary() throws Exception {
    Activity list = Route.open(71, null);
    Route.rows(list, R.id.recyclerView_city);
    Route.click(list, R.id.ll_filter);
    tag(list, R.id.grid_salary, "2000以下");
    tag(list, R.id.grid_jiesuan, "按天结");
    assertEquals("筛选(1)", ((TextView) list.findViewById(R.id.tv_filter)).getText().toString());
  }

  /**
   * 苏州 picked in the day-pay list's header (its city picker): the strip opens on 苏州, with its sorting job; then 北京
   * (a city the strip's own list lacks): the strip opens on 北京, whose list is empty.
   */
  @Test
  @Config(qualifiers = "w360dp-h640dp-xhdpi")
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void dayPayListOpensOnTheCityPickedInItsHeader() throws Exception {
    Activity list = Route.open(71, null);
    Route.rows(list, R.id.recyclerView_city);
    for (String city : new String[] {"苏州", "北京"}) {
      Route.click(list, R.id.tv_city);
      Intent pick = shadowOf(list).getNextStartedActivity();
      Activity picker = Route.start(pick);
      ((EditText) picker.findViewById(R.id.et_search)).setText(city);
      ((android.widget.ListView) picker.findViewById(R.id.listview_search_result)).performItemClick(null, 0, 0);
      shadowOf(list).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
      RecyclerView cities = list.findViewById(R.id.recyclerView_city);
      Route.until(() -> cities.findViewHolderForAdapterPosition(0) != null
          && city.equals(((TextView) cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString()));
      if (city.equals("苏州")) Route.shows(list, R.id.tv_company_name, "仓库分拣员（小时工）");
    }
    Route.until(() -> list.findViewById(R.id.refresh_layout).getVisibility() == View.GONE); // the empty page in the list's place
    Screens.png(list, "target/run/day-pay-beijing.png");
  }

  /** The 高额返费 page's (type 67) 留言板 opens the circle form: 发布 waits for a title, then asks for a category; with
   * one picked (its 完成 goes back to the form) and a picture picked and cropped, the picture goes up by FTP and the
   * new circle's icon address serves it. */
  @Test
  @SuppressWarnings("unchecked")
  public void messageBoardPublishesACircleWithItsPicture() throws Exception {
    Activity list = Route.open(67, null);
    Route.shows(list, R.id.tv_show_return, "留言板");
    Route.click(list, R.id.ll_show_return);
    FragmentActivity post = (FragmentActivity) Route.start(shadowOf(list).getNextStartedActivity());
    View page = top(post).getView();
    assertFalse(page.findViewById(R.id.publish).isEnabled());
    ((TextView) page.findViewById(R.id.circle_title)).setText("分拣工友圈");
    ((TextView) page.findViewById(R.id.circle_intro)).setText("仓库分拣的工友");
    tap(page.findViewById(R.id.publish));
    assertEquals("请选择圈子分类", ShadowToast.getTextOfLatestToast());

    tap(page.findViewById(R.id.publishto_layout));
    View kinds = top(post).getView();
    RecyclerView rows = kinds.findViewById(R.id.recyclerview);
    Route.until(() -> rows.findViewHolderForAdapterPosition(1) != null);
    rows.findViewHolderForAdapterPosition(1).itemView.performClick();
    tap(kinds.findViewById(R.id.publish));
    assertEquals("求职招聘", ((TextView) page.findViewById(R.id.publish_toname)).getText().toString());
    assertFalse(post.isFinishing()); // 完成 goes back to the form
    assertEquals(page, top(post).getView());

    ((TextView) page.findViewById(R.id.circle_title)).setText("工友圈"); // a name taken: the server's word, and the form stays
    tap(page.findViewById(R.id.publish));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Route.until(() -> "圈子名称已存在".equals(ShadowToast.getTextOfLatestToast()));
    ((TextView) page.findViewById(R.id.circle_title)).setText("分拣工友圈");

    File photo = File.createTempFile("photo", ".png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    tap(page.findViewById(R.id.tip_layout)); // 添加图片
    shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    Activity crop = Route.start(shadowOf(post).getNextStartedActivity());
    crop.findViewById(R.id.iv_cropfragment_sure).performClick();
    Route.until(() -> page.findViewById(R.id.circle_img).getVisibility() == View.VISIBLE);
    View publishTo = page.findViewById(R.id.publishto_layout);
    Route.until(() -> publishTo.getBottom() > 0);
    assertTrue(publishTo.getBottom() <= ((View) publishTo.getParent().getParent()).getHeight()); // the preview leaves 发布到 on screen

    tap(page.findViewById(R.id.publish));
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Route.until(() -> "圈子创建成功".equals(ShadowToast.getTextOfLatestToast()));
    String icon = (String) ((List<Map<String, Object>>) StandIn.store().get("circles")).stream()
        .filter(c -> "分拣工友圈".equals(c.get("name"))).findFirst().get().get("icon");
    File sent = new File(new File(PictureUtil.getTempUri().getPath()).getParentFile(), icon.substring(icon.lastIndexOf('/') + 1));
    try (InputStream in = new URL(icon).openStream()) {
      assertArrayEquals(Files.readAllBytes(sent.toPath()), in.readAllBytes());
    }
  }

  /** Taps a view as a user would, more than half a second after the last tap (the screens drop faster ones). */
  private static void tap(View view) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Fragment top(FragmentActivity activity) {
    List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
    return shown.get(shown.size() - 1);
  }

  /** Taps the tag that shows this text in the tag grid with this id. */
  private static void tag(Activity activity, int grid, String text) {
    android.view.ViewGroup tags = activity.findViewById(grid);
    for (int i = 0; i < tags.getChildCount(); i++) {
      if (((zhouyou.flexbox.widget.BaseTagView<?>) tags.getChildAt(i)).getTextView().getText().toString().equals(text)) {
        tags.getChildAt(i).performClick();
        return;
      }
    }
    throw new AssertionError("no tag " + text);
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
