/*
 * Binds a list of forum articles into RecyclerView rows and handles the taps on each row.
 * onBindViewHolderHF maps a layout position to a list index. It fills in the text, images, comment
 * preview and praise state, then attaches click listeners that open other screens or send a praise
 * request. A praise request goes through praise_circle, and its result reaches the shared
 * callback. On success the callback stores a local praise record in LiteOrm, which
 * getUserIsDoprise reads on later binds, then raises the item's count and redraws.
 * notifyDataChanged replaces or extends the list that the caller handed in.
 */
package com.renmezo.youlan.adapter;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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

import com.baiiu.filter.util.CommonUtil;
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
import com.renmezo.youlan.mvp.view.activity.LoginWithThirdActivity2;
import com.renmezo.youlan.mvp.view.activity.PhotoPagerActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.ViewUtils;
import com.renmezo.youlan.witgets.BabushkaText;
import com.renmezo.youlan.witgets.BabushkaText.Piece;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are backed by the caller's own list object, which this adapter keeps and changes in place,
 * so the caller sees every reload or append.
 */
public class CandidateForumAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {


    private static final String Tag = "getCodeCircleTopicAdapter";
    /**
     * The constructor stores this reference without copying it, and getData returns it, so all of
     * them share one list.
     */
    private List<CircleArticleListItem> circleArticleListItemList;
    private CircleArticleListItem circleArticleListItems;
    private Context context;
    /**
     * Holds the local UserDoprise records that decide whether a row is drawn as already praised.
     */
    private LiteOrm liteOrm;
    /**
     * Index of a row in circleArticleListItemList, taken as layout position minus one.
     */
    private int mPage;
    /**
     * Item whose praise request is being sent or answered; the shared callback updates this item.
     */
    private CircleArticleListItem praiseItem;

