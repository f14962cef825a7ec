/*
 * Shows a paged, pull-to-refresh list of the topics posted by one user. The UserInfo comes from
 * the launching intent built by newIntance, or from the saved-state bundle after the activity is
 * recreated, and onSaveInstanceState writes it back under the same key. onCreate runs initView,
 * which builds the refresh frame, header and adapter, and then initEvent, which connects an
 * MVCUltraHelper to a data source keyed by the user's id and to that adapter. The helper reloads
 * on every onResume and is released in onDestroy. The page title changes when the user shown is
 * not the one whose uid is stored in shared preferences.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.MeTopicListAdapter;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.imp.BasicLoadMoreView;
import com.renmezo.youlan.mvp.imp.BasicLoadView;
import com.renmezo.youlan.mvp.model.datasource.UserTopicListDataSource;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.recyclerview.MVCUltraHelper;
import com.renmezo.youlan.ptr.PtrClassicFrameLayout;
import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.ptr.header.MaterialHeader;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MeTopicListActivity extends BaseActivity {

    /**
     * One key serves both the intent extra and the saved-state bundle, so both restore paths in
     * onCreate read the same entry.
     */
    private static final String USERINFO = "USERINFO";
    /**
     * Passed to UserTopicListDataSource along with the user id.
     */
    private static final String tag = "MeTopicListActivity";
    /**
     * Inflated in initView and handed to BasicLoadView in initEvent, so initView must run first.
     */
    private View emptyView;

    /**
     * The adapter is built over this same list instance in initView.
     */
    private List<CircleArticleListItem> userTopicsListItemList;


    private TextView tv_user_topic_count;
    private TextView tv_empty_user_topic_count;
    private PtrClassicFrameLayout mPtrFrameLayout;
    private UserInfo userInfo;
    private SelectableRoundedImageView img_user_avatar;
    private SelectableRoundedImageView img_empty_user_avatar;
    private TextView tv_username;
    private TextView tv_empty_username;
    private RecyclerView re_user_topic_list;
    private RelativeLayout mRlBack;
    private ImageView img_user_gender;
    private ImageView img_empty_user_gender;
    private MVCHelper<List<CircleArticleListItem>> helper;
    private MeTopicListAdapter meTopicListAdapter;
    private TextView tv_user_title;
    private TextView tv_empty_boject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_topic_list);
        // A saved bundle takes priority over the intent, so a recreated activity keeps the user it
        // was already showing.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable(USERINFO);
        } else {
            userInfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
        }
        // The order matters: initEvent reads mPtrFrameLayout, emptyView and meTopicListAdapter,
        // which initView creates.
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here, and not only in onCreate, reloads the list on every return to this
        // screen as well as on first display.
        helper.refresh();
        MobclickAgent.onPageStart("ucenter_usertopic");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the "ucenter_usertopic" page that onPageStart opened in onResume, so the
        // analytics start and end calls stay paired.
        MobclickAgent.onPageEnd("ucenter_usertopic");
        MobclickAgent.onPause(this);
    }


    /**
     * Fills the empty-state header and the list header with the same user data. A null
     * articleCount is shown as "0" in the have_posttopic format. Only an exact match with the boy1
     * string shows the boy icon; an empty gender or any other value shows the girl icon. Only the
     * empty-state avatar has a fallback image if loading fails.
     */
    private void setUserInfo(UserInfo userInfo) {
        tv_empty_username.setText(userInfo.entity.nickName);
        tv_empty_user_topic_count.setText(String.format(Res.getString(R.string.have_posttopic),
                userInfo.articleCount != null ? userInfo.articleCount : "0"));
        Glide.with(this).load(userInfo.entity.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(img_empty_user_avatar);
        if (!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.gender.equals(Res.getString(R.string.boy1))) {
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else {
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }
        tv_username.setText(userInfo.entity.nickName);
        Glide.with(this).load(userInfo.entity.icon)
                .centerCrop()
                .into(img_user_avatar);
        tv_user_topic_count.setText(String.format(Res.getString(R.string.have_posttopic),
                userInfo.articleCount != null ? userInfo.articleCount : "0"));
        if (!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.gender.equals(Res.getString(R.string.boy1))) {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }
    }

    private void initView() {
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        // -1 and -2 are the platform values for filling the parent width and wrapping the content
        // height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        // The padding is converted from dp to pixels so the header spacing (15 dp top, 10 dp
        // bottom) looks the same on every screen density.
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        // The header is given the frame, set as its header view and registered as a UI handler, so
        // it receives the pull and refresh progress callbacks it animates.
        header.setPtrFrameLayout(mPtrFrameLayout);
        // The loading state lasts at least 800 ms, and the header then takes 800 ms to close, so
        // even fast responses show a visible refresh.
        mPtrFrameLayout.setLoadingMinTime(800);
        mPtrFrameLayout.setDurationToCloseHeader(800);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        this.userTopicsListItemList = new ArrayList<>();
        re_user_topic_list = (RecyclerView) findViewById(R.id.re_user_topic_list);
        this.tv_user_title = (TextView) findViewById(R.id.tv_user_title);

        // Viewing another user's topics
        if (!userInfo.entity.id.equals(AbSharedUtil.getString(this, "uid"))) {
            // If the id matches the stored uid, the title stays as set in the layout.
            tv_user_title.setText(Res.getString(R.string.tv_ta_topic));
        }
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_object_view, null);
        tv_empty_boject = (TextView) emptyView.findViewById(R.id.tv_empty_boject);
        tv_empty_boject.setText(Res.getString(R.string.me_not_posttopic));
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtil counts as a rapid repeat are ignored.
                if (!CommonUtil.isFastDoubleClick())
                    finish();
            }
        });
        // The adapter is given to the helper in initEvent, not to the RecyclerView here.
        meTopicListAdapter = new MeTopicListAdapter(this, userTopicsListItemList);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        re_user_topic_list.setLayoutManager(manager);
    }

    private void initEvent() {
        // Without a user entity there is no id to key the data source, so the helper is left
        // unbuilt.
        if (userInfo == null || userInfo.entity == null) {
            return;
        }
        // The helper drives loading through the pull-to-refresh frame. BasicLoadView receives the
        // empty view built in initView, and BasicLoadMoreView handles the paging view.
        helper = new MVCUltraHelper<>(mPtrFrameLayout, new BasicLoadView(emptyView), new BasicLoadMoreView());
        // The data source fetches topics for this user id, so the list always belongs to the user
        // passed in.
        UserTopicListDataSource userTopicListDataSource = new UserTopicListDataSource(this, tag, userInfo.entity.id);
        helper.setDataSource(userTopicListDataSource);
        helper.setAdapter(meTopicListAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released after the activity's own teardown.
        helper.destory();
    }

    /**
     * Stores userInfo under USERINFO, where onCreate reads it back. UserInfo must be Serializable
     * for this extra and the cast on read.
     */
    public static void newIntance(Context context, UserInfo userInfo) {
        Intent intent = new Intent(context, MeTopicListActivity.class);
        intent.putExtra(USERINFO, userInfo);
        context.startActivity(intent);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the same user after the activity is recreated, without going back
        // to the intent.
        outState.putSerializable(USERINFO, userInfo);
    }
}
