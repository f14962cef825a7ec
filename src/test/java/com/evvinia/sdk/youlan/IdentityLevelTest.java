package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.YouLanHomeActivity;
import com.evvinia.sdk.youlan.activity.account.AddCardActivity;
import com.evvinia.sdk.youlan.activity.account.FaceVerificationActivity;
import com.evvinia.sdk.youlan.activity.account.FaceVerificationResult;
import com.evvinia.sdk.youlan.activity.account.TakePhotosActivity;
import com.evvinia.sdk.youlan.activity.authentication.CheckLimitsDetailActivity;
import com.evvinia.sdk.youlan.activity.authentication.MyAuthenticationRevisionActivity;
import com.evvinia.sdk.youlan.activity.more.SetPayPasswordActivity;
import com.renmezo.youlan.Screens;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * My identity level (as the pay flows open it) for the seeded user: not real-named (level 1) until a card is
 * bound from it, then level 2 with its limits per level and the change in its record; the face check the binding
 * opens takes a photo, uploads it and verifies it (level 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class IdentityLevelTest {

  @Test
  public void bindingACardRaisesTheLevelAndItsLimits() throws Exception {
    YouLanHomeActivity home = WalletRun.setPayPassword((SetPayPasswordActivity) WalletRun.opened(WalletRun.start("13800000001", "王小蓝")), "258036");
    MyAuthenticationRevisionActivity mine = level(home);
    WalletRun.assertText("您还未进行实名认证", mine, R.id.tv_current_hint);
    assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_go_for_level_II).getVisibility());

    mine.findViewById(R.id.rl_go_for_level_II).performClick();
    AddCardActivity add = WalletRun.opened(mine);
    WalletRun.bindCard(add, "王小蓝", "6222020000000000012", "310101199805010026", "13800000001");
    FaceVerificationActivity face = WalletRun.opened(add);

    MyAuthenticationRevisionActivity raised = level(home);
    WalletRun.assertText("您已是初级认证用户", raised, R.id.tv_current_hint);
    WalletRun.assertText("3", raised, R.id.tv_face_acTotal);
    Screens.png(raised, "target/run/wallet-identity.png");

    raised.onClick(raised.findViewById(R.id.btn_right)); // the record, as the screen's handler opens it (the title bar hides that button)
    ListView record = WalletRun.opened(raised).findViewById(R.id.ptrlv_record);
    Screens.idleUntil(() -> record.getAdapter() != null && record.getAdapter().getCount() > 0, 10_000);
    assertEquals(LocalDate.now().toString(), WalletRun.texts(record.getAdapter().getView(0, null, record).findViewById(R.id.tv_time)).trim());

    raised.findViewById(R.id.rl_check_my_rights).performClick();
    Activity limits = WalletRun.opened(raised);
    WalletRun.assertText("单日限额5000元", limits, R.id.tv_limits_withdraw_detail_II);
    WalletRun.assertText("未开启", limits, R.id.tv_limits_withdraw_detail_I);
    WalletRun.assertText("单日最高1万元，更多信息请参看详情", limits, R.id.tv_limits_consume_detail_II); // the consumption day limit
    limits.findViewById(R.id.rl_level_III).performClick(); // level III's header folds level III's block, not level IV's
    assertEquals(View.GONE, limits.findViewById(R.id.ll_real_name_III).findViewById(R.id.ll_limits_info).getVisibility());
    assertEquals(View.VISIBLE, limits.findViewById(R.id.ll_real_name_IV).findViewById(R.id.ll_limits_info).getVisibility());
    Screens.png(limits, "target/run/wallet-limits.png");

    find(face.getWindow().getDecorView(), "开始拍照").performClick();
    Intent take = shadowOf(face).getNextStartedActivityForResult().intent;
    assertEquals(TakePhotosActivity.class.getName(), take.getComponent().getClassName());
    Bitmap photo = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(photo);
    canvas.drawColor(Color.rgb(200, 200, 200));
    Paint skin = new Paint();
    skin.setColor(Color.rgb(120, 90, 70));
    canvas.drawOval(60, 70, 180, 230, skin);
    TakePhotosActivity.faceImg = photo;
    shadowOf(face).receiveResult(take, Activity.RESULT_OK, new Intent());
    FaceVerificationResult result = WalletRun.opened(face);
    Screens.idleUntil(() -> "恭喜您人脸识别认证成功".equals(((TextView) result.findViewById(R.id.tv_face_verification_hint)).getText().toString()), 20_000);
    WalletRun.assertText("恭喜您人脸识别认证成功", result, R.id.tv_face_verification_hint);
    Screens.png(result, "target/run/wallet-face.png");
    WalletRun.assertText("您已是高级认证用户", level(home), R.id.tv_current_hint);
  }

  @Test
  public void onlineMallLimitsOfOnlyBankAndNotEnabledShowTheRowText() {
    // the online mall's day limit -1 (see the bank's limits) and its month limit 0 (not enabled): none left to compare
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckLimitsDetailActivity.class).putExtra("LimitsDetailInfo",
        "{\"currentSafetyLevel\":4,\"currentdetail\":[{\"subBusinessNo\":\"0404\",\"dayLimit\":-1,\"monthLimit\":0,\"content\":\"单笔5000元\"}]}");
    CheckLimitsDetailActivity detail = Robolectric.buildActivity(CheckLimitsDetailActivity.class, intent).setup().get();
    WalletRun.assertText("单笔5000元", detail, R.id.tv_limits_b2cmall_detail);
  }

  /** The view showing a text (a button without an id). */
  static View find(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View found = find(((ViewGroup) v).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }

  /** My identity level, opened as the pay flows open it, once the gateway has answered. */
  static MyAuthenticationRevisionActivity level(Activity from) throws Exception {
    MyAuthenticationRevisionActivity.startActivity(from);
    MyAuthenticationRevisionActivity mine = WalletRun.opened(from);
    Screens.idleUntil(() -> mine.findViewById(R.id.tv_current_hint) != null
        && ((android.widget.TextView) mine.findViewById(R.id.tv_current_hint)).getText().length() > 0, 10_000);
    return mine;
  }
}
