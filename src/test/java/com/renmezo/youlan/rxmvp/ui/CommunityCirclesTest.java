package com.renmezo.youlan.rxmvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.SearchMoreAdapter;
import com.renmezo.youlan.mvp.model.enties.SearchSubclass;
import com.renmezo.youlan.mvp.view.popularplatform.CircleClassifyFragment;
import com.renmezo.youlan.mvp.view.popularplatform.CropViewSingleActivity;
import com.renmezo.youlan.mvp.view.popularplatform.PublishCircleFragment;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.PictureUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Community circles: the topic page (router type 18) lists the circles on file; its 发布 opens the circle form, which
 * refuses an empty name; a circle named there under a chosen category then lists under 推荐工友圈 (router type 48),
 * where its +关注 joins it. A circle's topic page (router type 30) opens the same form on a page of its own, which a category
 * picked returns to with the typed name kept. The form's cover, cropped, keeps the photo's shape.
 * User 1001 is signed in on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityCirclesTest {

  @Before
  public void signIn() {
    Route.signIn();
  }

  @Test
  public void circlePublishedThroughTheFormListsAmongTheWorkCircles() throws Exception {
    FragmentActivity topics = (FragmentActivity) Route.open(18, null);
    Route.shows(topics, R.id.tv_topic_circle_name, "工友圈");
    Route.click(topics, R.id.tv_publish);
    Fragment form = top(topics, PublishCircleFragment.class);
    tap(form, R.id.publish);
    assertEquals("圈子名称不能为空", ShadowToast.getTextOfLatestToast());

    ((EditText) form.getView().findViewById(R.id.circle_title)).setText("夜班工友");
    publishToJobHunting(topics, form);
    tap(form, R.id.publish);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Route.until(() -> "圈子创建成功".equals(ShadowToast.getTextOfLatestToast()));

    FragmentActivity work = (FragmentActivity) Route.open(48, null);
    Route.until(() -> texts(work.getWindow().getDecorView(), R.id.tv_company).contains("夜班工友"));

    // its +关注 joins it: the row reads 已关注
    RecyclerView rows = work.findViewById(R.id.rv_details);
    row(rows, "夜班工友").findViewById(R.id.tv_follow).performClick();
    Route.until(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()) && texts(row(rows, "夜班工友"), R.id.tv_follow).equals("已关注\n"));
  }

  @Test
  public void topicPagesPostFormKeepsTheTypedPostAfterTheCategory() throws Exception {
    Activity topic = Route.open(30, Route.extras("circle_id", "1601"));
    Route.click(topic, R.id.tv_publish);
    FragmentActivity post = (FragmentActivity) Route.start(shadowOf(topic).getNextStartedActivity());
    Fragment form = top(post, PublishCircleFragment.class);
    ((EditText) form.getView().findViewById(R.id.circle_title)).setText("夜班工友");
    publishToJobHunting(post, form);
    assertEquals("夜班工友", ((EditText) form.getView().findViewById(R.id.circle_title)).getText().toString());
    assertFalse(post.isFinishing() || topic.isFinishing());
  }

  /** A search result's 关注 whose join request fails (the server answers none): the row shows its button again, not the spinner. */
  @Test
  public void failedJoinShowsTheFollowButtonAgain() throws Exception {
    RecyclerView rows = searchResultRow("{\"id\":\"1602\",\"name\":\"精密电子\",\"members\":\"3\",\"createUserId\":\"9101\",\"is_member\":false}");
    Thread.sleep(600); // the row drops a tap that follows another too closely
    rows.getChildAt(0).findViewById(R.id.rl_add_circle).performClick();
    assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.pro_loadding).getVisibility());
    Route.until(() -> "网络异常，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
    Route.until(() -> !rows.isLayoutRequested());
    assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.pro_loadding).getVisibility());
    assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ck_subclass).getVisibility());
  }

  /** A search result for the circle the user made (a member of it): the row shows no 关注 button. */
  @Test
  public void ownCircleShowsNoFollowButton() throws Exception {
    AbSharedUtil.putString(Route.context(), "uid", "1001"); // the user's id, as the user-info screens keep it
    RecyclerView rows = searchResultRow("{\"id\":\"1699\",\"name\":\"夜班工友\",\"members\":\"1\",\"createUserId\":\"1001\",\"is_member\":true}");
    assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ck_subclass).getVisibility());
  }

  /** The form's crop of its cover (680 x 280) from a square photo, the whole photo kept: the saved image stays square. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void coverCropKeepsThePhotosShape() throws Exception {
    File photo = new File(Route.context().getFilesDir(), "photo.png");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Activity crop = Route.start(new Intent(Route.context(), CropViewSingleActivity.class)
        .putExtra("width", 680).putExtra("height", 280).putExtra("path", photo.getPath()));
    Route.click(crop, R.id.iv_cropfragment_sure);
    Route.until(crop::isFinishing);
    File[] saved = new File(PictureUtil.getCropTempUri().getPath()).getParentFile().listFiles((dir, name) -> name.startsWith("CROP_"));
    Bitmap cover = BitmapFactory.decodeFile(saved[0].getPath());
    assertEquals(cover.getWidth(), cover.getHeight());
  }

  /** One search result row (SearchMoreAdapter) for this circle, shown on a plain screen. */
  private static RecyclerView searchResultRow(String circleJson) throws Exception {
    Activity host = Route.start(new Intent(Route.context(), Activity.class));
    RecyclerView rows = new RecyclerView(host);
    rows.setLayoutManager(new LinearLayoutManager(host));
    List<SearchSubclass> circles = new ArrayList<>();
    circles.add(new Gson().fromJson(circleJson, SearchSubclass.class));
    rows.setAdapter(new SearchMoreAdapter(host, circles));
    host.setContentView(rows);
    Route.until(() -> rows.getChildCount() == 1);
    return rows;
  }

  /** 发布到 → the second kind (求职招聘) → 完成: the form reads the kind. */
  private static void publishToJobHunting(FragmentActivity host, Fragment form) throws InterruptedException {
    tap(form, R.id.publishto_layout);
    Fragment kinds = top(host, CircleClassifyFragment.class);
    RecyclerView list = kinds.getView().findViewById(R.id.recyclerview);
    Route.until(() -> list.getChildCount() > 1);
    list.getChildAt(1).performClick();
    tap(kinds, R.id.publish);
    assertEquals("求职招聘", ((TextView) form.getView().findViewById(R.id.publish_toname)).getText().toString());
  }

  private static Fragment top(FragmentActivity activity, Class<? extends Fragment> type) throws InterruptedException {
    Route.until(() -> {
      Fragment f = activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
      return f != null && f.getView() != null;
    });
    return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
  }

  /** Taps a view of this fragment (the forms share view ids), a second (the looper's clock) after the last tap: the form drops quicker ones. */
  private static void tap(Fragment fragment, int id) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    fragment.getView().findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The list's row that shows this circle name. */
  private static View row(RecyclerView rows, String name) {
    for (int i = 0; i < rows.getChildCount(); i++) if (texts(rows.getChildAt(i), R.id.tv_company).contains(name)) return rows.getChildAt(i);
    throw new AssertionError("no row " + name);
  }

  private static String texts(View view, int id) {
    if (view.getId() == id && view instanceof TextView) return ((TextView) view).getText() + "\n";
    StringBuilder sb = new StringBuilder();
    if (view instanceof android.view.ViewGroup)
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) view).getChildAt(i), id));
    return sb.toString();
  }
}
