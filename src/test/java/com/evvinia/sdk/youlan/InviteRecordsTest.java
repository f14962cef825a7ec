/*
 * Signs in seeded user Y1002 through CheckoutTest, builds the invite records screen and polls its
 * pull-to-refresh lists until the gateway's rows arrive. It then checks the totals, a row's masked
 * phone and bonus, and that whichever tab is chosen paints its total in the same highlight colour.
 * Tapping a bonus row opens that friend's bonus records. A second test feeds raw touch events to
 * the pull list to show that a pull dragged back above its start leaves its first child at height
 * 0. A third expands a province in the city picker and reads the city it returns as its result.
 */
package com.evvinia.sdk.youlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evvinia.sdk.youlan.activity.account.InviteBonusRecordsActivity;
import com.evvinia.sdk.youlan.activity.account.InviteFriendRecordsActivity;
import com.evvinia.sdk.youlan.activity.account.LocalCitySelectActivity;
import com.evvinia.sdk.youlan.adapter.bean.MerchantCityVo;
import com.evvinia.sdk.youlan.list.pull.PullToRefreshListView;

import com.renmezo.youlan.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Invite records (the bonus each invited friend earned, the friends invited), then one friend's bonus records;
 * the city picker returns the city tapped. Y1002's invites are seeded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class InviteRecordsTest {

  @Test
  public void bonusAndFriendsThenOneFriendsBonus() throws Exception {
    CheckoutTest.signIn("13800000002");
    InviteFriendRecordsActivity records = Robolectric.buildActivity(InviteFriendRecordsActivity.class).setup().get();
    ListView bonus = ((PullToRefreshListView) records.findViewById(R.id.lv_invite_bonus)).getRefreshableView();
    // Waits for more than one item because the checks below read position 1.
    Screens.idleUntil(() -> bonus.getAdapter().getCount() > 1, 10_000);
    assertEquals("21", CheckoutTest.text(records, R.id.tv_total_bonus));
    assertEquals("139****0011 8", row(bonus, 1));
    // The colour of the chosen tab's total, taken while the bonus tab is chosen; the friends total
    // must differ now and must take this colour once its tab is chosen.
    int chosen = ((TextView) records.findViewById(R.id.tv_total_bonus)).getCurrentTextColor();
    assertNotEquals(chosen, ((TextView) records.findViewById(R.id.tv_total_people)).getCurrentTextColor());
    Screens.png(records, "target/run/wallet-invite-bonus.png");

    records.findViewById(R.id.ll_share_people).performClick();
    ListView friends = ((PullToRefreshListView) records.findViewById(R.id.lv_invite_friends)).getRefreshableView();
    Screens.idleUntil(() -> friends.getAdapter().getCount() > 1, 10_000);
    assertEquals("4", CheckoutTest.text(records, R.id.tv_total_people));
    assertEquals(chosen, ((TextView) records.findViewById(R.id.tv_total_people)).getCurrentTextColor());
    Screens.png(records, "target/run/wallet-invite-friends.png");

    // Position 1 is the row checked above, so the friend's page must show the same phone and the
    // bonus 8.
    bonus.performItemClick(null, 1, 1);
    InviteBonusRecordsActivity one = CheckoutTest.opened(records);
    // That page fills its texts after its own request, so the check waits for the total to be
    // non-empty.
    Screens.idleUntil(() -> !CheckoutTest.text(one, R.id.tv_total_bonus).isEmpty(), 10_000);
    assertEquals("139****0011 8", CheckoutTest.text(one, R.id.tv_phoneno) + " " + CheckoutTest.text(one, R.id.tv_total_bonus));
    ListView got = ((PullToRefreshListView) one.findViewById(R.id.lv_invite_bonus_records)).getRefreshableView();
    assertEquals(3, got.getAdapter().getCount());
  }

  /** A pull from the bonus list's top, the finger then taken back above where it came down and let go: nothing shows, no refresh. */
  @Test
  public void pullTakenBackPastItsStartRefreshesNothing() throws Exception {
    CheckoutTest.signIn("13800000002");
    InviteFriendRecordsActivity records = Robolectric.buildActivity(InviteFriendRecordsActivity.class).setup().get();
    PullToRefreshListView pull = records.findViewById(R.id.lv_invite_bonus);
    Screens.idleUntil(() -> pull.getRefreshableView().getAdapter().getCount() > 1, 10_000);
    // All events share one timestamp; only the y values matter: down at 200, a 60 px pull down to
    // 260, then a move to -300, which is 500 px above the start.
    long t = SystemClock.uptimeMillis();
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 260, 0));
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, -300, 0));
    // The first child's height is 0 both while the finger is above the start and after release, so
    // the release at -300 starts no refresh.
    assertEquals(0, pull.getChildAt(0).getLayoutParams().height);
    pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, -300, 0));
    assertEquals(0, pull.getChildAt(0).getLayoutParams().height);
  }

  /** A list row's phone and bonus texts. */
  private static String row(ListView list, int position) {
    // A null convertView makes the adapter build a fresh row, so the read does not depend on rows
    // already on screen.
    View v = list.getAdapter().getView(position, null, list);
    return ((TextView) v.findViewById(R.id.tv_invite_phoneNum)).getText() + " " + ((TextView) v.findViewById(R.id.tv_bonus)).getText();
  }

  @Test
  public void cityPickerReturnsTappedCity() throws Exception {
    LocalCitySelectActivity picker = Robolectric.buildActivity(LocalCitySelectActivity.class).setup().get();
    ExpandableListView provinces = picker.findViewById(R.id.elv_city_list);
    // With only group 33 expanded, flat positions 0 to 33 are groups 0 to 33 and position 34 is
    // group 33's first child, which is the row the click at 34 picks.
    provinces.expandGroup(33);
    provinces.performItemClick(null, 34, 0);
    // The picker puts the chosen MerchantCityVo into its result intent as the serializable extra
    // "selectCity".
    MerchantCityVo city = (MerchantCityVo) shadowOf(picker).getResultIntent().getSerializableExtra("selectCity");
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    assertEquals("澳门 澳门市", city.getProvince() + " " + city.getCity());
  }
}
