/*
 * Hosts a three-page loan screen with a home page, a record page and a guide page, switched by
 * tapping a bottom tab bar. onCreate inflates the layout, then initView wires the pager, its
 * fragment adapter and the tab listeners. A tab tap sets the toolbar title and moves the pager.
 * The pager's page-selected callback then calls setValue to highlight that tab's icon and text.
 * Analytics are told when the screen resumes and pauses.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.HomeActivityFragmentAdapter;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.view.fragment.LendMoneyFragment;
import com.renmezo.youlan.mvp.view.fragment.LendMoneyGuideFragment;
import com.renmezo.youlan.mvp.view.fragment.LendMoneyRecordFragment;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.JazzyViewPager;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/*
* 借款界面
*
* */
public class YLendMoneyActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * The order of this list fixes the page indices that onClick and setValue use: 0 home, 1
     * record, 2 guide.
     */
    private List<Fragment> mListFragment;
    private HomeActivityFragmentAdapter mHomeActivityFragmentAdapter;
    private JazzyViewPager mJazzyViewPager;
    private ImageView mImgLendHome;//借款首页
    private ImageView mImgLendCorad;//借款记录
    private ImageView mImgLendGuide;//借款指南
    private TextView mTvLendHome;
    private TextView mTvLendCorad;
    private TextView mTvLendGuide;
    private LinearLayout mLinLendHome;
    private LinearLayout mLinLendCorad;
    private LinearLayout mLinLendGuide;
    private Toolbar mToolbar;
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.activity_ylend_money);
        initView();
    }

    private void initView() {
        mToolbar = findViewById(R.id.toolbar);
        // The title is looked up inside the toolbar rather than the whole layout.
        mTitle = mToolbar.findViewById(R.id.tv_title);
        setSupportActionBar(mToolbar);

        mJazzyViewPager = findViewById(R.id.viewpage_home);
        mImgLendCorad = findViewById(R.id.img_lend_corad);
        mImgLendGuide = findViewById(R.id.img_tab_lend_guide);
        mImgLendHome = findViewById(R.id.img_lend_home);
        mTvLendCorad = findViewById(R.id.tv_tab_lend_corad);
        mTvLendGuide = findViewById(R.id.tv_tab_lend_guide);
        mTvLendHome = findViewById(R.id.tv_tab_lend_home);
        mLinLendCorad = findViewById(R.id.tab_lend_corad);
        mLinLendGuide = findViewById(R.id.tablend_guide);
        mLinLendHome = findViewById(R.id.tab_lendmoney);
        mListFragment = new ArrayList<>();
        mListFragment.add(new LendMoneyFragment());
        mListFragment.add(new LendMoneyRecordFragment());
        mListFragment.add(new LendMoneyGuideFragment());
        mHomeActivityFragmentAdapter = new HomeActivityFragmentAdapter(getSupportFragmentManager(), mListFragment);
        mJazzyViewPager.setAdapter(mHomeActivityFragmentAdapter);
        // The activity listens for page changes so that the tab highlight follows the current
        // page.
        mJazzyViewPager.addOnPageChangeListener(this);
        mLinLendHome.setOnClickListener(this);
        mLinLendGuide.setOnClickListener(this);
        mLinLendCorad.setOnClickListener(this);

        mJazzyViewPager.setPagingEnabled(false);
        mJazzyViewPager.setFadeEnabled(true);
        // setValue(0) is called directly so that the home tab is highlighted at start without
        // relying on a page-change callback for the first page.
        mJazzyViewPager.setCurrentItem(0, false);
        setValue(0);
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

    /**
     * @param ii 切换界面bar颜色值
     */
    private void setValue(int ii) {
        // Exactly one tab gets the pressed icon and theme color, while the other two get the
        // normal icon and text color. For example, ii = 1 marks the record tab and resets home and
        // guide. Any value outside 0 to 2 changes nothing.
        switch (ii) {
            case 0:
                mImgLendHome.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_home_press));
                mTvLendHome.setTextColor(Res.getColor(R.color.theme_color));
                mImgLendCorad.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_coard_normal));
                mTvLendCorad.setTextColor(Res.getColor(R.color.text_color));
                mImgLendGuide.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_guide_normal));
                mTvLendGuide.setTextColor(Res.getColor(R.color.text_color));
                break;
            case 1:
                mImgLendHome.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_home_normal));
                mTvLendHome.setTextColor(Res.getColor(R.color.text_color));
                mImgLendCorad.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_coard_press));
                mTvLendCorad.setTextColor(Res.getColor(R.color.theme_color));
                mImgLendGuide.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_guide_normal));
                mTvLendGuide.setTextColor(Res.getColor(R.color.text_color));
                break;
            case 2:
                mImgLendHome.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_home_normal));
                mTvLendHome.setTextColor(Res.getColor(R.color.text_color));
                mImgLendCorad.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_coard_normal));
                mTvLendCorad.setTextColor(Res.getColor(R.color.text_color));
                mImgLendGuide.setImageDrawable(Res.getDrawable(R.mipmap.icon_lend_guide_press));
                mTvLendGuide.setTextColor(Res.getColor(R.color.theme_color));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the analytics agent before the tab is handled.
        VdsAgent.onClick(this, v);
        // Each tab sets the toolbar title and jumps to its page without animation, and the
        // highlight then follows through onPageSelected. Clicks whose id matches no case change
        // nothing.
        switch (v.getId()) {
            case R.id.tab_lendmoney://借贷
                mTitle.setText(Res.getString(R.string.wei_lend_money));
                mJazzyViewPager.setCurrentItem(0, false);
                break;
            case R.id.tab_lend_corad://借贷记录
                mTitle.setText(Res.getString(R.string.lend_record));
                mJazzyViewPager.setCurrentItem(1, false);
                break;

            case R.id.tablend_guide://借贷指南
                mTitle.setText(Res.getString(R.string.lend_guide));
                mJazzyViewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics library can measure time spent on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