    /**
     * All three arguments are kept as given and are used on every bind and every request.
     */
    public CandidateForumAdapter(Context context, List<CircleArticleListItem> circleArticleListItemList, LiteOrm liteOrm) {
        this.circleArticleListItemList = circleArticleListItemList;

        this.context = context;
        this.liteOrm = liteOrm;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_candidteforum, parent, false);
        return new CandidateForumViewHolder(v);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position2) {
        // The cast holds because onCreateViewHolderHF is the only place shown that creates
        // holders, and it creates only this type.
        CandidateForumViewHolder viewHolders = (CandidateForumViewHolder) holder;
        mPage = viewHolders.getLayoutPosition() - 1;
        // Layout position 1 maps to list index 0, so the row at position 0 never reaches this
        // list; an index past the end throws.
        final CircleArticleListItem circleArticleListItem = circleArticleListItemList.get(viewHolders.getLayoutPosition() - 1);
        // action is parsed for every row, before the type switch, so a non-numeric action throws
        // even for plain posts that never use it.
        final int action = Integer.parseInt(circleArticleListItem.getAction());

        // articleType must be a numeric string; 1 draws a plain post and 2 draws a shared activity
        // card. Any other type sets none of the views handled in these two branches.
        switch (Integer.parseInt(circleArticleListItem.articleType)) {
            case 1:
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    viewHolders.tv_content.setVisibility(View.VISIBLE);
                    // Content is capped at 120 characters: 150 characters show the first 120, and
                    // 119 characters show in full.
                    if (circleArticleListItem.getContent().length() < 120) {
                        viewHolders.tv_content.setText(circleArticleListItem.getContent());
                    } else {
                        viewHolders.tv_content.setText(circleArticleListItem.getContent().substring(0, 120));
                    }
                } else {
                    viewHolders.tv_content.setVisibility(View.GONE);
                }
                // Plain posts never show the activity card.
                viewHolders.lin_activity.setVisibility(View.GONE);
                // Whether the image shows depends on thumbImage, while the picture loaded, and the
                // one handed to the pager, is largeImage.
                if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                    viewHolders.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(circleArticleListItem.largeImage).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolders.img_content);
                    viewHolders.img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pager gets a one-element list holding largeImage, with
                            // current_item 1 and deleting turned off.
                            List<String> images = new ArrayList<String>();
                            images.add(circleArticleListItem.largeImage);
                            Intent intent1 = new Intent(context, PhotoPagerActivity.class);
                            intent1.putExtra("current_item", 1);
                            intent1.putExtra("photos", (Serializable) images);
                            intent1.putExtra("show_delete", false);
                            context.startActivity(intent1);
                        }
                    });
                } else {
                    viewHolders.img_content.setVisibility(View.GONE);
                }


                break;
            case 2://活动圈子分享
                // Activity cards show the card block and hide the inline post image.
                viewHolders.lin_activity.setVisibility(View.VISIBLE);
                viewHolders.img_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    viewHolders.tv_content.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.getContent().length() < 120) {
                        viewHolders.tv_content.setText(circleArticleListItem.getContent());
                    } else {
                        viewHolders.tv_content.setText(circleArticleListItem.getContent().substring(0, 120));
                    }
                } else {
                    viewHolders.tv_content.setVisibility(View.GONE);
                }
                // The card thumbnail comes from thumbImage, with the default load icon on error.
                Glide.with(context).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_load).into(viewHolders.img_activity_avatar);

                viewHolders.tv_activity_title.setText(circleArticleListItem.getTitle());
                viewHolders.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // action, captured at bind time, picks the target screen. In each case a
                        // tap does nothing when the needed key is empty, and unknown codes are
                        // ignored. For example, action 3 with linkEntityId "42" opens topic detail
                        // for "42" with type "2".
                        switch (action) {
                            case 1:
                                if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                    return;
                                }
                                // The template URL passes through getWaparameter with false before
                                // it opens in CircledoingActivity.
                                String url = UserUtils.getWaparameter(context, circleArticleListItem.getTemplate().defaultUrl, false);
                                CircledoingActivity.newIntance(context, url, circleArticleListItem.getTitle(), "");
                                break;
                            case 2:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                CircleHomeCircleListActivity.newInstance(context, circleArticleListItem.linkEntityId, "", "", "");
                                break;
                            case 3:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.linkEntityId, "2", null, "");
                                break;
                            case 21:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                PostTopicActivity.newIntance(context, circleArticleListItem.linkEntityId, "", "");
                                break;
                            default:
                                break;
                        }

                    }
                });
                break;
            default:
                break;
        }


        // createUser must be non-null here; a null name shows as empty text.
        viewHolders.tv_username.setText(circleArticleListItem.createUser.name == null ? "" : circleArticleListItem.createUser.name);
        viewHolders.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        // The praise count is hidden when it is empty or exactly "0"; "12" is shown as is.
        if (!TextUtils.isEmpty(circleArticleListItem.praiseCount) && !circleArticleListItem.praiseCount.equals("0")) {
            viewHolders.tv_like_circle.setVisibility(View.VISIBLE);
            viewHolders.tv_like_circle.setText(circleArticleListItem.praiseCount);
        } else {
            viewHolders.tv_like_circle.setVisibility(View.GONE);
        }
        // Same rule as the praise count: empty or "0" hides the comment count.
        if (!TextUtils.isEmpty(circleArticleListItem.commentCount) && !circleArticleListItem.commentCount.equals("0")) {
            viewHolders.tv_comments_circle.setVisibility(View.VISIBLE);
            viewHolders.tv_comments_circle.setText(circleArticleListItem.commentCount);
        } else {
            viewHolders.tv_comments_circle.setVisibility(View.GONE);
        }

        // With no circle, or a circle with an empty name, the source label is cleared so a
        // recycled row keeps no old name.
        if (circleArticleListItem.circle != null&&!TextUtils.isEmpty(circleArticleListItem.circle.name)) {
            viewHolders.tv_from.setText(circleArticleListItem.circle.name);
        } else {
            viewHolders.tv_from.setText("");
        }

        // A null comments list hides both the preview text and its container.
        if (circleArticleListItem.comments == null) {
            viewHolders.tv_circle_comments_list.setVisibility(View.GONE);
            viewHolders.lin_comments_list.setVisibility(View.GONE);
        } else {
            viewHolders.lin_comments_list.setVisibility(View.VISIBLE);
            viewHolders.tv_circle_comments_list.setVisibility(View.VISIBLE);
            // Holders are reused, so the pieces added for a previous item are cleared before new
            // ones are built.
            viewHolders.tv_circle_comments_list.reset();
            // The first comment is drawn as a grey user name followed by dark content. A non-null
            // comments list must hold at least one entry.
            Piece piece1 = new Piece.Builder(circleArticleListItem.comments.get(0).userName)
                    .textSizeRelative(1.0f)
                    .textColor(Color.parseColor("#999999"))
                    .build();
            viewHolders.tv_circle_comments_list.addPiece(piece1);
            Piece piece2 = new Piece.Builder(" :" + circleArticleListItem.comments.get(0).content)
                    .textColor(Color.parseColor("#333333"))
                    .build();
            viewHolders.tv_circle_comments_list.addPiece(piece2);
            // The second comment is added only when commentCount parses above 1. For example, "1"
            // shows one comment line plus the footer, and "5" shows two lines plus the footer.
            // commentCount must be numeric here.
            if (Integer.parseInt(circleArticleListItem.commentCount) > 1) {
                Piece piece3 = new Piece.Builder("\n" + circleArticleListItem.comments.get(1).userName)
                        .textSizeRelative(1.0f)
                        .textColor(Color.parseColor("#999999"))
                        .build();
                viewHolders.tv_circle_comments_list.addPiece(piece3);
                Piece piece4 = new Piece.Builder(":" + circleArticleListItem.comments.get(1).content)
                        .textColor(Color.parseColor("#333333"))
                        .build();
                viewHolders.tv_circle_comments_list.addPiece(piece4);
            }
            // The footer line inserts the raw commentCount string into the circle_comments_number
            // format, in the accent colour.
            Piece piece5 = new Piece.Builder("\n" + String.format(Res.getString(R.string.circle_comments_number), circleArticleListItem.commentCount))
                    .textSizeRelative(1.0f)
                    .textColor(Color.parseColor("#26c4b6"))
                    .build();
            viewHolders.tv_circle_comments_list.addPiece(piece5);
            // Renders every piece added since reset.
            viewHolders.tv_circle_comments_list.display();
        }

        // The boy icon is used only when gender equals the boy1 string; an empty or any other
        // value gets the girl icon.
        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender) && circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
            viewHolders.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else {
            viewHolders.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }

        viewHolders.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));

        Glide.with(context).load(circleArticleListItem.createUser.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolders.user_avatar);

        // img_valiate shows only when the author's isReservation is true.
        if (circleArticleListItem.createUser.isReservation()) {
            viewHolders.img_valiate.setVisibility(View.VISIBLE);
        } else {
            viewHolders.img_valiate.setVisibility(View.GONE);
        }

        // The praised state is read from the local store once per bind and captured for the click
        // listener. It changes only when the row is bound again, for example after the callback's
        // notifyDataSetChanged.
        final boolean isPrise = getUserIsDoprise(circleArticleListItem.id);
        if (isPrise) {
            viewHolders.img_praise.setBackgroundResource(R.mipmap.icon_find_like);
        } else {
            viewHolders.img_praise.setBackgroundResource(R.mipmap.icon_like);
        }
        viewHolders.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that CommonUtils treats as a fast double click is ignored.
                if (CommonUtils.isFastDoubleClick()) {

                } else {
                    // Without a stored token, the tap opens the login screen and sends no request.
                    if (CommonUtil.isEmpty(AbSharedUtil.getString(context, "token"))) {
                        context.startActivity(new Intent(context, LoginWithThirdActivity2.class));
                    } else {
                        MobclickAgent.onEvent(context, "topic_detail_dianzan");
                        // A row already praised only logs; no request is sent to undo the praise.
                        if (isPrise) {
                            Log.d("wwwwwwwwwww", isPrise + "   " + "888");
                        } else {
                            Log.d("wwwwwwwwwww", isPrise + "");
                            // mPage is reset from this holder's current position right before the
                            // request, and the value set during binding belongs to whichever row
                            // was bound last. The praise callback updates the item kept in
                            // praiseItem.
                            mPage = viewHolders.getLayoutPosition() - 1;
                            // praiseItem must be set before praise_circle, because praise_circle
                            // captures it when the request is built.
                            praiseItem = circleArticleListItem;
                            praise_circle(circleArticleListItem.id);
                        }
                    }
                }
            }
        });

