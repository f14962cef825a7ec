/*
 * Builds the home screen's bottom tab bar and its pager from the MainTab values and keeps the two
 * in step. One TextView per tab is added to the bar, a tap jumps the pager to that tab's index,
 * and each page selection repaints every tab's icon and text colour. Swiping is switched off, so
 * tab taps are what change pages. Two static account flags are read in onCreate and written back
 * in onSaveInstanceState.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.MainPagerAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.JazzyViewPager;
import com.renmezo.youlan.witgets.MainTab;
import com.umeng.analytics.MobclickAgent;

/**
 * 旧版首页：MainTab 的四个页签（圈子、发现、消息、我）放在 JazzyViewPager 里，底栏随页切换。
 * 聊天账号在别处登录（conflict）或被移除（account_removed）时由启动它的 Intent 带进来，保存状态时消息页也会读
 */
public class HomeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /** 账号在其他设备登录 */
    public static boolean isConflict = false;
    /** 账号已被移除 */
    private static boolean isCurrentAccountRemoved = false;

    private JazzyViewPager mJazzyViewPager;
    private LinearLayout mLinTabs;
    private final MainTab[] mTabs = MainTab.values();

    public static boolean getCurrentAccountRemoved() {
        return isCurrentAccountRemoved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the Intent, so a recreated activity keeps its current
        // flags. The conflict flag uses different keys: "isConflict" in the bundle, "conflict" in
        // the Intent.
        if (savedInstanceState != null) {
            isConflict = savedInstanceState.getBoolean("isConflict", false);
            isCurrentAccountRemoved = savedInstanceState.getBoolean("account_removed", false);
        } else if (getIntent() != null) {
            isConflict = getIntent().getBooleanExtra("conflict", false);
            isCurrentAccountRemoved = getIntent().getBooleanExtra("account_removed", false);
        }
        setContentView(R.layout.activity_home);
        mJazzyViewPager = findViewById(R.id.viewpage_home);
        mLinTabs = findViewById(R.id.lin_home_tabs);
        // Tabs are added in enum order, so setValue can read child i of the bar as the view for
        // mTabs[i]. mLinTabs must hold no other children before these, or the cast in setValue
        // would hit the wrong view.
        for (final MainTab tab : mTabs) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setText(Res.getString(tab.getResName()));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches without a scroll animation. When the index actually changes,
                    // onPageSelected fires and repaints the bar.
                    mJazzyViewPager.setCurrentItem(tab.getIdx(), false);
                }
            });
            // A width of 0 with weight 1 splits the bar evenly, so with four tabs each takes a
            // quarter of the width.
            mLinTabs.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        mJazzyViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), mTabs, mJazzyViewPager));
        // A limit equal to the tab count keeps every page alive, so switching tabs does not tear
        // down and rebuild page views.
        mJazzyViewPager.setOffscreenPageLimit(mTabs.length);
        mJazzyViewPager.addOnPageChangeListener(this);
        mJazzyViewPager.setPagingEnabled(false);
        mJazzyViewPager.setFadeEnabled(true);
        mJazzyViewPager.setCurrentItem(0, false);
        // The pager starts at item 0, so setCurrentItem(0) does not trigger onPageSelected; the
        // first tab has to be painted here by hand.
        setValue(0);
    }

    /** 选中的页签用按下的图标和主题色，其余恢复 */
    private void setValue(int position) {
        for (int i = 0; i < mTabs.length; i++) {
            TextView tv = (TextView) mLinTabs.getChildAt(i);
            // Matching uses getIdx, not the loop index, so a tab is highlighted only when its idx
            // equals the pager position.
            boolean selected = mTabs[i].getIdx() == position;
            tv.setCompoundDrawablesWithIntrinsicBounds(0,
                    selected ? mTabs[i].getResIconOfSelected() : mTabs[i].getResIconOfNormal(), 0, 0);
            tv.setTextColor(Res.getColor(selected ? R.color.theme_color : R.color.text_color));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setValue(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys that onCreate reads back from savedInstanceState.
        outState.putBoolean("isConflict", isConflict);
        outState.putBoolean("account_removed", isCurrentAccountRemoved);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
