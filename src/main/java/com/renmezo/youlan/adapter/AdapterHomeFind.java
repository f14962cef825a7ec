/*
 * Shows a feed of circle articles as cards in a RecyclerView and turns taps on them into screen
 * launches, shares and praise requests. Data enters through notifyDataChanged into mArticleList,
 * and onBindViewHolderHF reads each row from it. It fills in text and images and attaches fresh
 * click listeners that capture that row's article. Praising checks a local LiteOrm record, sends a
 * request, and lets callback raise the count, save a record and refresh the list. Sharing a
 * circle-linked article first fetches circle details, and callBack then shares using the article
 * and target that the tap stored in fields.
 */
package com.renmezo.youlan.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.ArticlePostComments;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.CircleDetails;
import com.renmezo.youlan.mvp.model.enties.GlideImageCahe;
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
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.NetWorkHelper;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.TransitionTime;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.NoScrollListview;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions passed to onBindViewHolderHF are used directly as indexes into mArticleList, and
 * getItemCountHF reports its size, so the list and the rows stay one to one.
 */
public class AdapterHomeFind extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {

    private LayoutInflater mInflater;

    private Context mContext;
    /**
     * Share target of the last circle-linked share tap. callBack reads it when the circle details
     * arrive, and it must be non-null by then because equals is called on it.
     */
    private String actionOn;
    private static final int ONETOPIC = 1;
    private static final int TWOTOPIC = 2;
    private static final int THREETOPIC = 3;
    private AlertDialog alertDialog;
    /**
     * Backing rows for the feed. getData hands out this same list, so changes made through it show
     * up here and need a notify call to be drawn.
     */
    private List<CircleArticleListItem> mArticleList = new ArrayList<>();
    /**
     * Local database used for two lookups: cached image URLs when saving mobile data, and which
     * articles the current user has already praised.
     */
    private LiteOrm liteOrm;
    /**
     * Article of the last circle-linked share tap, kept for callBack, which shares it as a topic
     * when the stored target is self.
     */
    private CircleArticleListItem circleArticleListItems;
    /**
     * Position in mArticleList of the row whose praise was last tapped; praise_circle takes that
     * row's article for its request.
     */
    private int mPage;
    /**
     * The article of the praise response being handled; the praise callback updates and records
     * it, wherever the list has moved it since the tap.
     */
    private CircleArticleListItem praiseItem;

    /**
     * liteOrm is queried while rows are bound and praised, so it cannot be null. The context
     * serves inflation, screen launches, toasts, preferences and analytics.
     */
    public AdapterHomeFind(Context mContext, LiteOrm liteOrm) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.liteOrm = liteOrm;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {

        // Every viewType gets this one card layout. With a null parent, the layout_ attributes on
        // the layout's root are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_circletopic_promotion, null);

        return new HomeFindViewHolder(view);
    }


