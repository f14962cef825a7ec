/*
 * Hosts the community's three tabs, recommended, posts and topics, in one container that is
 * swapped on each tab change. It also shows an unread-message bar that opens
 * MineCommunityNoticeFragment. EventBus events feed the unread bar and resume a circle creation
 * that was held up by login or phone binding. The fragment registers in onCreateView and
 * unregisters in onDestroyView, and the tabs are set up only in onLazyInitView.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.IsLoginAndBindPhone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区：标题栏（返回、创建话题圈），未读消息条（点开看社区消息），“推荐 / 说说 / 话题”三个标签。
 * 消息页算出未读数后发 RefreshUrl(10009921, 未读数)，这里据此显示或隐藏未读条。
 */
public class PlatformCommunityFragment extends BaseFragment {

    /** 消息页发出未读数时用的值 */
    private static final int UNREAD_COUNT = 10009921;
    /**
     * Both codes are given to isLoginOrBind. refresh treats an event carrying either one as the
     * signal to open the publish page.
     */
    private static final int mToLoginCreate = 3110001;
    private static final int mToBindCreate = 3110002;

    /**
     * Bound by ButterKnife in onCreateView. They are only valid until unbind in onDestroyView.
     */
    @BindView(R.id.fl_close)
    FrameLayout fl_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_save)
    ImageView img_save;
    @BindView(R.id.lin_parent)
    RelativeLayout lin_parent;
    @BindView(R.id.tv_not_red_message)
    TextView tv_not_red_message;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;

    private Unbinder unbinder;

    public static PlatformCommunityFragment newInstance() {
        return new PlatformCommunityFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_platform_community, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so it follows the
        // view's lifetime.
        EventBus.getDefault().register(this);
        tv_title.setText(R.string.platform_community_title);
        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Tab order sets the positions used by showTab: 0 is recommended, 1 is posts, 2 is topics.
        tab_layout.addTab(tab_layout.newTab().setText(R.string.community_tab_recommend));
        tab_layout.addTab(tab_layout.newTab().setText(R.string.community_tab_say));
        tab_layout.addTab(tab_layout.newTab().setText(R.string.community_tab_topic));
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of selection swaps the page. Reselecting the current tab does
                // nothing.
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is attached after the tabs exist, so the first page is shown explicitly.
        showTab(0);
    }

    /**
     * Builds a new page on every switch, and replace discards the previous one, so returning to a
     * tab reloads it. Any position other than 1 or 2 falls back to recommended.
     */
    private void showTab(int position) {
        Fragment page;
        switch (position) {
            case 1:
                page = CommunitySayFragment.newInstance();
                break;
            case 2:
                page = CommunityTalkTopicFragment.newInstance();
                break;
            default:
                page = new CommunityRecommendFragment();
                break;
        }
        // commitAllowingStateLoss does not throw if the state was already saved, but then the swap
        // may be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_community_content, page).commitAllowingStateLoss();
    }

    @OnClick({R.id.tv_not_red_message, R.id.fl_save})
    public void onClick(View view) {
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_not_red_message:
                // The bar is hidden as soon as the messages are opened, before any new count
                // arrives.
                tv_not_red_message.setVisibility(View.GONE);
                start(MineCommunityNoticeFragment.newInstance());
                break;
            case R.id.fl_save:
                // When the user is already logged in and bound, the page opens at once. Otherwise
                // the login or bind flow is given this page's codes.
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCreate, mToBindCreate)) {
                    start(PublishCircleFragment.newInstance());
                }
                break;
        }
    }

    @Subscribe
    public void refresh(RefreshUrl refreshUrl) {
        switch (refreshUrl.getmValue()) {
            case UNREAD_COUNT:
                int count = refreshUrl.getunReadCount();
                // Events carrying the UNREAD_COUNT value bring the count, for example 3 renders
                // the bar text with 3.
                tv_not_red_message.setText(getString(R.string.platform_community_unread, count));
                // A count of 0 or less hides the bar.
                tv_not_red_message.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                break;
            case mToLoginCreate:
            case mToBindCreate:
                // Opens the publish page that the user asked for before being sent to log in or
                // bind.
                start(PublishCircleFragment.newInstance());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onCreateView, so a recreated view registers
        // again without duplication.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
