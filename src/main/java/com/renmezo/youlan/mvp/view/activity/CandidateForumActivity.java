/*
 * Shows the article list for one forum category, with a header image, a topic count and a title
 * taken from the category's parent record. onCreate reads the category from the saved state or the
 * launch intent and closes the screen if it finds none. It then builds the views, starts the paged
 * list load through an MVC helper, and either binds the parent record it was given or fetches it
 * with a background task whose callback fills the header. The floating button opens topic posting
 * (or login), and the toolbar's circle area opens the join screen for the same category id.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.CandidateForumAdapter;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.imp.RecyclerOnScrollListeners;
import com.renmezo.youlan.mvp.model.datasource.GetCandidtateForumDataSouce;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleCateGroyPanerent;
import com.renmezo.youlan.mvp.model.enties.UserAddCircleLItem;
import com.renmezo.youlan.mvp.model.task.GetCateGroyTask;
import com.renmezo.youlan.mvp.recyclerview.MVCUltraHelper;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.ptr.PtrClassicFrameLayout;
import com.renmezo.youlan.ptr.PtrFrameLayout;
import com.renmezo.youlan.ptr.header.MaterialHeader;
import com.renmezo.youlan.rxmvp.ui.activity.LoginWithThirdActivity;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.DensityUtil;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.litesuits.orm.LiteOrm;
import com.melnykov.fab.FloatingActionButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

public class CandidateForumActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each key is used for both the launch intent extras and the saved-state bundle, so a restored
     * instance reads the same values that newIntance wrote.
     */
    private static String CATEGORY = "CATEGORY";
    private static String CIRCLENAME = "CIRCLENAME";
    private static String CATEGORYID = "CATEGORYID";
    private static String CATEGORYIDPARENT = "CATEGORYIDPARENT";
    private PtrClassicFrameLayout mPtrFrameLayout;
    private MVCHelper<List<CircleArticleListItem>> getCandidtateForumHelper;
    private FloatingActionButton fab_post_topic;
    private RecyclerView re_candidete_corum;
    private CandidateForumAdapter candidateForumAdapter;
    private List<CircleArticleListItem> circleArticleListItemList;
    private UserAddCircleLItem category;
    private LiteOrm mliteOrm;
    /**
     * Passed to the list data source as its tag.
     */
    private final static String Tag = "getCandidtateForum";
    private TextView tv_circle_topicnum;
    /**
     * Category id actually used for loading; onCreate resolves it from catgroyId and category,
     * with category's id taking precedence.
     */
    private String mCatgroyId;
    private Toolbar toolbar;
    private TextView tv_toolbar_title;
    private RelativeLayout rl_xg_circle;
    private View headView;
    private ImageView img_content;
    private String circleName;
    /**
     * Supplies the banner, article count and name for the header; either passed in at launch or
     * filled in by cateGroyStringCallback.
     */
    private CircleCateGroyPanerent circleCateGroyPanerent;
    private String catgroyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_candidate_forum);
        if (savedInstanceState != null) {
            category = (UserAddCircleLItem) savedInstanceState.getSerializable(CATEGORY);
            circleCateGroyPanerent = (CircleCateGroyPanerent) savedInstanceState.getSerializable(CATEGORYIDPARENT);
            catgroyId = savedInstanceState.getString(CATEGORYID);
        } else {
            category = (UserAddCircleLItem) getIntent().getSerializableExtra(CATEGORY);
            circleCateGroyPanerent = (CircleCateGroyPanerent) getIntent().getSerializableExtra(CATEGORYIDPARENT);
            catgroyId = getIntent().getStringExtra(CATEGORYID);
        }
        // initToolbar and initView must run before initData and the header binding below, because
        // those use the views and the header layout they create.
        getPhoneData();
        mliteOrm = liteOrm;
        initToolbar();
        initView();
        // An empty id string counts as missing, so the screen closes when neither source gives a
        // usable category.
        if (category == null && TextUtils.isEmpty(catgroyId)) {
            String herecontent = CandidateForumActivity.this.toString();
            // Cuts the simple class name out of the default toString, e.g.
            // "a.b.CandidateForumActivity@1f2e" gives "CandidateForumActivity".
            String name = herecontent.substring(herecontent.lastIndexOf(".") + 1, herecontent.indexOf("@"));
            Log.i("finishlog", "splash1: " + name);
            finish();
            return;
        }

        if (!TextUtils.isEmpty(catgroyId)) {
            mCatgroyId = catgroyId;
        }
        // Runs after the plain id, so when both are present a non-empty category.category.id
        // replaces catgroyId.
        if (category != null) {
            if (!TextUtils.isEmpty(category.category.id)) {
                mCatgroyId = category.category.id;
            }
        }
        initData(mCatgroyId);
        // Without a parent record (the id-only launch, or any restore, since onSaveInstanceState
        // does not store it) the header is fetched over the network; otherwise it is bound at once
        // from the intent data.
        if (circleCateGroyPanerent == null) {
            getCateGroy(mCatgroyId);
        } else {
            Glide.with(this).load(circleCateGroyPanerent.entity.getBanner()).centerCrop().
                    error(R.mipmap.icon_default_avatar).into(img_content);
            tv_circle_topicnum.setText(String.format(Res.getString(R.string.topicnumbers), circleCateGroyPanerent.entity.getArticleCount()));
            tv_toolbar_title.setText(String.format(Res.getString(R.string.exchangearea), circleCateGroyPanerent.entity.getName()));
        }
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The circle area and title are looked up inside the toolbar, and the circle area's taps
        // go to this activity's onClick.
        rl_xg_circle = (RelativeLayout) toolbar.findViewById(R.id.rl_xg_circle);
        tv_toolbar_title = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CandidateForumActivity.this.finish();
            }
        });

        rl_xg_circle.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("community_regionindex");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("community_regionindex");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        mPtrFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);
        // header
        final MaterialHeader header = new MaterialHeader(getApplicationContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(getApplicationContext(), 15), 0, DensityUtil.dip2px(getApplicationContext(), 10));
        header.setPtrFrameLayout(mPtrFrameLayout);
        mPtrFrameLayout.setLoadingMinTime(800);//设置刷新的最小时间800毫秒
        mPtrFrameLayout.setDurationToCloseHeader(800);//设置回滚动画的最小时间
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // The header layout is inflated without a parent and is only attached later, when initData
        // adds it to the adapter; the topic count and banner views live inside it.
        headView = LayoutInflater.from(this).inflate(R.layout.head_candidateforum, null);
        fab_post_topic = (FloatingActionButton) this.findViewById(R.id.fab_post_topic);
        tv_circle_topicnum = (TextView) headView.findViewById(R.id.tv_circle_topicnum);
        img_content = (ImageView) headView.findViewById(R.id.img_content);
        re_candidete_corum = (RecyclerView) findViewById(R.id.re_candidete_corum);
        fab_post_topic.setOnClickListener(this);
    }

    /**
     * The parameter shadows the field of the same name; the data source is built with the id
     * passed in.
     */
    private void initData(String mCatgroyId) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        re_candidete_corum.setLayoutManager(linearLayoutManager);
        circleArticleListItemList = new ArrayList<>();
        candidateForumAdapter = new CandidateForumAdapter(this, circleArticleListItemList, mliteOrm);
        // The header must be added before the adapter goes to the helper, so it appears as the
        // list's first row.
        candidateForumAdapter.addHeader(headView);
        // The helper drives pull-to-refresh on mPtrFrameLayout and feeds pages from the data
        // source into the adapter; refresh() starts the first load right away.
        getCandidtateForumHelper = new MVCUltraHelper<>(mPtrFrameLayout);
        //设置数据源
        getCandidtateForumHelper.setDataSource(new GetCandidtateForumDataSouce(this, Tag, mCatgroyId));
        //设置适配器
        getCandidtateForumHelper.setAdapter(candidateForumAdapter);
        getCandidtateForumHelper.refresh();
        // The scroll listener switches the post-topic button between hidden and shown through its
        // onShow and onHide callbacks.
        re_candidete_corum.setOnScrollListener(new RecyclerOnScrollListeners(linearLayoutManager) {
            @Override
            public void onShow() {
                fab_post_topic.hide();
            }

            @Override
            public void onHide() {
                fab_post_topic.show();
            }
        });

    }


    /**
     * Id-only launch; the activity later loads the parent record itself.
     */
    public static void newIntance(Context context, String catgroyId) {
        Intent intent = new Intent(context, CandidateForumActivity.class);
        intent.putExtra(CATEGORYID, catgroyId);
        context.startActivity(intent);
    }

    /**
     * When circleCateGroyPanerent is null the extra is left out, so onCreate sees null and falls
     * back to fetching it.
     */
    public static void newIntance(Context context, UserAddCircleLItem category, CircleCateGroyPanerent circleCateGroyPanerent) {
        Intent intent = new Intent(context, CandidateForumActivity.class);
        intent.putExtra(CATEGORY, category);
        if (circleCateGroyPanerent != null)
            intent.putExtra(CATEGORYIDPARENT, circleCateGroyPanerent);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.fab_post_topic:
                // Both buttons ignore a tap that isCommonUtils.isFastDoubleClick rejects, so a
                // double tap opens only one screen.
                if (!CommonUtils.isFastDoubleClick()) {
                    String token = AbSharedUtil.getString(this, "token");
                    // An empty stored token sends the user to the third-party login screen instead
                    // of the posting screen.
                    if (!CommonUtil.isEmpty(token)) {
                        Intent intent = new Intent(CandidateForumActivity.this, PostTopicActivity.class);
                        String topicType = "2";
                        intent.putExtra("TYPE", topicType);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(this, LoginWithThirdActivity.class));
                    }
                }
                break;

            case R.id.rl_xg_circle:
                if (!CommonUtils.isFastDoubleClick()) {
                    JoinCircleActivity.newIntance(CandidateForumActivity.this, mCatgroyId);
                }
                break;
        }
    }

    private void getCateGroy(String category) {
        TaskHelper taskHelper = new TaskHelper<>();
        taskHelper.setTask(new GetCateGroyTask(this, "getCategroy", category));
        taskHelper.setCallback(cateGroyStringCallback);
        taskHelper.execute();
    }

    /**
     * Runs when getCateGroy's task finishes; on success it binds the header the same way onCreate
     * does for a passed-in record and keeps the result in circleCateGroyPanerent.
     */
    private Callback<CircleCateGroyPanerent, String> cateGroyStringCallback = new Callback<CircleCateGroyPanerent, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleCateGroyPanerent circleCateGroy, String extraData) {
            switch (code) {
                case SUCESS:
                    try {
                        Glide.with(CandidateForumActivity.this).load(circleCateGroy.entity.getBanner()).centerCrop().
                                error(R.mipmap.icon_default_avatar).into(img_content);
                        circleCateGroyPanerent = circleCateGroy;
                        tv_circle_topicnum.setText(String.format(Res.getString(R.string.topicnumbers), circleCateGroy.entity.getArticleCount()));
                        tv_toolbar_title.setText(String.format(Res.getString(R.string.exchangearea), circleCateGroy.entity.getName()));
                    } catch (Exception e1) {
                    }
                    break;
                // EXCEPTION and FAIL both show the same network-failure toast; other codes do
                // nothing.
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(CandidateForumActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }


        }

        @Override
        public void onProgressUpdate(int progress, long current, long count, Object extraData) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK before this screen checks the result code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Only result code 100120 triggers a reload of the list from its first page.
            case 100120:
                getCandidtateForumHelper.refresh();
                break;


        }


    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores only the category and the raw id; the parent record is not saved, so a restored
        // instance fetches it again.
        outState.putSerializable(CATEGORY, category);
        outState.putString(CATEGORYID, catgroyId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
