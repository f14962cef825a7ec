/*
 * Feeds a RecyclerView list of circle articles plus an optional unread-message row, through
 * HFAdapter's ...HF methods. getItemViewTypeHF picks the row kind from whether an item carries a
 * message, onCreateViewHolderHF inflates the matching layout, and onBindViewHolderHF fills each
 * row and wires its click handlers. notifyDataChanged replaces or appends data, and a clear keeps
 * a message row found at index 0. A praise tap stores the row position in mPage and sends a
 * request through praise_circle. The shared callback then marks that article praised, raises its
 * count and saves a local UserDoprise record, which later binds consult through getUserIsDoprise.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baiiu.filter.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.BasicRequestResult;
import com.renmezo.youlan.mvp.model.enties.CircleArticleListItem;
import com.renmezo.youlan.mvp.model.enties.GlideImageCahe;
import com.renmezo.youlan.mvp.model.enties.UserDoprise;
import com.renmezo.youlan.mvp.model.enties.UserInfo;
import com.renmezo.youlan.mvp.model.task.BasicRequestTask;
import com.renmezo.youlan.mvp.model.task.RequestBasicTask;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.DragPhotoActivity;
import com.renmezo.youlan.mvp.view.activity.MessageTopicActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.mvp.view.activity.UserHomeActivity;
import com.renmezo.youlan.util.APPConfig;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.GlideCircleTransform;
import com.renmezo.youlan.util.NetWorkHelper;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.TransitionTime;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.witgets.BabushkaText;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Through IDataAdapter, data arrives via notifyDataChanged and is exposed via getData and isEmpty.
 */
public class CommunitySyaAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {

    /**
     * Fade-in and fade-out alphas; the constructor gives each a 300 ms duration.
     */
    private AlphaAnimation in = new AlphaAnimation(0f, 1.0f);
    private AlphaAnimation out = new AlphaAnimation(1.0f, 0f);
    /**
     * Used for inflation, resources, preferences and starting activities. The image tap casts it
     * to Activity, so that path needs the adapter to be built with an Activity.
     */
    private Context mContext;
    /**
     * Rows in display order. Index 0 is where notifyDataChanged and deldetData look for the
     * unread-message row.
     */
    private List<CircleArticleListItem> mList;
    /**
     * Local database for UserDoprise and GlideImageCahe records, and it may be null. When it is
     * null, the praise state comes only from the item, and the off-wifi cached-image path shows
     * the default image.
     */
    private LiteOrm liteOrm;
    /**
     * Adapter position of the row whose praise button was last tapped. It is set from the holder's
     * layout position just before praise_circle reads mList at that index.
     */
    private int mPage;
    /** The article of the praise reply being handled, wherever the list has moved it since the tap. */
    private CircleArticleListItem praiseItem;
    private LayoutInflater mInfalter;
    /**
     * View-type ids returned by getItemViewTypeHF and matched in onCreateViewHolderHF. Any other
     * type makes onCreateViewHolderHF return null.
     */
    private static int MESSAGELIST=9090;
    private static int MESSAGETYPE=111;
    /**
     * The list starts empty, so rows appear only after notifyDataChanged. The inflater is taken
     * once from the context and reused for every row.
     */
    public CommunitySyaAdapter(Context context, LiteOrm liteOrm) {
        this.mContext = context;
        mList = new ArrayList<>();
        this.liteOrm = liteOrm;
        in.setDuration(300);
        out.setDuration(300);
        mInfalter=LayoutInflater.from(mContext);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        if(viewType==MESSAGELIST) {
            View view = mInfalter.inflate(R.layout.adapter_tolk_listitem, parent, false);
            return new TolkViewHolde(view);
        }else if(viewType==MESSAGETYPE){
            View view = mInfalter.inflate(R.layout.not_red_message, parent, false);
            return new notRedMessageViewHolder(view);
        }
        return null;
    }