    @Override
    @TargetApi(16)
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolderHF only ever creates HomeFindViewHolder.
        final HomeFindViewHolder homeFindViewHolder = (HomeFindViewHolder) holder;
        final CircleArticleListItem circleArticleListItem;
        circleArticleListItem = mArticleList.get(position);
        // action and articleType must be decimal integer strings, or NumberFormatException is
        // thrown and the row fails to bind. They are captured as finals so the click listeners
        // below act on this row's values.
        final int action = Integer.parseInt(circleArticleListItem.getAction());
        final int type = Integer.parseInt(circleArticleListItem.articleType);
        // Only type 2 shows the button, and types 1 and any other value hide it. Because holders
        // are recycled, hiding it here keeps a button bound for an earlier type-2 row from showing
        // on this one.
        if (type != ONETOPIC) {
            if (type == TWOTOPIC) {
                homeFindViewHolder.btn_go_web.setVisibility(View.VISIBLE);
                homeFindViewHolder.btn_go_web.setText(circleArticleListItem.template.btnName1);
                homeFindViewHolder.btn_go_web.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 防止快速连续点击
                        if (CommonUtil.isFastDoubleClick()) {
                            return;
                        } else {

                            // action picks the destination: 1 opens the template's default URL in
                            // a web screen after UserUtils adds its parameters, 2 opens the linked
                            // circle, 3 opens the linked topic detail, 21 opens the post screen,
                            // and 4 or any other value does nothing. Cases 1 to 3 stop quietly
                            // when the URL or linked id is empty.
                            switch (action) {
                                case 1:
                                    if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                        return;
                                    }
                                    // 跳转Web 直招
                                    @SuppressLint("HardwareIds") String waparameter = UserUtils.getWaparameter(mContext, circleArticleListItem.getTemplate().defaultUrl, false);
                                    Log.e("直招网址", "YLJOB = : " + waparameter);
                                    CircledoingActivity.newIntance(mContext, waparameter, circleArticleListItem.title, "");
                                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    break;
                                case 2:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                        return;
                                    }
                                    CircleHomeCircleListActivity.newInstance(mContext, circleArticleListItem.linkEntityId, "", "", "");
                                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                        return;
                                    }
                                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "2", null, "");
                                    break;
                                case 4:
                                    break;
                                case 21:
                                    // Only the analytics call is inside this if, so the event is
                                    // logged just for a non-empty linkEntityId, while the post
                                    // screen opens either way.
                                    if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    PostTopicActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "", "");
                                    break;
                            }
                        }
                    }
                });
            } else {
                homeFindViewHolder.btn_go_web.setVisibility(View.GONE);
            }
        } else {
            homeFindViewHolder.btn_go_web.setVisibility(View.GONE);
        }
        // createUser must be non-null, since this and many later lines read it without a check.
        homeFindViewHolder.tv_find_topic_title.setText(circleArticleListItem.createUser.name);
        homeFindViewHolder.tv_circle_menbers.setText(circleArticleListItem.getContent());

        // The avatar falls back to the default icon when loading fails. ALL keeps both the source
        // and the resized copy in Glide's disk cache.
        Glide.with(mContext)
                .load(circleArticleListItem.createUser.icon)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.icon_default_avatar)
                .into(homeFindViewHolder.img_avatar);

        // The badge shows only when isReservation returns true, and is hidden otherwise so a
        // recycled holder does not keep it.
        if (circleArticleListItem.createUser.isReservation()) {
            homeFindViewHolder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            homeFindViewHolder.img_valiate.setVisibility(View.GONE);
        }

        /**
         * 默认显示图片
         */
        if (NetWorkHelper.isWifiDataEnable(mContext)) {
            Glide.with(mContext)
                    .load(circleArticleListItem.thumbImage)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_load_s)
                    .into(homeFindViewHolder.img_circle_content);
        } else {
            /**
             *  节省数据流量的方式，如果之前下载过，显示图片
             */
            boolean getChange = AbSharedUtil.getBoolean(mContext, "NETWORKSWICTH", false);
            if (getChange == false) {
                Glide.with(mContext)
                        .load(circleArticleListItem.thumbImage)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.icon_default_load_s)
                        .into(homeFindViewHolder.img_circle_content);

            } else {
                // The cast below needs the query to return an ArrayList. The whole table is read
                // and scanned each time a row is bound in this mode.
                List<GlideImageCahe> picListUris = liteOrm.query(GlideImageCahe.class);
                // A null or empty table means nothing was cached, so the default image is used.
                if (picListUris != null && !picListUris.isEmpty()) {
                    boolean isExist = isContant((ArrayList<GlideImageCahe>) picListUris, circleArticleListItem.thumbImage);
                    if (isExist == true) {
                        Glide.with(mContext)
                                .load(circleArticleListItem.thumbImage)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.mipmap.icon_default_load_s)
                                .into(homeFindViewHolder.img_circle_content);
                    } else {
                        Glide.with(mContext)
                                .load(R.mipmap.icon_default_avatar)
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(homeFindViewHolder.img_circle_content);
                    }
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.icon_default_avatar)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(homeFindViewHolder.img_circle_content);
                }
            }
        }


        // Only an exact match with the boy1 string gets the boy icon. Any other value, and an
        // empty or null gender, gets the girl icon.
        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender)) {
            if (circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
                homeFindViewHolder.img_user_gender.setImageResource(R.mipmap.icon_boy);
            } else {
                homeFindViewHolder.img_user_gender.setImageResource(R.mipmap.icon_gril);
            }
        } else {
            homeFindViewHolder.img_user_gender.setImageResource(R.mipmap.icon_gril);
        }

        // praiseCount must be non-null. A count of "0" shows the plain praise label. Any other
        // string, e.g. "12", is formatted into circle_prise_number; an empty string is not "0", so
        // it also takes the formatted branch.
        if (!circleArticleListItem.getPraiseCount().equals("0")) {
            homeFindViewHolder.tv_circle_prise.setText(String.format(Res.getString(R.string.circle_prise_number), circleArticleListItem.getPraiseCount()));
        } else {
            homeFindViewHolder.tv_circle_prise.setText(Res.getString(R.string.doprise));
        }

        // For "0" the comment label is formatted with an empty string, so it shows with no number.
        if (!circleArticleListItem.getCommentCount().equals("0")) {
            homeFindViewHolder.tv_circle_comments.setText(String.format(Res.getString(R.string.circle_comment_number), circleArticleListItem.commentCount));
        } else {
            homeFindViewHolder.tv_circle_comments.setText(String.format(Res.getString(R.string.circle_comment_number), ""));
        }
        // The comment list is built in one of four ways. When both exist, it holds the article
        // content as a first entry carrying the author's id and avatar, followed by the comments.
        // With empty content it holds only the comments, and with no comments only the content
        // entry. When neither exists, it holds a single frisrt_comment prompt with the author's
        // avatar and no user id.
        if (circleArticleListItem.comments != null && !circleArticleListItem.comments.isEmpty()) {
            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                List<ArticlePostComments> listArrayList = new ArrayList<ArticlePostComments>();
                ArticlePostComments articlePostComments = new ArticlePostComments();
                articlePostComments.setContent(circleArticleListItem.getContent());
                articlePostComments.setUserId(circleArticleListItem.createUser.id);
                articlePostComments.setUserAvatar(circleArticleListItem.createUser.icon);
                listArrayList.clear();
                listArrayList.add(articlePostComments);
                listArrayList.addAll(circleArticleListItem.comments);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, listArrayList));
            } else {
                homeFindViewHolder.list_comments.setVisibility(View.VISIBLE);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, circleArticleListItem.comments));
            }
        } else {
            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                List<ArticlePostComments> listArrayList = new ArrayList<ArticlePostComments>();
                ArticlePostComments articlePostComments = new ArticlePostComments();
                articlePostComments.setContent(circleArticleListItem.getContent());
                articlePostComments.setUserId(circleArticleListItem.createUser.id);
                articlePostComments.setUserAvatar(circleArticleListItem.createUser.icon);
                listArrayList.clear();
                listArrayList.add(articlePostComments);
                homeFindViewHolder.list_comments.setVisibility(View.VISIBLE);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, listArrayList));

            } else {
                List<ArticlePostComments> listArrayList = new ArrayList<ArticlePostComments>();
                ArticlePostComments articlePostComments = new ArticlePostComments();
                articlePostComments.setContent(Res.getString(R.string.frisrt_comment));
                articlePostComments.setUserAvatar(circleArticleListItem.createUser.icon);
                listArrayList.add(articlePostComments);
                homeFindViewHolder.list_comments.setVisibility(View.VISIBLE);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, listArrayList));
            }
        }

        // The circle label appears only when the article has a circle with a non-empty name. While
        // it is GONE it cannot be tapped, so the click listener set below only runs for rows whose
        // circle is non-null.
        if (circleArticleListItem.circle != null && !TextUtils.isEmpty(circleArticleListItem.circle.name)) {
            homeFindViewHolder.tv_user_address.setVisibility(View.VISIBLE);
            homeFindViewHolder.tv_user_address.setText(circleArticleListItem.circle.name);
        } else {
            homeFindViewHolder.tv_user_address.setVisibility(View.GONE);
        }
        // TransitionTime is given the current time in milliseconds and turns publishTime into a
        // label relative to it.
        if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
            homeFindViewHolder.tv_time_befoe.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(circleArticleListItem.publishTime));
        }
        // Builds the from label, a space, and then the circle name, or the label and the space
        // alone when there is no circle or name.
        homeFindViewHolder.tv_circle_number.setText(Res.getString(R.string.from) + " " + (circleArticleListItem.circle != null && circleArticleListItem.circle.name != null ? circleArticleListItem.circle.name : ""));
        homeFindViewHolder.tv_user_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    CircleHomeCircleListActivity.newIntance(mContext, circleArticleListItem.circle.id);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }
            }
        });

        // Tapping the avatar or the author name opens the same user home screen, passing the
        // author wrapped in a UserInfo along with the author's id.
        homeFindViewHolder.img_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    UserInfo info = new UserInfo();
                    info.setEntity(circleArticleListItem.createUser);
                    UserHomeActivity.newIntance(mContext, info, circleArticleListItem.createUser.id);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }

            }
        });
        homeFindViewHolder.tv_find_topic_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    UserInfo info = new UserInfo();
                    info.setEntity(circleArticleListItem.createUser);
                    UserHomeActivity.newIntance(mContext, info, circleArticleListItem.createUser.id);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }

            }
        });


        // Type 1 articles always share with the self target. Other types go by action: 1 shares
        // with the article's own target, 2 needs circle details first, and 3, 4 or any other value
        // does nothing.
        homeFindViewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    if (type == ONETOPIC) {
                        ViewUtils.sharTopic(circleArticleListItem, "self", mContext);
                    } else {
                        switch (action) {
                            case 1:
                                ViewUtils.sharTopic(circleArticleListItem, circleArticleListItem.getShareTarget(), mContext);
                                break;
                            case 2:
                                // These two fields carry the tap over to callBack. A second such
                                // tap before the first response arrives overwrites them, so that
                                // response is shared with the later tap's article and target. They
                                // are set before the empty-id check, so a tap with an empty id
                                // still changes them.
                                circleArticleListItems = circleArticleListItem;
                                actionOn = circleArticleListItem.getShareTarget();
                                if (TextUtils.isEmpty(circleArticleListItem.getLinkEntityId())) {
                                    return;
                                }
                                getCircleDeatil(circleArticleListItem.getLinkEntityId());
                                break;
                            case 3:
                                break;
                            case 4:
                                break;
                        }
                    }
                }
            }
        });
        homeFindViewHolder.list_comments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 快速连续点击时只跳过统计，仍然打开详情
                if (!CommonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }
                // The last argument marks the comment list as the source ("1"), while a tap on the
                // card itself passes "0".
                CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "1");
            }
        });

        homeFindViewHolder.tv_circle_prise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速连续点击
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                } else {
                    // Praise needs a non-empty stored token. Without one, or when a local
                    // UserDoprise row shows this user already praised the article, the tap does
                    // nothing.
                    if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                        if (getUserIsDoprise(circleArticleListItem.id) == true) {
                            return;
                        } else {
                            // indexOf finds the first element equal to this row's article, and
                            // praise_circle reads that same position back. The article must
                            // therefore still be in mArticleList at this moment; otherwise indexOf
                            // gives -1 and the get in praise_circle throws.
                            mPage = mArticleList.indexOf(circleArticleListItem);
                            praise_circle(circleArticleListItem.id);
                        }
                    }
                }
            }
        });

        // A tap elsewhere on the card opens the article detail with source "0". This listener logs
        // analytics without the fast-click guard the other taps use.
        homeFindViewHolder.card_home_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "0");
            }
        });
    }

    /**
     * Changes no data: the newDatas.size() rows must already be in mArticleList at position, which
     * getData exposes, before this is called. After the range notice, notifyDataSetChanged rebinds
     * every row as well.
     */
    public void addItem(List<String> newDatas, int position) {

        notifyItemRangeInserted(position, newDatas.size());
        notifyDataSetChanged();
    }

    /**
     * Also only notifies: the newDatas.size() rows starting at position must already be gone from
     * mArticleList.
     */
    public void delteItem(List<CircleArticleListItem> newDatas, int position) {
        notifyItemRangeRemoved(position, newDatas.size());
    }

    /**
     * A linear scan for an exact, case-sensitive URL match that stops at the first hit, and an
     * empty list gives false. Each record's image URL must be non-null, since equals is called on
     * it, and a null thumbImagUrl never matches.
     */
    public boolean isContant(ArrayList<GlideImageCahe> glideImageCahes, String thumbImagUrl) {
        boolean IsExist = false;
        for (int i = 0; i < glideImageCahes.size(); i++) {
            if (glideImageCahes.get(i).getImageurl().equals(thumbImagUrl)) {
                IsExist = true;
                break;
            } else {
                IsExist = false;
            }
        }
        return IsExist;
    }

    /**
     * 获取圈子详情
     */
    private void getCircleDeatil(String circleId) {

        // Requests the circle's details with the app key, device id, stored token and circle id as
        // query parameters. The tag names the request, and callBack handles the result, including
        // the share itself.
        TaskHelper helper = new TaskHelper<>();
        @SuppressLint("HardwareIds") Uri.Builder builder_uri = Uri.parse("https://api.example/api/v1/circle/detail").buildUpon();
        //参数
        builder_uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder_uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder_uri.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder_uri.appendQueryParameter("id", circleId);

        helper.setTask(new CircleDetailsTask(builder_uri, mContext, "TagGetCircledetail"));
        helper.setCallback(callBack);
        helper.execute();
    }

    @Override
    public int getItemCountHF() {
        return mArticleList.size();
    }

    /**
     * With isRefresh the list is replaced by data; otherwise data is appended after the rows
     * already loaded, e.g. 20 rows plus a page of 10 gives 30. Either way every row is rebound.
     * data must be non-null, since addAll is called on it.
     */
    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        if (isRefresh) {
            mArticleList.clear();
        }
        mArticleList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    @Override
    public List<CircleArticleListItem> getData() {
        return mArticleList;
    }

    @Override
    public boolean isEmpty() {
        return mArticleList.isEmpty();
    }

    // 点赞
    public void praise_circle(String topicid) {
        //点赞点击事件
        MobclickAgent.onEvent(mContext, "topic_detail_dianzan");

        // The result goes to callback, which updates the article of the row mPage held when this
        // request started.
        TaskHelper helper = new TaskHelper<>();
        // The query carries the app key, the device id, the stored token, the article id and the
        // app version code.
        Uri.Builder builder_uri = Uri.parse("https://api.example/api/platform/v1/praiseArticle").buildUpon();
        //参数
        builder_uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder_uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder_uri.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder_uri.appendQueryParameter("article_id", topicid);
        builder_uri.appendQueryParameter("client_version", APPConfig.getVersionCode(mContext));

        helper.setTask(new BasicRequestTask(builder_uri, 1));
        // mPage is shared by all rows and changes on the next praise tap, so it is read here,
        // before the request runs, to fix which article this response will update.
        final CircleArticleListItem article = mArticleList.get(mPage);
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            public void onProgressUpdate(int values, long count, long total, Object extData) {
                callback.onProgressUpdate(values, count, total, extData);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extData) {
                // Set right before delegating, so with several praise requests in flight each
                // response still finds its own article in praiseItem.
                praiseItem = article;
                callback.onPostExecute(code, e, result, extData);
            }
        });
        helper.execute();
    }

    // 从数据出获取是否点赞过。

    private boolean getUserIsDoprise(String topic_id) {

        // Matches rows for this article id and the stored uid. The column list, ordering and
        // distinct do not change whether any row exists, and that is all the result is used for.
        QueryBuilder<UserDoprise> qb = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{
                        "_userid",
                        "_topicid",
                })
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{topic_id})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContext, "uid")});

        List<UserDoprise> userDopriseList;
        userDopriseList = liteOrm.query(qb);

        // A null or empty query result counts as not praised.
        return userDopriseList != null && userDopriseList.size() > 0;
    }


    /**
     * Handles the circle-detail response for a share tap; the start and progress stages are
     * ignored.
     */
    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long downloadedSize, long totalSize, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails circleDetails, String complete) {
            // FAIL and EXCEPTION show a network failure toast, and codes other than these and
            // SUCESS are ignored.
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();

                    break;
                case SUCESS:
                    boolean isPrivateCircle;
                    // circleDetails.entity must be non-null here. A circle counts as private when
                    // circleType is non-empty and not "1", e.g. "2", while an empty type or "1"
                    // counts as public.
                    if (!TextUtils.isEmpty(circleDetails.entity.circleType) && !circleDetails.entity.circleType.equals("1")) {
                        isPrivateCircle = true;
                    } else {
                        isPrivateCircle = false;
                    }
                    // A stored target of self shares the article as a topic, even though the
                    // details were fetched. Any other target shares the circle along with its
                    // private flag.
                    if (actionOn.equals("self")) {
                        ViewUtils.sharTopic(circleArticleListItems, "self", mContext);

                    } else {
                        if (isPrivateCircle) {
                            ViewUtils.shareCircle(circleDetails, true, mContext);
                        } else {
                            ViewUtils.shareCircle(circleDetails, false, mContext);
                        }
                    }
                    break;
                default:

                    break;
            }


        }
    };

    /**
     * Handles a praise response after the wrapper in praise_circle has set praiseItem to the
     * article that was tapped.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long downloadedSize, long totalSize, Object tag) {
        }

        @Override
        public void onPostExecute(Code state, Exception e, BasicRequestResult data, String extraData) {
            switch (state) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    // A refusal (a status other than success, e.g. for an expired session) shows
                    // the server's message and leaves the row and the local record as they were.
                    if (!TextUtils.equals(data.status, Res.getString(R.string.sucess))) {
                        Toast.makeText(mContext, data.msg, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Marks the row as praised and adds one to its count, e.g. "12" becomes "13".
                    // The count must be a decimal integer string or empty (counted as zero).
                    praiseItem.setIsPraise(true);
                    praiseItem.setPraiseCount(String.valueOf((TextUtils.isEmpty(praiseItem.getPraiseCount()) ? 0 : Integer.parseInt(praiseItem.getPraiseCount())) + 1));
                    // The local record of this user and article is what getUserIsDoprise finds on
                    // later taps, so the same article is not sent again from this device.
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(mContext, "uid"));
                    userDoprise.setTopicId(praiseItem.id);
                    liteOrm.save(userDoprise);
                    // Rebinds every row so the new count and praised state appear.
                    notifyDataSetChanged();

                    // When the server reports a reward, a second toast shows the coin amount
                    // through the fullthree format.
                    if (data.isReward()) {
                        Toast.makeText(mContext, String.format(Res.getString(R.string.fullthree), data.getReward_coin()), Toast.LENGTH_SHORT).show();

                    }
                    break;
            }
        }
    };
    /**
     * Holds the card's views, looked up once when the holder is created. Each cast needs the
     * matching id in the layout to be of that view type, or a ClassCastException is thrown.
     */
    public class HomeFindViewHolder extends RecyclerView.ViewHolder {

        public CardView card_home_find;
        public ImageView img_circle_content, img_share, img_user_gender, img_valiate;
        public SelectableRoundedImageView img_avatar;
        public NoScrollListview list_comments;
        public TextView tv_circle_menbers, tv_circle_number, tv_topic_content, tv_find_topic_title,
                tv_user_address, tv_circle_company, tv_praise_count, tv_comment_count, tv_time_befoe,
                tv_circle_comments, tv_circle_prise;
        public Button btn_go_web;


        @SuppressLint("WrongViewCast")
        public HomeFindViewHolder(View itemView) {
            super(itemView);

            card_home_find = (CardView) itemView.findViewById(R.id.card_home_find);
            img_circle_content = (ImageView) itemView.findViewById(R.id.img_circle_content);
            img_valiate = (ImageView) itemView.findViewById(R.id.img_valiate);
            img_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_avatar);
            img_user_gender = (ImageView) itemView.findViewById(R.id.img_user_gender);
            img_share = (ImageView) itemView.findViewById(R.id.img_share);
            list_comments = (NoScrollListview) itemView.findViewById(R.id.list_comments);
            tv_circle_menbers = (TextView) itemView.findViewById(R.id.tv_circle_menbers);
            tv_circle_number = (TextView) itemView.findViewById(R.id.tv_circle_number);
            tv_topic_content = (TextView) itemView.findViewById(R.id.tv_topic_content);
            tv_find_topic_title = (TextView) itemView.findViewById(R.id.tv_find_topic_title);
            tv_user_address = (TextView) itemView.findViewById(R.id.tv_user_address);
            tv_circle_company = (TextView) itemView.findViewById(R.id.tv_circle_company);
            tv_praise_count = (TextView) itemView.findViewById(R.id.tv_praise_count);
            tv_comment_count = (TextView) itemView.findViewById(R.id.tv_comment_count);
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe);
            tv_circle_comments = (TextView) itemView.findViewById(R.id.tv_circle_comments);
            tv_circle_prise = (TextView) itemView.findViewById(R.id.tv_circle_prise);
            btn_go_web = (Button) itemView.findViewById(R.id.btn_go_web);

        }
    }


    public class HomeFIndPromotionviweHolder extends RecyclerView.ViewHolder {

        public ImageView img_circle_content;
        public NoScrollListview list_comments;
        TextView title;

        public HomeFIndPromotionviweHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_find_topic_title);
            img_circle_content = (ImageView) itemView.findViewById(R.id.img_circle_content);
            list_comments = (NoScrollListview) itemView.findViewById(R.id.list_comments);
        }
    }

    public class HomeFindRecruitViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_circle_content;
        TextView title;

        public HomeFindRecruitViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_find_topic_title);
            img_circle_content = (ImageView) itemView.findViewById(R.id.img_circle_content);
        }
    }
}
