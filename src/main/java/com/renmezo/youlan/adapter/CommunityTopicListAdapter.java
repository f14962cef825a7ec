/*
 * Binds a list of circle articles into RecyclerView rows that sit below one header row, so every
 * row's layout position is one more than its index in the list. Each row is drawn as a plain post
 * (articleType 1, text and optional image) or as an activity card (articleType 2, whose tap is
 * routed by the item's action code), plus author, time, counts and circle name, with click
 * handlers that open detail, user and circle screens. Likes are remembered in a local LiteOrm
 * table of UserDoprise rows, which decides the like icon at bind time. Tapping an unliked row
 * sends a praise request; on success the shared callback saves a record, increments the count and
 * redraws. The mPraiseItem field carries the tapped item from praise_circle to that callback.
 */
package com.renmezo.youlan.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleDetails;
import com.renmezo.youlan.mvp.model.enties.UserDoprise;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.task.BasicRequestTask;
import com.renmezo.youlan.mvp.model.task.CircleDetailsTask;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.PhotoPagerActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.TransitionTime;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over the caller's own list object: the constructor keeps the reference, so later changes
 * made through notifyDataChanged also show in the caller's list.
 */
public class CommunityTopicListAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    /**
     * May be null; getUserIsDoprise then reports every row as unliked, and the praise callback
     * skips saving a record.
     */
    private LiteOrm liteOrm;
    private Context mContent;
    private List<CircleArticleListItem> mArticleList;
    private LayoutInflater mInflater;
    /**
     * Topic shared by the circle-details callback when actionOn is "self".
     */
    private CircleArticleListItem circleArticleListItems;
    /**
     * Compared against "self" in the circle-details callback to choose between sharing the topic
     * and sharing the circle.
     */
    private String actionOn;

    public CommunityTopicListAdapter(Context context, List<CircleArticleListItem> list, LiteOrm liteOrm) {
        mContent = context;
        mArticleList = list;
        mInflater = LayoutInflater.from(context);
        this.liteOrm = liteOrm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_community_topic_item, parent, false);
        return new CommunityViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final CommunityViewHolder candidateForumViewHolder = (CommunityViewHolder) holder;
        // Converts layout position to list index by skipping the header; for example, layout
        // position 3 becomes index 2.
        mPage = candidateForumViewHolder.getLayoutPosition() - 1;//0~count 去掉head 索引需要减一
        final CircleArticleListItem circleArticleListItem = mArticleList.get(candidateForumViewHolder.getLayoutPosition() - 1);
        // Parsed once per bind and captured by the activity click handler; both action and
        // articleType must be integer strings, or parseInt throws NumberFormatException.
        final int action = Integer.parseInt(circleArticleListItem.getAction());
        switch (Integer.parseInt(circleArticleListItem.articleType)) {//帖子类型
            case 1://动态
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    candidateForumViewHolder.tv_content.setVisibility(View.VISIBLE);// 文案内容
                    // Text is capped at 120 characters: a 90-character text shows whole, while a
                    // 200-character text shows characters 0 to 119.
                    if (circleArticleListItem.content.length() < 120) {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content);
                    } else {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    candidateForumViewHolder.tv_content.setVisibility(View.GONE);
                }
                candidateForumViewHolder.lin_activity.setVisibility(View.GONE);//活动类
                // Whether the image shows depends on thumbImage, but the view loads largeImage,
                // and the photo viewer gets a one-element list holding that same URL.
                if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                    candidateForumViewHolder.img_content.setVisibility(View.VISIBLE);// 文案的图片展示
                    Glide.with(mContent).load(circleArticleListItem.largeImage).centerCrop().error(R.mipmap.icon_default_avatar).into(candidateForumViewHolder.img_content);//大图
                    candidateForumViewHolder.img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSActionInstrumentation.onClickEventEnter(view, this);
                            List<String> photos = new ArrayList<>();
                            photos.add(circleArticleListItem.largeImage);
                            Intent intent = new Intent(mContent, PhotoPagerActivity.class);
                            intent.putExtra("current_item", 1);
                            intent.putExtra("photos", (Serializable) photos);
                            intent.putExtra("show_delete", false);
                            mContent.startActivity(intent);
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                } else {
                    candidateForumViewHolder.img_content.setVisibility(View.GONE);
                }
                break;
            case 2://活动


                // An activity card hides the post image and shows the card, while a post does the
                // reverse, so a recycled holder always gets both views set for these two types.
                candidateForumViewHolder.lin_activity.setVisibility(View.VISIBLE);//活动类
                candidateForumViewHolder.img_content.setVisibility(View.GONE);//动态类
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    candidateForumViewHolder.tv_content.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.content.length() < 120) {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content);
                    } else {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    candidateForumViewHolder.tv_content.setVisibility(View.GONE);
                }
                Glide.with(mContent).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_load).into(candidateForumViewHolder.img_activity_avatar);

                candidateForumViewHolder.tv_activity_title.setText(circleArticleListItem.getTitle());
                candidateForumViewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Routing by action code: 1 opens a web page built from the template's
                        // default URL, 2 opens a circle home page, 3 opens a topic detail page, 21
                        // opens post-topic, and any other code does nothing. Each early return
                        // calls onClickEventExit first, so every enter call is matched by an exit
                        // call.
                        switch (action) {
                            case 1:
                                if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                // Passes the template URL through UserUtils.getWaparameter before
                                // opening it.
                                String url = UserUtils.getWaparameter(mContent, circleArticleListItem.getTemplate().defaultUrl, false);
                                CircledoingActivity.newIntance(mContent, url, circleArticleListItem.title, "");
                                break;
                            case 2://圈子主页
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                CircleHomeCircleListActivity.newInstance(mContent, circleArticleListItem.linkEntityId, "", "", "");
                                break;
                            case 3://话题详情页
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    NBSActionInstrumentation.onClickEventExit();
                                    return;
                                }
                                CircleFindTpoicDetailActivity.newIntance(mContent, circleArticleListItem.linkEntityId, "2", null, "");
                                break;
                            case 21:
                                // Unlike cases 2 and 3, an empty id here falls through to the
                                // shared exit call instead of returning early.
                                if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    PostTopicActivity.newIntance(mContent, circleArticleListItem.linkEntityId, "", "");
                                }
                                break;
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                break;
        }

        // createUser is dereferenced with no null check, so every item must carry a creator.
        if (TextUtils.isEmpty(circleArticleListItem.createUser.name)) {
            candidateForumViewHolder.tv_username.setText("");
        } else {
            candidateForumViewHolder.tv_username.setText(circleArticleListItem.createUser.name);
        }

        if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
            TransitionTime transitionTime = new TransitionTime(System.currentTimeMillis());
            // Sets a relative time computed from the current clock.
            candidateForumViewHolder.tv_time_befoe.setText(transitionTime.twoDateDistance(circleArticleListItem.publishTime));
        }
        // Counts that are empty or exactly "0" hide their view; any other string, such as "12", is
        // shown as it is.
        if (TextUtils.isEmpty(circleArticleListItem.praiseCount) || circleArticleListItem.praiseCount.equals("0")) {
            candidateForumViewHolder.tv_like_circle.setVisibility(View.GONE);
        } else {
            candidateForumViewHolder.tv_like_circle.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_like_circle.setText(circleArticleListItem.praiseCount);
        }
        if (TextUtils.isEmpty(circleArticleListItem.commentCount) || circleArticleListItem.commentCount.equals("0")) {
            candidateForumViewHolder.tv_comments_circle.setVisibility(View.GONE);
        } else {
            candidateForumViewHolder.tv_comments_circle.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_comments_circle.setText(circleArticleListItem.commentCount);
        }

        if (circleArticleListItem.circle != null && !TextUtils.isEmpty(circleArticleListItem.circle.name)) {
            candidateForumViewHolder.tv_from.setText(circleArticleListItem.circle.name);
        } else {
            candidateForumViewHolder.tv_from.setText("");
        }
        // Only a gender equal to the boy1 string resource gets the boy icon; any other value, and
        // an empty one, gets the other icon.
        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender)) {
            if (circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
                candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
            } else {
                candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
            }
        } else {
            candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }
        // Runs after the relative time above and replaces it, so this formatted date is the text
        // the row ends up showing.
        candidateForumViewHolder.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        Glide.with(mContent).load(circleArticleListItem.createUser.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(candidateForumViewHolder.user_avatar);
        if (circleArticleListItem.createUser.isReservation()) {
            candidateForumViewHolder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            candidateForumViewHolder.img_valiate.setVisibility(View.GONE);
        }

        // Read from the local table at bind time and captured as a final value; the handler below
        // keeps using it until the row is bound again, which the success path's
        // notifyDataSetChanged causes.
        final boolean isPrise = getUserIsDoprise(circleArticleListItem.id);
        if (isPrise) {
            candidateForumViewHolder.img_praise.setBackgroundResource(R.mipmap.icon_find_like);
        } else {
            candidateForumViewHolder.img_praise.setBackgroundResource(R.mipmap.icon_like);
        }

        candidateForumViewHolder.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Rapid repeat taps are ignored. An item already liked locally returns without any
                // request.
                if (!CommonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(mContent, "topic_detail_dianzan");
                    if (isPrise) {
                        Log.d("wwwwwwwwwww", isPrise + "   888");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        Log.d("wwwwwwwwwww", isPrise + "");
                        // Records the tapped item before the request, because praise_circle
                        // snapshots mPraiseItem at the moment it is called.
                        mPage = candidateForumViewHolder.getLayoutPosition() - 1;
                        mPraiseItem = circleArticleListItem;
                        praise_circle(circleArticleListItem.id);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        candidateForumViewHolder.lin_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The trailing "1" is the only difference from the whole-row tap below, which
                // passes "".
                CircleFindTpoicDetailActivity.newIntance(mContent, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "1");
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        candidateForumViewHolder.rl_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (!CommonUtils.isFastDoubleClick()) {
                    CircleFindTpoicDetailActivity.newIntance(mContent, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        candidateForumViewHolder.user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                UserInfo userInfo = new UserInfo();
                userInfo.setEntity(circleArticleListItem.createUser);
                UserHomeActivity.newIntance(mContent, userInfo, circleArticleListItem.createUser.id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        candidateForumViewHolder.lin_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The circle check also guards the id lookup on the next line.
                if (!CommonUtils.isFastDoubleClick() && circleArticleListItem.circle != null) {
                    // circle may be null, as when binding tv_from.
                    CircleHomeCircleListActivity.newInstance(mContent, circleArticleListItem.circle.id, "", "", "");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCountHF() {
        // Counts data rows only; binding shifts positions by one for the header row.
        return mArticleList.size();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        // A refresh replaces the contents, while any other call appends a page to the end. data
        // must not be null, since addAll is called on it.
        if (isRefresh) {
            mArticleList.clear();
        }
        mArticleList.addAll(data);//刷新界面
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return mArticleList;
    }


    @Override
    public boolean isEmpty() {
        // A null list is reported as not empty.
        if (mArticleList == null) {
            return false;
        }
        return mArticleList.isEmpty();
    }

    /**
     * 点赞
     *
     * @param articleId 点赞ID
     */
    private void praise_circle(String articleId) {
        // The reply goes to the shared callback, which applies it to the item tapped for this
        // request.
        TaskHelper task = new TaskHelper();
        // Builds the praise query from the device id, the stored token, the article id and the app
        // version code.
        Uri.Builder builder = Uri.parse("https://api.app.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContent));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContent, "token"));
        builder.appendQueryParameter("article_id", articleId);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContent));
        task.setTask(new BasicRequestTask(builder, 1));
        // Snapshot of the tapped item for this request. If a second tap reassigns mPraiseItem
        // before this reply arrives (tap A, then B), onPostExecute puts A back before delegating,
        // so A's result is applied to A.
        final CircleArticleListItem item = mPraiseItem;
        task.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                // Only forwards to the shared callback; the item-restoring step is needed solely
                // in onPostExecute.
                callback.onPreExecute();
            }

            @Override
            public void onProgressUpdate(int values, long count, long total, Object extData) {
                callback.onProgressUpdate(values, count, total, extData);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extData) {
                mPraiseItem = item;
                callback.onPostExecute(code, e, result, extData);
            }
        });
        task.execute();
    }

    private int mPage;
    /**
     * Item the shared praise callback updates; set on each tap and reset by each request's own
     * callback before it delegates.
     */
    private CircleArticleListItem mPraiseItem;
    private AlertDialog alertDialog;

    /**
     * Shared praise-result handler. FAIL and EXCEPTION leave the row unchanged, with no message to
     * the user.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {


        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String tag) {
            switch (code) {
                case FAIL:
                    break;
                case EXCEPTION:
                    break;
                case SUCESS:
                    Log.d("ssssss", result.msg);
                    // A reply whose message contains this phrase stops here, before any local
                    // record, count change or redraw.
                    if (result.msg.contains("重复点赞")) {
                        return;
                    }
                    // The reward amount is filled into the fullthree string resource as a short
                    // toast.
                    if (result.isReward()) {
                        Toast.makeText(mContent, String.format(Res.getString(R.string.fullthree), result.getReward_coin()), Toast.LENGTH_SHORT).show();
                    }
                    //存起点赞过的ID和是否点赞
                    if (liteOrm != null) {
                        // The record is keyed by the stored uid and the article id, the same two
                        // columns getUserIsDoprise filters on.
                        UserDoprise doprise = new UserDoprise();
                        doprise.setUserId(AbSharedUtil.getString(mContent, "uid"));
                        doprise.setTopicId(mPraiseItem.id);
                        liteOrm.save(doprise);
                    }
                    mPraiseItem.setIsPraise(true);
                    // Increments the string count: empty becomes "1", and "5" becomes "6". A
                    // non-numeric count makes parseInt throw.
                    mPraiseItem.setPraiseCount(((TextUtils.isEmpty(mPraiseItem.praiseCount) ? 0 : Integer.parseInt(mPraiseItem.praiseCount)) + 1) + "");
                    // Redraws every row, so this row is bound again and now reads the saved record
                    // and the new count.
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * 获取热门圈子详情
     *
     * @param circleId 圈子Id
     */
    private void getCircleDeatil(String circleId) {
        // Requests a circle's details with the tag "TagGetCircledetail"; the reply goes to
        // callBack below.
        TaskHelper taskHelper = new TaskHelper();
        Uri.Builder builders = Uri.parse("https://api.app.example/api/v1/circle/detail").buildUpon();
        builders.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builders.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContent));
        builders.appendQueryParameter("token", AbSharedUtil.getString(mContent, "token"));
        builders.appendQueryParameter("id", circleId);

        taskHelper.setTask(new CircleDetailsTask(builders, mContent, "TagGetCircledetail"));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }

    /**
     * On success, shares either the topic or the circle; on failure or exception, shows the
     * network-failure toast.
     */
    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails details, String s) {
            switch (code) {
                case SUCESS:
                    // True only for a non-empty circleType other than "1": for example, "2" gives
                    // true, while "1" or an empty type gives false.
                    boolean isToUrl = (!TextUtils.isEmpty(details.entity.circleType)) && !details.entity.circleType.equals("1");
                    // "self" shares the stored topic item, and the fetched details are then used
                    // only to compute isToUrl.
                    if (actionOn.equals("self")) {
                        ViewUtils.sharTopic(circleArticleListItems, "self", mContent);
                    } else {
                        if (isToUrl) {//跳链接地址
                            ViewUtils.shareCircle(details, true, mContent);
                        } else {//熱門圈子
                            ViewUtils.shareCircle(details, false, mContent);
                        }
                    }

                    break;
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(mContent, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }
    };

    /**
     * Reports whether the current uid has a saved like for this topic. The ordering and distinct
     * options do not change the result, since any returned row means true, and a null or empty
     * result means false.
     */
    private boolean getUserIsDoprise(String topicId) {
        if (liteOrm == null) {
            return false;
        }
        QueryBuilder builder = new QueryBuilder(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{topicId})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContent, "uid")});


        List<UserDoprise> chatMsgs = liteOrm.query(builder);
        if (chatMsgs != null && chatMsgs.size() > 0)
            return true;
        return false;
    }

    /**
     * Looks up every row view once per holder, so binding only updates the views it finds here.
     */
    public class CommunityViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_content, tv_username, tv_activity_content, tv_share_circle, tv_like_circle,
                tv_comments_circle, tv_time_befoe, tv_circle_name, tv_from, tv_activity_title;
        public LinearLayout lin_like, lin_comments, lin_from, lin_comments_list, lin_activity;
        public ImageView img_content, img_userhonour, user_gender, img_valiate, img_praise, img_activity_avatar;
        public SelectableRoundedImageView user_avatar;
        public RelativeLayout rl_circle_topci;


        public CommunityViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);
            tv_share_circle = (TextView) itemView.findViewById(R.id.tv_share_circle);
            tv_like_circle = (TextView) itemView.findViewById(R.id.tv_like_circle);
            tv_comments_circle = (TextView) itemView.findViewById(R.id.tv_comments_circle);
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe);
            // Its view id differs from the field name, so a layout change must keep
            // img_avatar_community_topic.
            user_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_avatar_community_topic);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            img_valiate = (ImageView) itemView.findViewById(R.id.img_valiate);
            user_gender = (ImageView) itemView.findViewById(R.id.user_gender);
            img_userhonour = (ImageView) itemView.findViewById(R.id.img_userhonour);
            lin_comments = (LinearLayout) itemView.findViewById(R.id.lin_comments);
            lin_like = (LinearLayout) itemView.findViewById(R.id.lin_like);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
            img_praise = (ImageView) itemView.findViewById(R.id.img_praise);
            rl_circle_topci = (RelativeLayout) itemView.findViewById(R.id.rl_circle_topci);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_activity_title = (TextView) itemView.findViewById(R.id.tv_activity_title);
            // Hidden once here and never shown again during binding; the circle name goes to
            // tv_from instead.
            tv_circle_name.setVisibility(View.GONE);
            lin_from = (LinearLayout) itemView.findViewById(R.id.lin_from);
            lin_comments_list = (LinearLayout) itemView.findViewById(R.id.lin_comments_list);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
        }
    }
}