    /**
     * Fills one row. Message rows get text and a click handler. Article rows get a media block
     * chosen by articleType, then the author, content, reply and praise state, up to two comment
     * previews, time and circle name. Each click handler captures this item and this index.
     */
    @Override
    public void onBindViewHolderHF(final RecyclerView.ViewHolder holder, final int index)
    {
            // mList.get runs before the type check, so an index past the list throws
            // IndexOutOfBoundsException for either row kind.
            final CircleArticleListItem circleArticleListItem = mList.get(index);
            if(holder instanceof notRedMessageViewHolder){
               final notRedMessageViewHolder mHolder = (notRedMessageViewHolder)holder;
                // The item's message value fills the placeholder of the you_have_message format
                // string.
                mHolder.mTvMessage.setText(String.format(Res.getString(R.string.you_have_message), circleArticleListItem.getMessgae()));
                mHolder.mLinParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters here. The mark-read request and the message page start
                        // first, then deldetData drops the message row from index 0. A fast second
                        // tap is ignored.
                        if (!CommonUtil.isFastDoubleClick()) {
                            beatchAction("bbs");
                            mContext.startActivity(new Intent(mContext,MessageTopicActivity.class));
                            deldetData();
                        }
                    }
                });
            }else {
                final TolkViewHolde homeFindViewHolder = (TolkViewHolde) holder;
                // action and articleType are numeric strings, and Integer.parseInt throws
                // NumberFormatException on a null or non-numeric value, which fails the whole
                // bind. action is parsed for every article type, but only the type 2 click handler
                // uses it.
                final int action = Integer.parseInt(circleArticleListItem.getAction());
                // Type 1 shows a content thumbnail and hides the activity card, and type 2 does
                // the reverse. Any other type leaves both views as the recycled row last set them.
                switch (Integer.parseInt(circleArticleListItem.articleType)) {
                    case 1:
                        homeFindViewHolder.linActivity.setVisibility(View.GONE);
                        homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                        // On wifi, or off wifi with the NETWORKSWICTH preference false (its
                        // default), the thumbnail loads whenever thumbImage is non-empty, and the
                        // image view is hidden otherwise.
                        if (NetWorkHelper.isWifiDataEnable(mContext)) {
                            if (!TextUtils.isEmpty(circleArticleListItem.getThumbImage())) {
                                homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(circleArticleListItem.thumbImage).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.icon_default_load_s).into(homeFindViewHolder.imgTolkContent);
                            } else {
                                homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                            }
                        } else {
                            if (!AbSharedUtil.getBoolean(mContext, "NETWORKSWICTH", false)) {
                                if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                                    homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                                    Glide.with(mContext).load(circleArticleListItem.thumbImage).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.icon_default_load_s).into(homeFindViewHolder.imgTolkContent);
                                } else {
                                    homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                                }
                            } else {
                                // Off wifi with the switch set: only show images already recorded as cached
                                ArrayList<GlideImageCahe> users = null;
                                // With no database the list stays null, and the default avatar
                                // image is shown in place of the thumbnail.
                                if (liteOrm != null) {
                                    // Every GlideImageCahe row is loaded and scanned on each bind,
                                    // so the cost grows with the size of that table.
                                    users = liteOrm.query(GlideImageCahe.class);
                                }
                                if (users != null && !users.isEmpty()) {

                                    // isContant needs an exact URL string match. A match loads the
                                    // thumbnail from its URL, and anything else shows the default
                                    // avatar drawable while the view stays visible.
                                    if (isContant(users, circleArticleListItem.thumbImage)) {
                                        Glide.with(mContext).load(circleArticleListItem.thumbImage).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.icon_default_load_s).into(homeFindViewHolder.imgTolkContent);
                                    } else {
                                        Glide.with(mContext).load(R.mipmap.icon_default_avatar).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(homeFindViewHolder.imgTolkContent);
                                    }

                                } else {
                                    Glide.with(mContext).load(R.mipmap.icon_default_avatar).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(homeFindViewHolder.imgTolkContent);
                                }

                            }
                        }
                        break;
                    case 2:
                        homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                        homeFindViewHolder.linActivity.setVisibility(View.VISIBLE);
                        // The activity-card image uses icon_default_load as its error image, and
                        // no disk cache strategy is set for it.
                        Glide.with(mContext).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_load).into(homeFindViewHolder.ImgActivityAvatar);
                        homeFindViewHolder.tvActivityTitle.setText(circleArticleListItem.getTitle());
                        homeFindViewHolder.tvActivityContent.setText(circleArticleListItem.getContent());
                        homeFindViewHolder.linActivity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item's action decides which page is opened
                                switch (action) {
                                    case 1:
                                        // A missing template URL makes the tap do nothing. content
                                        // starts empty, so the text appended to defaultUrl is
                                        // exactly what getWaparameter returns.
                                        if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl))
                                            return;
                                        String content = "";
                                        String str = UserUtils.getWaparameter(mContext);
                                        content = content + str;
                                        CircledoingActivity.newIntance(mContext, circleArticleListItem.getTemplate().defaultUrl + content, circleArticleListItem.title, "");
                                        break;
                                    // Actions 2, 3 and 21 all need linkEntityId and do nothing
                                    // when it is empty. Action 4 and any unlisted action also do
                                    // nothing.
                                    case 2:
                                        if (TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                            return;
                                        CircleHomeCircleListActivity.newInstance(mContext, circleArticleListItem.linkEntityId, "", "", "");
                                        break;
                                    case 3:
                                        if (TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                            return;
                                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "2", null, "");
                                        break;
                                    case 4:
                                        break;
                                    case 21:
                                        if (TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                            return;
                                        PostTopicActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "", "");
                                        break;
                                }
                            }
                        });


                        break;

                }

                // Author name and round avatar are set for every article row, so createUser must
                // be non-null here and in the avatar and name taps.
                homeFindViewHolder.tvUsername.setText(circleArticleListItem.createUser.name);
                Glide.with(mContext).load(circleArticleListItem.createUser.icon).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.icon_default_avatar).transform(new GlideCircleTransform(mContext)).into(homeFindViewHolder.imgUserAvatar);
                Log.d("userImageUrl===", String.valueOf(circleArticleListItem.getThumbImage()));

            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                homeFindViewHolder.tvContent.setVisibility(View.VISIBLE);
                // Content of 140 characters or more is cut to its first 140 and followed by four
                // dots. For example, 200 characters show as 140 plus "....". Exactly 140 also gets
                // the dots, though nothing is removed.
                if (circleArticleListItem.getContent().length() >= 140) {
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent().substring(0, 140) + "....");
                } else {
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent());
                }

            } else {
                homeFindViewHolder.tvContent.setVisibility(View.GONE);
            }
            // Opens the image viewer with a one-item list holding getLargeImage. The thumbnail's
            // screen left and top and its height and width go along as extras.
            homeFindViewHolder.imgTolkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> imageUrls = new ArrayList<>();
                    imageUrls.add(circleArticleListItem.getLargeImage());
                    Intent it1 = new Intent(mContext, DragPhotoActivity.class);
                    int[] location = new int[2];
                    homeFindViewHolder.imgTolkContent.getLocationOnScreen(location);
                    it1.putExtra("left", location[0]);
                    it1.putExtra("top", location[1]);
                    it1.putExtra("height", homeFindViewHolder.imgTolkContent.getHeight());
                    it1.putExtra("width", homeFindViewHolder.imgTolkContent.getWidth());
                    Log.d("userImage==", homeFindViewHolder.imgTolkContent.getHeight() + "  " + homeFindViewHolder.imgTolkContent.getWidth());
                    it1.putStringArrayListExtra("IMGURL", (ArrayList<String>) imageUrls);
                    // After starting, the default activity transition is switched off. That needs
                    // mContext to be an Activity; any other Context type throws ClassCastException
                    // there.
                    mContext.startActivity(it1);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            });
            homeFindViewHolder.tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastDoubleClick()) {
                        CircleHomeCircleListActivity.newIntance(mContext, circleArticleListItem.circle.id);
                    }
                }
            });
            // commentCount must be non-null. A value of "0" shows the reply label instead of a
            // number.
            if (!circleArticleListItem.commentCount.equals("0")) {
                homeFindViewHolder.tvRePeply.setText(circleArticleListItem.getCommentCount());
            } else {
                homeFindViewHolder.tvRePeply.setText(Res.getString(R.string.tv_reply));
            }
            // A row counts as praised if the item's flag is set or a local UserDoprise record
            // exists for this article and user. So a praise made on this device still shows when
            // the item's own flag is false.
            if (!circleArticleListItem.isPraise() && !getUserIsDoprise(circleArticleListItem.id)) {
                if (!circleArticleListItem.getPraiseCount().equals("0")) {
                    homeFindViewHolder.tvDoPrise.setText(circleArticleListItem.getPraiseCount());
                } else {
                    homeFindViewHolder.tvDoPrise.setText(Res.getString(R.string.doprises));
                }
                homeFindViewHolder.imgDoPrise.setBackgroundResource(R.mipmap.icon_doprise_tolk);
                homeFindViewHolder.tvDoPrise.setTextColor(Res.getColor(R.color.text_color));
                homeFindViewHolder.linDoPrise.setBackgroundResource(R.drawable.bg_selsctot_tolk);

            } else {
                // Praised rows get the filled icon and highlighted background. The count is drawn
                // in white only when it is non-zero; a zero count shows the label in the normal
                // color.
                homeFindViewHolder.imgDoPrise.setBackgroundResource(R.mipmap.icon_has_doprise_topic);
                homeFindViewHolder.linDoPrise.setBackgroundResource(R.drawable.bg_tolk_prise_an);
                if (!circleArticleListItem.getPraiseCount().equals("0")) {
                    homeFindViewHolder.tvDoPrise.setText(circleArticleListItem.getPraiseCount());
                    homeFindViewHolder.tvDoPrise.setTextColor(Res.getColor(R.color.white));
                } else {
                    homeFindViewHolder.tvDoPrise.setText(Res.getString(R.string.doprises));
                    homeFindViewHolder.tvDoPrise.setTextColor(Res.getColor(R.color.text_color));

                }
            }
            // The first two comments are previewed. Each preview is built by reset, adding pieces,
            // then display.
            if (circleArticleListItem.comments != null && !circleArticleListItem.comments.isEmpty()) {
                homeFindViewHolder.rlaHf.setVisibility(View.VISIBLE);
                // With an atUser the preview reads name, reply label, @target, then content, and a
                // null target name falls back to the youlanfrindes string. Content is cut at 140
                // characters with three dots and passed through ToDBC; the no-target branch below
                // uses StringFilter instead.
                if (circleArticleListItem.comments.get(0).atUser != null) {
                    homeFindViewHolder.tvHfContent.reset();
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(0).getUserName() + ":").textColor(Color.parseColor("#26c4b6")).textSizeRelative(1.0f).build());
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply))).textColor(Color.parseColor("#999999")).textSizeRelative(1.0f).build());
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(0).atUser.name == null ? CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) : "@" + CommonUtils.StringFilter(circleArticleListItem.comments.get(0).atUser.name)).
                            textSizeRelative(1.0f).textColor(Color.parseColor("#26c4b6")).build());
                    StringBuffer buffer = new StringBuffer();
                    if (circleArticleListItem.comments.get(0).content.length() >= 140) {
                        buffer.append(circleArticleListItem.comments.get(0).content.substring(0, 140) + "...");
                    } else {
                        buffer.append(circleArticleListItem.comments.get(0).content);
                    }
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(CommonUtils.ToDBC(buffer.toString())).textColor(Color.parseColor("#999999")).build());
                    homeFindViewHolder.tvHfContent.display();
                } else {
                    StringBuffer buffer = new StringBuffer();
                    if (circleArticleListItem.comments.get(0).content.length() >= 140) {
                        buffer.append(circleArticleListItem.comments.get(0).content.substring(0, 140) + "...");
                    } else {
                        buffer.append(circleArticleListItem.comments.get(0).content);
                    }
                    homeFindViewHolder.tvHfContent.reset();
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(0).getUserName() + ":").textColor(Color.parseColor("#26c4b6")).textSizeRelative(1.0f).build());
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(buffer.toString())).textColor(Color.parseColor("#666666")).build());
                    homeFindViewHolder.tvHfContent.display();
                }
                // With a single comment, tvHfContent1 and the look-more line are both hidden,
                // since a recycled row may have shown them.
                if (circleArticleListItem.comments.size() > 1) {
                    homeFindViewHolder.tvHfContent1.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.comments.get(1).atUser != null) {
                        homeFindViewHolder.tvHfContent1.reset();
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(1).getUserName() + ":").textColor(Color.parseColor("#26c4b6")).textSizeRelative(1.0f).build());
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply))).textColor(Color.parseColor("#999999")).textSizeRelative(1.0f).build());
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(1).atUser.name == null ? CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) : "@" + CommonUtils.StringFilter(circleArticleListItem.comments.get(1).atUser.name)).
                                textSizeRelative(1.0f).textColor(Color.parseColor("#26c4b6")).build());
                        StringBuffer buffer = new StringBuffer();
                        if (circleArticleListItem.comments.get(1).content.length() >= 140) {
                            buffer.append(circleArticleListItem.comments.get(1).content.substring(0, 140) + "...");
                        } else {
                            buffer.append(circleArticleListItem.comments.get(1).content);
                        }
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(CommonUtils.ToDBC(buffer.toString())).textColor(Color.parseColor("#666666")).build());
                        homeFindViewHolder.tvHfContent1.display();
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        if (circleArticleListItem.comments.get(1).content.length() >= 140) {
                            buffer.append(circleArticleListItem.comments.get(1).content.substring(0, 140) + "...");
                        } else {
                            buffer.append(circleArticleListItem.comments.get(1).content);
                        }
                        homeFindViewHolder.tvHfContent1.reset();
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(1).getUserName() + ":").textColor(Color.parseColor("#26c4b6")).textSizeRelative(1.0f).build());
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(buffer.toString())).textColor(Color.parseColor("#666666")).build());
                        homeFindViewHolder.tvHfContent1.display();
                    }
                    // The look-more text shows the full commentCount. For example, 5 comments with
                    // two previewed shows 5, not 3.
                    if (circleArticleListItem.comments.size() > 2) {
                        homeFindViewHolder.mTvLookMore.setVisibility(View.VISIBLE);
                        homeFindViewHolder.mTvLookMore.setText(String.format(Res.getString(R.string.look_more_reply), "" + circleArticleListItem.getCommentCount()));
                    } else {
                        homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
                    }
                } else {
                    homeFindViewHolder.tvHfContent1.setVisibility(View.GONE);
                    homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
                }


            } else {
                homeFindViewHolder.rlaHf.setVisibility(View.GONE);
            }
            // An empty publishTime leaves tvTime with whatever text it already had. Otherwise the
            // distance is measured from the current clock.
            if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
                TransitionTime transitionTime = new TransitionTime(System.currentTimeMillis());
                homeFindViewHolder.tvTime.setText(transitionTime.twoDateDistance(circleArticleListItem.publishTime));
            }
            // A circle with no name shows a fixed fallback title. circle itself must be non-null
            // here and in the circle-name tap.
            homeFindViewHolder.tvCircleName.setText(circleArticleListItem.circle.name == null ? "打工生活随便谈" : circleArticleListItem.circle.name);
            // Avatar and username taps both open the author's home page with a UserInfo wrapping
            // createUser, and both log the same analytics event.
            homeFindViewHolder.imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance(mContext, userInfo, circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext,"browse_index_chakancard");
                    }
                }
            });
            homeFindViewHolder.tvUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance(mContext, userInfo, circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext,"browse_index_chakancard");
                    }
                }
            });
            // Content, reply (when signed in) and whole-row taps all open the article detail. Each
            // passes the item and its bind-time index as a string.
            homeFindViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        MobclickAgent.onEvent(mContext,"browse_index_chakancard");
                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, index + "");
                    }
                }
            });
            // Praise needs a stored token; without one, the listener gets 1 and the index. A local
            // record already present shows a toast and sends nothing. Otherwise the layout
            // position goes into mPage before praise_circle, which reads mList at that position.
            homeFindViewHolder.linDoPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                            if (getUserIsDoprise(circleArticleListItem.id)) {
                                Toast.makeText(mContext, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            mPage = homeFindViewHolder.getLayoutPosition();
                            praise_circle(circleArticleListItem.id);
                        } else {
                            if (onSayActionListener != null) {
                                onSayActionListener.onAction(1, index);
                            }
                        }
                    }
                }
            });
            // Unlike praise, the reply tap has no double-click guard. Without a token, the
            // listener gets 2 and the index.
            homeFindViewHolder.linReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, index + "");
                    } else {
                        if (onSayActionListener != null) {
                            onSayActionListener.onAction(2, index);
                        }
                    }
                }
            });
            homeFindViewHolder.linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext,"browse_index_chakancard");
                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, index + "");
                }
            });
        }
    }
    /**
     * Any item whose message is non-empty is drawn as the message row, wherever it sits. For
     * example, message "2" gives MESSAGETYPE, and null or "" gives MESSAGELIST.
     */
    @Override
    public int getItemViewTypeHF(int position) {
        Log.d("USerUnreadCOunt",String.valueOf(mList.get(position).getMessgae()));
        if(!TextUtils.isEmpty(mList.get(position).getMessgae())){
            return MESSAGETYPE;
        }else{

            return MESSAGELIST;
        }
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    /**
     * Without clear, data goes after the current rows. Examples: [msg, a, b] cleared with [c, d]
     * becomes [msg, c, d], and [a, b] cleared becomes [c, d]. data must not be null, because
     * addAll is called on it.
     */
    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isNotifyWithClear) {

            // On clear, keep the unread-message item at the top
            if (isNotifyWithClear)
                if(mList.size()>0) {
                    if (!TextUtils.isEmpty(mList.get(0).getMessgae())) {
                        CircleArticleListItem mMessageDemo = mList.get(0);
                        mList.clear();
                        mList.add(mMessageDemo);
                    }else{
                        mList.clear();
                    }

                }else{
                    mList.clear();
                }
        mList.addAll(data);
        notifyDataSetChangedHF();
    }
    /**
     * Removes index 0 only if it holds a message row, so calls after the first do nothing.
     */
    private void deldetData() {
        if (mList != null&&mList.size()>0&&!TextUtils.isEmpty(mList.get(0).getMessgae())) {
            mList.remove(0);
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the live list, not a copy; changes made through it show on the next refresh.
     */
    @Override
    public List<CircleArticleListItem> getData() {
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }


    /**
     * ButterKnife fills both fields in the constructor, so they are set before any bind.
     */
    public static class notRedMessageViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_not_red_message)
        TextView mTvMessage;
        @Bind(R.id.lin_parent)
        RelativeLayout mLinParent;

        public notRedMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * All twenty fields are filled by ButterKnife when the holder is constructed, so every id must
     * exist in adapter_tolk_listitem.
     */
    public static class TolkViewHolde extends RecyclerView.ViewHolder {
        @Bind(R.id.img_user_avatar)
        ImageView imgUserAvatar;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ing_tolk_content)
        ImageView imgTolkContent;
        @Bind(R.id.tv_circle_name)
        TextView tvCircleName;
        @Bind(R.id.img_do_prise)
        ImageView imgDoPrise;
        @Bind(R.id.tv_do_prise)
        TextView tvDoPrise;
        @Bind(R.id.lin_do_prise)
        LinearLayout linDoPrise;
        @Bind(R.id.tv_re_peply)
        TextView tvRePeply;
        @Bind(R.id.lin_reply)
        LinearLayout linReply;
        @Bind(R.id.tv_hf_content)
        BabushkaText tvHfContent;
        @Bind(R.id.tv_hf_content1)
        BabushkaText tvHfContent1;
        @Bind(R.id.rla_hf)
        RelativeLayout rlaHf;
        @Bind(R.id.lin_parent)
        LinearLayout linParent;
        @Bind(R.id.tv_look_more)
        TextView mTvLookMore;
        @Bind(R.id.lin_activity)
        LinearLayout linActivity;
        @Bind(R.id.img_activity_avatar)
        ImageView ImgActivityAvatar;
        @Bind(R.id.tv_activity_title)
        TextView tvActivityTitle;
        @Bind(R.id.tv_activity_content)
        TextView tvActivityContent;


        public TolkViewHolde(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional, and each use is null-checked, so without a listener the sign-in-needed taps do
     * nothing.
     */
    private OnSayActionListener onSayActionListener;

    public void setOnSayActionListener(OnSayActionListener onSayActionListener) {
        this.onSayActionListener = onSayActionListener;
    }

    /**
     * The first argument receives 1 from a praise tap and 2 from a reply tap. The second is the
     * row index captured at bind time.
     */
    public interface OnSayActionListener {
        void onAction(int position, int index);
    }

    /**
     * Linear scan that returns true on the first stored entry whose image URL equals midPath
     * exactly; an empty list gives false.
     */
    public  boolean isContant(ArrayList<GlideImageCahe> users, String midPath) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getImageurl().equals(midPath)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Shared by every praise request. It works on praiseItem, which the per-request wrapper in
     * praise_circle sets just before delegating here.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int values, long count, long total, Object extData) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extData) {
            switch (code) {
                case SUCESS:
                    // A refusal (a status other than success, e.g. for an expired session) shows
                    // the server's message and leaves the row and the local record as they were.
                    if (!TextUtils.equals(result.status, Res.getString(R.string.sucess))) {
                        Toast.makeText(mContext, result.msg, Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // On success the article is marked praised and its count raised by one, with
                    // an empty count treated as 0. So "5" becomes "6" and "" becomes "1"; a
                    // non-numeric count would throw here.
                    praiseItem.setIsPraise(true);
                    praiseItem.setPraiseCount(((TextUtils.isEmpty(praiseItem.getPraiseCount()) ? 0 : Integer.parseInt(praiseItem.getPraiseCount())) + 1) + "");
                    // The saved record pairs the current uid with the article id, which is what
                    // getUserIsDoprise looks up. So the praised look holds even if the item is
                    // later reloaded without the flag.
                    UserDoprise mUserDoprise = new UserDoprise();
                    mUserDoprise.setUserId(AbSharedUtil.getString(mContext, "uid"));
                    mUserDoprise.setTopicId(praiseItem.id);
                    if (liteOrm != null)
                        liteOrm.save(mUserDoprise);
                    // A full refresh redraws rows from the updated item. The reward toast follows
                    // only when the result reports a reward.
                    notifyDataSetChanged();
                    if (result.isReward()) {
                        Toast.makeText(mContext, String.format(Res.getString(R.string.fullthree_obtain_gold), result.getReward_coin()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Both failure codes get the same network toast, and any other code does nothing.
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
            }

        }

    };

    /**
     * True when the local database holds a UserDoprise row with this topic id and the current uid;
     * with no database it is false. The query is distinct over the user and topic columns, and
     * only whether any row comes back matters, so the ordering does not change the answer.
     */
    private boolean getUserIsDoprise(String topID) {
        if (liteOrm != null) {
            QueryBuilder qb = new QueryBuilder(UserDoprise.class)
                    .columns(new String[]{"_userid", "_topicid"})
                    .appendOrderAscBy("_userid")
                    .appendOrderDescBy("_id")
                    .appendOrderAscBy("_topicid")
                    .distinct(true)
                    .where("_topicid=?", new String[]{topID})
                    .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContext, "uid")});
            List<UserDoprise> mDies = liteOrm.query(qb);
            if (mDies != null && mDies.size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the praise request for articleId with device, token and version parameters. mPage must
     * already point at the tapped row, because the article is taken from mList there when the
     * request is built; a later list change does not change which article the result updates.
     */
    public void praise_circle(String articleId) {
        MobclickAgent.onEvent(mContext,"topic_detail_dianzan");
        TaskHelper mTaskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://life-api.uat.app.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("article_id", articleId);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContext));
        mTaskHelper.setTask(new BasicRequestTask(builder, 1));
        final CircleArticleListItem article = mList.get(mPage);
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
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
                // praiseItem is set right before delegating, so the shared callback acts on the
                // article captured for this request.
                praiseItem = article;
                callback.onPostExecute(code, e, result, extData);
            }
        });
        mTaskHelper.execute();
    }
    /**
     * Sends a mark-read request for the given action; the only caller here passes "bbs". Success
     * only logs the server message, and failure or exception shows a network error toast. The list
     * is not touched here, because the caller removes the message row itself.
     */
    private void beatchAction(String action){
        TaskHelper mTaskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://life-api.uat.app.example/api/v1/realtimeMessage/batchActionRead").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("action", action);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        mTaskHelper.setTask(new RequestBasicTask(mContext, "getMessgae", builder,1));
        mTaskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int values, long count, long total, Object extData) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String extData) {
                switch (code){
                    case SUCESS:
                        Log.d("usetrTasd",result.getMsg());

                        break;

                    case FAIL:

                    case EXCEPTION:
                        Toast.makeText(mContext,Res.getString(R.string.nrtwork_erro),Toast.LENGTH_SHORT).show();
                        break;
                }

            }
        });
        mTaskHelper.execute();
    }
}