//评论
        viewHolders.lin_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment area opens the same detail screen as the row body, but passes "1" as
                // the last argument where the row body passes "".
                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "1");
            }
        });

        viewHolders.rl_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {

                } else {
                    CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "");
                }
            }
        });


        viewHolders.user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author is wrapped in a new UserInfo, and its entity id is passed to the user
                // home screen.
                UserInfo user = new UserInfo();
                user.setEntity(circleArticleListItem.createUser);
                UserHomeActivity.newIntance(context, user, user.entity.id);

            }
        });
        viewHolders.lin_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {

                } else {
                    // A tap is ignored when the article has no circle.
                    if (circleArticleListItem.circle != null) {
                        CircleHomeCircleListActivity.newInstance(context, circleArticleListItem.circle.id, "", "", "");
                    }
                }
            }
        });
    }

    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object s) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails circleDetails, String s) {
            switch (code) {
                case SUCESS:
                    final boolean isCircle = !TextUtils.isEmpty(circleDetails.entity.circleType) && !circleDetails.entity.circleType.equals("1");
                    if (actionOn.equals("self")) {
                        ViewUtils.sharTopic(circleArticleListItems, "self", context);
                    } else if (isCircle) {
                        ViewUtils.shareCircle(circleDetails, true, context);

                    } else {
                        ViewUtils.shareCircle(circleDetails, false, context);
                    }
                    break;
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private String actionOn;

    private void getCircleDeatil(String circleid) {
        TaskHelper<CircleDetails, String> task = new TaskHelper<CircleDetails, String>();
        Uri.Builder builders = Uri.parse("https://api.example/api/v1/circle/detail").buildUpon();
        builders.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builders.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builders.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builders.appendQueryParameter("id", circleid);
        task.setTask(new CircleDetailsTask(builders, context, "TagGetCircledetail"));
        task.setCallback(callBack);
        task.execute();
    }


    @Override
    public int getItemCountHF() {
        // Counts only the articles; the minus-one offset in binding keeps position 0 outside this
        // list.
        return circleArticleListItemList.size();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isReload) {
        // With isReload the list is emptied first, so 10 items plus a page of 10 becomes 10;
        // without it, the page is appended and gives 20.
        if (isReload) {
            circleArticleListItemList.clear();
        }
        circleArticleListItemList.addAll(data);
        // Every row is rebound, which also reads the praised state again.
        this.notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        // Returns the live list, not a copy, so changes made through it show up on the next bind.
        return circleArticleListItemList;
    }

    @Override
    public boolean isEmpty() {
        return circleArticleListItemList.isEmpty();
    }

    /**
     * Looks up each row view once when the row is inflated, so binding only sets values and
     * listeners.
     */
    private class CandidateForumViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_content, tv_username, tv_activity_content;
        public TextView tv_like_circle, tv_comments_circle;
        public TextView tv_time_befoe;
        public SelectableRoundedImageView user_avatar;
        public ImageView img_content;
        public ImageView img_activity_avatar;
        public ImageView img_valiate;
        public ImageView user_gender;
        public ImageView img_userhonour;
        public LinearLayout lin_comments;
        public LinearLayout lin_share_circle;
        public LinearLayout lin_like, lin_activity, lin_from, lin_comments_list;
        public ImageView img_praise;
        public TextView tv_activity_title;
        public RelativeLayout rl_circle_topci;
        public BabushkaText tv_circle_comments_list;
        public TextView tv_circle_name;
        public TextView tv_from;

        public CandidateForumViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);
            tv_like_circle = (TextView) itemView.findViewById(R.id.tv_like_circle);
            tv_comments_circle = (TextView) itemView.findViewById(R.id.tv_comments_circle);
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe);
            user_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_avatar_candidteforum);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            img_valiate = (ImageView) itemView.findViewById(R.id.img_valiate);
            user_gender = (ImageView) itemView.findViewById(R.id.user_gender);
            img_userhonour = (ImageView) itemView.findViewById(R.id.img_userhonour);
            lin_comments = (LinearLayout) itemView.findViewById(R.id.lin_comments);
            lin_share_circle = (LinearLayout) itemView.findViewById(R.id.lin_share_circle);
            lin_like = (LinearLayout) itemView.findViewById(R.id.lin_like);
            tv_circle_comments_list = (BabushkaText) itemView.findViewById(R.id.tv_circle_comments_list);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
            img_praise = (ImageView) itemView.findViewById(R.id.img_praise);
            rl_circle_topci = (RelativeLayout) itemView.findViewById(R.id.rl_circle_topci);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_activity_title = (TextView) itemView.findViewById(R.id.tv_activity_title);
            // The circle name view is hidden once here, and binding never shows it; the source
            // label uses tv_from instead.
            tv_circle_name.setVisibility(View.GONE);
            lin_from = (LinearLayout) itemView.findViewById(R.id.lin_from);
            lin_comments_list = (LinearLayout) itemView.findViewById(R.id.lin_comments_list);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
        }
    }

    public int positions;


    /**
     * Sends one praise for the article id with the current token, device id and client version.
     * The result goes to callback, which updates the item kept in praiseItem.
     */
    private void praise_circle(String starid) {
        TaskHelper<BasicRequestResult, String> places = new TaskHelper<>();
        Uri.Builder builders = Uri.parse("https://api.example/api/platform/v1/praiseArticle").buildUpon();
        builders.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builders.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builders.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builders.appendQueryParameter("article_id", starid);
        builders.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
        places.setTask(new BasicRequestTask(builders, 1));
        // The request keeps its own reference to the item. If another tap replaces praiseItem
        // while this request is running, this result still applies to the item that was tapped.
        final CircleArticleListItem item = praiseItem;
        places.setCallback(new Callback<BasicRequestResult, String>() {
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
                // praiseItem is restored just before the shared callback runs, because the
                // callback reads praiseItem rather than taking the item as an argument.
                praiseItem = item;
                callback.onPostExecute(code, e, result, extData);
            }
        });
        places.execute();
    }

    /**
     * Shared by every praise request; it acts on praiseItem, which praise_circle sets to the
     * request's item just before calling it.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object s) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult userInfoMyInfo, String s) {
            switch (code) {
                case SUCESS:
                    Log.d("ssssss", userInfoMyInfo.msg);
                    // A server message containing the duplicate-praise text returns before
                    // anything is saved, so the count is not raised twice; msg must be non-null
                    // here.
                    if (userInfoMyInfo.msg.contains("重复点赞")) {
                        return;
                    }
                    // When the server reports a reward, the coin amount is shown in a toast before
                    // the praise is recorded.
                    if (userInfoMyInfo.isReward()) {
                        String tip1 = String.format(Res.getString(R.string.fullthree), userInfoMyInfo.getReward_coin());
                        Toast.makeText(context, tip1, Toast.LENGTH_SHORT).show();
                    }
                    // The record is keyed by the current uid and the article id, the same pair
                    // that getUserIsDoprise looks up, so the row draws as praised on later binds.
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(context, "uid"));
                    userDoprise.setTopicId(praiseItem.id);
                    liteOrm.save(userDoprise);
                    praiseItem.setIsPraise(true);
                    // praiseCount must be numeric or empty (counted as zero), and it is raised by
                    // one locally, so "4" becomes "5" without another request.
                    praiseItem.setPraiseCount(String.valueOf((TextUtils.isEmpty(praiseItem.praiseCount) ? 0 : Integer.parseInt(praiseItem.praiseCount)) + 1));
                    // Rebinds every row, so the praised icon and the new count appear.
                    notifyDataSetChanged();
                    break;
                // On failure the item and the local store stay unchanged, and nothing is shown to
                // the user.
                case FAIL:
                case EXCEPTION:
                    break;
            }
        }
    };

    /**
     * Returns true when at least one stored record matches both this article id and the current
     * uid; ordering and distinct do not change that result. A null or empty result gives false.
     */
    private boolean getUserIsDoprise(String topicId) {
        QueryBuilder<UserDoprise> query = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{topicId})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(context, "uid")});
        List<UserDoprise> userDopriseList = liteOrm.query(query);
        if (userDopriseList != null && userDopriseList.size() > 0) {
            return true;
        }
        return false;
    }

    private AlertDialog alertDialog;

}
