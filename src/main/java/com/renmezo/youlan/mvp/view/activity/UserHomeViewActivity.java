/*
 * Shows a user's home page, with a header of avatar, nickname, gender and region above a
 * pull-to-refresh list of that user's topics. onCreate restores the user id and UserInfo from
 * saved state or the Intent, builds the views, sets up the list helper and then starts a profile
 * fetch. A successful fetch stores the result in userInfo and posts message 0 to the handler,
 * which fills the header and then triggers the first list refresh. When the id matches the stored
 * "uid", EventBus events and returning activities reload the profile. The send-message button
 * checks login, records the chat partner through liteOrm and opens ChatActivity.
 */
package com.renmezo.youlan.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.adapter.UserHomeAdapter;
import com.renmezo.youlan.mvp.MVCHelper;
import com.renmezo.youlan.mvp.base.lce.BaseActivity;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.data.RefreshUserTopic;
import com.renmezo.youlan.mvp.imp.BasicLoadMoreView;
import com.renmezo.youlan.mvp.imp.BasicLoadView;
import com.renmezo.youlan.mvp.model.datasource.UserTopicListDataSource;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.task.GetUserInfoTask;
import com.renmezo.youlan.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.AppManager;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own click listener, but only lin_sendmessage is registered with it.
 */
public class UserHomeViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed as the second argument to UserTopicListDataSource.
     */
    private static final String tag = "MeTopicListActivity";
    /**
     * Key for the profile owner's id, used in newIntance extras and in saved instance state.
     */
    public static final String USERID = "USERID";
    private static final int TOP_HEIGHT = 700;
    /**
     * Key for the serialized UserInfo, used both in Intent extras and in saved state, so one
     * restore path in onCreate reads either source.
     */
    private static final String USERINFO = "USERINFO";

    /**
     * Created in initData, but first refreshed in initEvent only after a profile has loaded.
     */
    private MVCHelper<List<CircleArticleListItem>> helper;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView rec_user_topic;
    private Toolbar toolbar;
    private FrameLayout fram_parent;
    private float alpha;
    private View headView;
    /**
     * Shared with userHomeAdapter; the list helper fills it as pages load.
     */
    private List<CircleArticleListItem> mlist;
    private UserHomeAdapter userHomeAdapter;
    /**
     * Compared with the stored "uid" to decide whether this page shows the signed-in user's own
     * profile.
     */
    private String userId;
    private SelectableRoundedImageView img_user_avatar;
    private ImageView img_user_home_bg;
    private TextView tv_user_name;
    private ImageView img_user_gender;
    private TextView tv_user_address;
    private LinearLayout lin_mh, lin_sendmessage;
    private RelativeLayout mUserinfoEdtor;
    //空布局
    private View emptyView;
    private TextView tv_empty_user_address;
    private TextView tv_empty_user_name;
    private ImageView img_empty_user_gender;
    private SelectableRoundedImageView img_empty_user_avatar;
    /**
     * Replaced by the result of both fetch callbacks, so onClick and initEvent read whichever
     * fetch finished last.
     */
    private UserInfo userInfo;
    private ImageView img_userhonour;

    /**
     * Request code for the login screen; the result arrives in onActivityResult.
     */
    public static int mLoginValue = 0x1041;//跳转到登录界面
    /**
     * Compared in reFreshData; a RefreshUrl carrying this value posts handler message 12.
     */
    public static int mRefreshData = 102021;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        // A non-null bundle holds what onSaveInstanceState wrote, which takes priority over the
        // original Intent.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable(USERINFO);
            userId = savedInstanceState.getString(USERID);
        } else {
            userInfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
            userId = getIntent().getStringExtra(USERID);
        }
        // Needed for refeshTopic and reFreshData to receive events; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Must run before the visibility check below, because mUserinfoEdtor is only assigned
        // here.
        initView();
        // The isEmpty check keeps a null userId from reaching equals; the edit entry is shown only
        // on one's own profile.
        if (!TextUtils.isEmpty(userId) && userId.equals(AbSharedUtil.getString(UserHomeViewActivity.this, "uid"))) {
            mUserinfoEdtor.setVisibility(View.VISIBLE);
        } else {
            mUserinfoEdtor.setVisibility(View.GONE);
        }
        // initData must precede getUserInfo, because the fetch callback ends in initEvent, which
        // calls helper.refresh().
        initData();
        getUserInfo();
    }

    private void getUserInfo() {
        // This local helper shadows the list helper field.
        TaskHelper helper = new TaskHelper<>();
        // Fetches the viewed user's profile by userId; the result goes to userInfoStringCallback.
        helper.setTask(new GetUserInfoTask(this, "getUserInfo", userId));
        helper.setCallback(userInfoStringCallback);
        helper.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载View
     */
    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Both views are looked up inside the toolbar rather than in the whole layout.
        fram_parent = (FrameLayout) toolbar.findViewById(R.id.fram_parent);
        mUserinfoEdtor = (RelativeLayout) toolbar.findViewById(R.id.rl_userinfo_edtor);
        mUserinfoEdtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored, and nothing opens while userInfo is still null
                // before the first load.
                if(!CommonUtil.isFastDoubleClick()){
                    if(userInfo!=null){
                        //跳转到个人设置界面
                        PersonInfoActivity.newIntance(UserHomeViewActivity.this, userInfo);
                    }
                }
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated without a parent; it becomes the adapter's header in initData.
        headView = LayoutInflater.from(this).inflate(R.layout.head_user_home, null);
        img_user_avatar = (SelectableRoundedImageView) headView.findViewById(R.id.img_user_avatar);
        // Looked up in the activity layout, not in the header.
        lin_sendmessage = (LinearLayout) findViewById(R.id.lin_sendmessage);
        img_user_home_bg = (ImageView) headView.findViewById(R.id.img_user_home_bg);
        img_userhonour = (ImageView) headView.findViewById(R.id.img_userhonour);
        lin_sendmessage.setOnClickListener(this);
        tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
        img_user_gender = (ImageView) headView.findViewById(R.id.img_user_gender);
        tv_user_address = (TextView) headView.findViewById(R.id.tv_user_address);
        lin_mh = (LinearLayout) headView.findViewById(R.id.lin_mh);
        rec_user_topic = (RecyclerView) findViewById(R.id.rec_user_topic);
        // Same layout as headView, inflated again to get an independent set of widgets.
        emptyView = LayoutInflater.from(this).inflate(R.layout.head_user_home, null);
        img_empty_user_avatar = (SelectableRoundedImageView) emptyView.findViewById(R.id.img_user_avatar);
        img_empty_user_gender = (ImageView) emptyView.findViewById(R.id.img_user_gender);
        tv_empty_user_address = (TextView) emptyView.findViewById(R.id.tv_user_address);
        tv_empty_user_name = (TextView) emptyView.findViewById(R.id.tv_user_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so the page's visible time is tracked.
        MobclickAgent.onPageStart("ucenter_usertopic");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ucenter_usertopic");
        MobclickAgent.onPause(this);

    }

    private void initData() {
        getPhoneData();
        // finish() only requests closing; the rest of this method still runs in this call.
        if (liteOrm == null) {
            finish();
        }
        mlist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_user_topic.setLayoutManager(linearLayoutManager);
        //朋友圈的Adapter
        userHomeAdapter = new UserHomeAdapter(this, mlist);
        // The header takes the adapter's first position, ahead of the topic items.
        userHomeAdapter.addHeader(headView);
        // The load-state view is bound to headView, and load-more uses the basic footer view.
        helper = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout, new BasicLoadView(headView), new BasicLoadMoreView());
        //设置adapter
        helper.setAdapter(userHomeAdapter);
        // The data source is keyed by userId; no refresh happens here, so the list stays empty
        // until initEvent.
        helper.setDataSource(new UserTopicListDataSource(this, tag, userId));
    }

    private void initEvent() {
        // Without a loaded profile there is nothing to compare, so the list is not refreshed
        // either.
        if (userInfo == null || userInfo.entity == null) {
            return;
        }
        // The send-message button is hidden when the profile's entity id equals the stored "uid".
        if (userInfo.entity.getId().equals(AbSharedUtil.getString(this, "uid"))) {
            lin_sendmessage.setVisibility(View.GONE);
        } else {
            lin_sendmessage.setVisibility(View.VISIBLE);
        }
        // First list load, reached only through handler message 0.
        helper.refresh();
    }

    /**
     * info may be null; onCreate then relies on its own fetch by userId to fill the page.
     */
    public static void newIntance(Context context, UserInfo info, String userId) {
        Intent intent = new Intent(context, UserHomeViewActivity.class);
        intent.putExtra(USERID, userId);
        intent.putExtra(USERINFO, info);
        context.startActivity(intent);
    }

    /**
     * Every field is written twice, to the header widgets and to their empty-view copies.
     */
    private void setUserInfo(UserInfo info) {
        if (info == null || info.entity == null) {
            return;
        }
        tv_user_name.setText(info.entity.getNickName());
        tv_empty_user_name.setText(info.entity.getNickName());
        // Gender is compared with the localized strings boy1 and girl1; any other value, including
        // empty, falls back to the boy icon.
        if (!TextUtils.isEmpty(info.entity.gender) && info.entity.getGender().equals(Res.getString(R.string.boy1))) {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else if (!TextUtils.isEmpty(info.entity.gender) && info.entity.getGender().equals(Res.getString(R.string.girl1))) {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        } else {
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        }
        // Only the visible state is set; a false value leaves the view as the layout defines it.
        if (info.entity.isReservation()){
            img_userhonour.setVisibility(View.VISIBLE);
        }
        // Glide throws IllegalArgumentException when a load starts for a destroyed activity; that
        // case is swallowed so a late callback does not crash.
        try {
            Glide.with(this).load(info.entity.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(img_user_avatar);
            Glide.with(UserHomeViewActivity.this).load(info.entity.getIcon()).centerCrop().error(R.mipmap.icon_default_avatar).into(img_empty_user_avatar);
        } catch (IllegalArgumentException ex) {
        }
        try {
            // provinceId is one-based: "3" selects index 2 of getProvince(), and the city name
            // comes from getCity with cityId.
            if (info.entity.location != null && !TextUtils.isEmpty(info.entity.location.provinceId) && !TextUtils.isEmpty(info.entity.location.cityId)) {
                tv_user_address.setText(UserUtils.getProvince().get(Integer.parseInt(info.entity.location.provinceId) - 1) + " " + UserUtils.getCity(UserUtils.getProvincea(), info.entity.location.cityId));
                tv_empty_user_address.setText(UserUtils.getProvince().get(Integer.parseInt(info.entity.location.provinceId)-1)+" "+UserUtils.getCity(UserUtils.getProvincea(),info.entity.location.cityId));
            } else if (info.entity.location != null && !TextUtils.isEmpty(info.entity.location.provinceId) && TextUtils.isEmpty(info.entity.location.cityId)) {
                tv_user_address.setText((CharSequence) UserUtils.getProvince().get(Integer.parseInt(info.entity.location.provinceId) - 1));
                tv_empty_user_address.setText((CharSequence) UserUtils.getProvince().get(Integer.parseInt(info.entity.location.provinceId)-1));
            } else {
                tv_user_address.setText(Res.getString(R.string.not_setting));
                tv_empty_user_address.setText(Res.getString(R.string.not_setting));
            }
        } catch (Exception e) {
            tv_user_address.setText(UserUtils.getProvince().get(0)+" "+UserUtils.getCity(UserUtils.getProvincea(), "0"));
            tv_empty_user_address.setText(UserUtils.getProvince().get(0) + " " + UserUtils.getCity(UserUtils.getProvincea(), "0"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_sendmessage:
                // Guards against opening two chat screens from a double tap.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // An empty stored token means not signed in; login opens with mLoginValue instead
                // of the chat.
                if (TextUtils.isEmpty(AbSharedUtil.getString(UserHomeViewActivity.this, "token"))) {
                    LoginWithThirdActivity.newIntent(UserHomeViewActivity.this,mLoginValue);
                    return;
                }
                MobclickAgent.onEvent(this, "message_userinfo_duihua");
                // The chat name is taken from easemobName first, then from
                // easemob.easemobUserName; with neither, the tap does nothing.
                String chatUserName = null;
                if (!TextUtils.isEmpty(userInfo.entity.easemobName)) {
                    chatUserName = userInfo.entity.easemobName;
                } else if (userInfo.entity.easemob != null && !TextUtils.isEmpty(userInfo.entity.easemob.easemobUserName)) {
                    chatUserName = userInfo.entity.easemob.easemobUserName;
                } else {
                    return;
                }
                try {
                    // Records the partner locally and closes any open ChatActivity so the new one
                    // starts fresh; failures are only logged and the chat still opens.
                    saveUserInfo(chatUserName, userInfo.entity.icon, userInfo.entity.id, userInfo.entity.getNickName());
                    AppManager.getAppManager().finishActivity(ChatActivity.class);
                } catch (Exception e) {
                    Log.d("错误：", e.toString());
                }
                // "userId" carries the chat name, while "userid" and "fromUserid" carry the
                // app-level user id.
                Intent inttent = new Intent(this, ChatActivity.class);
                inttent.putExtra("toUserName", userInfo.entity.getNickName());
                inttent.putExtra("userId", chatUserName);
                inttent.putExtra("userid",userInfo.entity.id);
                inttent.putExtra("fromUserid", userInfo.entity.id);
                // The signed-in user's nickname and avatar come from shared preferences; userLogo
                // is left out when no path is stored.
                inttent.putExtra("nickName", AbSharedUtil.getString(UserHomeViewActivity.this, "USERNAME"));
                if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERIMGPATH"))) {
                    inttent.putExtra("userLogo", AbSharedUtil.getString(UserHomeViewActivity.this, "USERIMGPATH"));
                }
                inttent.putExtra("toUserLogo", userInfo.entity.icon);
                startActivity(inttent);

                break;
        }
    }

    /**
     * Selects distinct rows whose chat name equals easUserName; a row is saved only when none
     * exist, so repeated taps do not add duplicates.
     */
    private void saveUserInfo(String easUserName, String path, String userId, String nickname) {
        QueryBuilder query = new QueryBuilder<>(com.renmezo.youlan.util.applib.model.UserInfo.class).columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"})
                .appendOrderAscBy("_userideamosb")
                .appendOrderAscBy("_userid")
                .appendOrderAscBy("_userlogo")
                .appendOrderAscBy("_usernickname")
                .appendOrderDescBy("_id")
                .distinct(true)/*数据是否去重*/
                .where(WhereBuilder.create(com.renmezo.youlan.util.applib.model.UserInfo.class).equals("_userideamosb", easUserName));
        // Only the size of this result matters here.
        if (liteOrm.query(query).size() == 0) {
            saveUserData(userId, path, easUserName, nickname);
        }
        //查询发送消息中的列表信息
        liteOrm.query(query);
        // The second query's result is not used.
        Log.d("asd", "asdasd");

    }

    /**
     * 往liteorm中添加本地数据库数据
     *
     * @param myid 聊天对象的用户Id
     * @param myLogoPath 聊天对象的头像路径
     * @param myEasUserName 聊天对象的环信用户名
     * @param myNick 聊天对象的昵称
     */
    private void saveUserData(String myid, String myLogoPath, String myEasUserName, String myNick) {
        // Fully qualified to tell this database model apart from the imported UserInfo entity.
        com.renmezo.youlan.util.applib.model.UserInfo userinfo = new com.renmezo.youlan.util.applib.model.UserInfo();
        userinfo.setUserEamosb(myEasUserName);
        userinfo.setUserId(myid);
        // Spaces are removed, so "A B" is stored as "AB"; a null nickname throws here, which
        // onClick catches and logs.
        userinfo.setUserNickName(myNick.replace(" ", ""));
        userinfo.setUserLogo(myLogoPath);
        liteOrm.save(userinfo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存用户信息
        outState.putSerializable(USERINFO, userInfo);
        outState.putString(USERID, userId);
    }

    /**
     * Handles the fetch started by getUserInfo, from onCreate and refeshTopic.
     */
    com.renmezo.youlan.mvp.task.Callback<UserInfo, String> userInfoStringCallback = new com.renmezo.youlan.mvp.task.Callback<UserInfo, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo result, String extraData) {
            switch (code) {
                case SUCESS:
                    userInfo = result;
                    // A null result, or a status equal to R.string.stauts, counts as a missing
                    // user: a toast is shown and the page closes.
                    if (userInfo == null || userInfo.status.equals(Res.getString(R.string.stauts))) {
                        Toast.makeText(UserHomeViewActivity.this, Res.getString(R.string.notperson), Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // The header update and list refresh are handed to the handler as message 0.
                    handler.sendEmptyMessage(0);
                    break;
                // On failure only a toast is shown; initEvent is not reached, so the list is not
                // loaded.
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(UserHomeViewActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;


            }
        }

        @Override
        public void onProgressUpdate(int precent, long current, long max, Object extraData) {

        }
    };

    /**
     * 处理用户信息刷新消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setUserInfo(userInfo);
                    initEvent();
                    break;
                // On one's own profile the signed-in user is reloaded; the visibility check below
                // then uses the current userInfo, because that reload finishes later.
                case 12:
                    if (!TextUtils.isEmpty(userId) && userId.equals(AbSharedUtil.getString(UserHomeViewActivity.this, "uid"))) {
                        getuserInfo();
                    }
                    if (userInfo == null || userInfo.entity == null) {
                        return;
                    }
                    if (userInfo.entity.getId().equals(AbSharedUtil.getString(UserHomeViewActivity.this, "uid"))) {
                        lin_sendmessage.setVisibility(View.GONE);
                    } else {
                        lin_sendmessage.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after any returning activity, including the login screen, but reloads only on one's
        // own profile.
        if (!TextUtils.isEmpty(userId) && userId.equals(AbSharedUtil.getString(UserHomeViewActivity.this, "uid"))) {
            getuserInfo();
        }


    }

    /**
     * On one's own profile, refetches through getUserInfo, which leads through message 0 to a list
     * refresh.
     */
    @Subscribe
    public void refeshTopic(RefreshUserTopic refreshUserTopic) {
        //刷新帖子
        if (!TextUtils.isEmpty(userId) && userId.equals(AbSharedUtil.getString(UserHomeViewActivity.this, "uid"))) {
            getUserInfo();
        }
    }

    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl) {
        // Other RefreshUrl values are ignored.
        if (refreshUrl.getmValue() == mRefreshData) {
            handler.sendEmptyMessage(12);
        }
    }

    /**
     * Handles getuserInfo. Unlike userInfoStringCallback, it updates only the header and never
     * refreshes the list.
     */
    com.renmezo.youlan.mvp.task.Callback<UserInfo, String> getUserInfoCallback = new com.renmezo.youlan.mvp.task.Callback<UserInfo, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo result, String extraData) {
            switch (code) {
                case SUCESS:
                    // Assigned before the status check, so even a failed-status result becomes the
                    // current userInfo.
                    userInfo = result;
                    if (userInfo == null) {
                        return;
                    }
                    if (userInfo.getStatus().equals(Res.getString(R.string.statusfaliure))) {
                        Toast.makeText(UserHomeViewActivity.this, Res.getString(R.string.getuserinf_failue), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Called directly rather than through the handler; any exception is only
                    // logged.
                    try {
                        setUserInfo(result);
                    }catch (Exception ex){
                        Log.d("userinfo==", ex.toString());
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int precent, long current, long max, Object extraData) {
        }
    };

    /**
     * Fetches by the stored "uid", not userId; every shown caller first checks that the two are
     * equal.
     */
    public void getuserInfo() {
        TaskHelper helper = new TaskHelper<>();
        helper.setTask(new GetUserInfoTask(this, "getUserInfos", AbSharedUtil.getString(this, "uid")));
        helper.setCallback(getUserInfoCallback);
        helper.execute();
    }

}
