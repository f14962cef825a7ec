/*
 * Feeds a RecyclerView with a list of circle posts, optionally led by one unread-message row, and
 * binds each row's content, comment preview, praise state and click targets. The row kind is
 * decided per position by whether the item carries a message text, which picks the layout in
 * onCreateViewHolderHF and the branch in onBindViewHolderHF. New pages arrive through
 * notifyDataChanged. Praise taps go through praise_circle, whose shared callback updates the item
 * at mPage, records the praise in the local LiteOrm table and redraws. Logged-out taps on praise
 * or reply are handed to the HomeUserSayFragment set with setMhomeFindFragment.
 */
package com.renmezo.youlan.adapter;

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
import com.renmezo.youlan.mvp.view.fragment.HomeUserSayFragment;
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
 * Extends HFAdapter, so it implements the HF-suffixed hooks. The positions passed to those hooks
 * are used to index mList directly.
 */
public class HomeTolkListAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {

    private AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    private AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
    /**
     * May be null. Every read of it in this class checks for null first and then skips the
     * image-cache lookup, the praise lookup or the save.
     */
    private LiteOrm liteOrm;
    private Context mContext;
    private LayoutInflater mInfalter;
    /**
     * Backing list for all rows. notifyDataChanged and deldetData look for the unread-message item
     * only at index 0.
     */
    private List<CircleArticleListItem> mList;
    /**
     * View type codes: MESSAGETYPE for the unread-message row and MESSAGELIST for a post row.
     * getItemViewTypeHF returns only these two.
     */
    private static  int MESSAGETYPE=111;
    private static  int MESSAGELIST=9090;
    /**
     * Adapter position of the item whose praise request is in flight. The shared callback reads it
     * to find which item to mark.
     */
    private int mPage;
    /**
     * Set through setMhomeFindFragment. The logged-out branches of the praise and reply clicks
     * call into it directly, so it must be set before those rows can be tapped.
     */
    private HomeUserSayFragment mhomeFindFragments;


    public HomeTolkListAdapter(Context context, LiteOrm liteOrm) {
        mContext = context;
        mList = new ArrayList<>();
        this.liteOrm = liteOrm;
        in.setDuration(300);
        out.setDuration(300);
        mInfalter = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        if (viewType==MESSAGELIST){
            View view=mInfalter.inflate (R.layout.adapter_tolk_listitem,parent,false);
            return new TolkViewHolde(view);
        }else if (viewType==MESSAGETYPE){
            View view=mInfalter.inflate(R.layout.not_red_message,parent,false);
            return new notRedMessageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        final CircleArticleListItem circleArticleListItem= mList.get(position);
        if (holder instanceof notRedMessageViewHolder){
                notRedMessageViewHolder notRedMessageViewHolder= (HomeTolkListAdapter.notRedMessageViewHolder) holder;
                // The item's message text fills the placeholder in the you_have_message resource.
                notRedMessageViewHolder.mTvMessage.setText(String.format(Res.getString(R.string.you_have_message),circleArticleListItem.getMessgae()));
                notRedMessageViewHolder.mLinParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!CommonUtil.isFastDoubleClick()){
                            // Order on tap: tell the server that bbs messages are read, open the
                            // message screen, then drop the row locally. The row is removed right
                            // away, whatever the server call later reports.
                            beatchAction("bbs");
                        //全部标记为已读
                            mContext.startActivity(new Intent(mContext, MessageTopicActivity.class));
                            deldetData();
                        }
                    }
                });
        }else{
            // action and articleType are stored as strings and parsed here. A null or non-numeric
            // value throws NumberFormatException and stops the bind.
            final int action=Integer.parseInt(circleArticleListItem.getAction());
            final  TolkViewHolde homeFindViewHolder= (TolkViewHolde) holder;
            int articleType = Integer.parseInt (circleArticleListItem.articleType);
            // articleType 1 is an ordinary post with an optional picture. articleType 2 is an
            // activity card that shows linActivity in place of the picture.
            switch (articleType){
                case 1:
                    homeFindViewHolder.linActivity.setVisibility(View.GONE);
                    // Made visible before the network checks because a recycled holder may come
                    // from an activity card, which hid it. The branches below hide it again when
                    // there is no thumbnail URL.
                    homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                    // There are three picture policies. On Wi-Fi, or off Wi-Fi with NETWORKSWICTH
                    // unset (it defaults to false), the thumbnail loads whenever it has a URL.
                    // With NETWORKSWICTH set and no Wi-Fi, only URLs already recorded in the
                    // GlideImageCahe table load, and anything else shows the default avatar image.
                    if (NetWorkHelper.isWifiDataEnable (mContext)){
                        if (!TextUtils.isEmpty(circleArticleListItem.getThumbImage()))
                        {   homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                            Glide.with (mContext)
                                    .load (circleArticleListItem.thumbImage)
                                    .centerCrop ()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL )
                                    .error(R.mipmap.icon_default_load_s)
                                    .into(homeFindViewHolder.imgTolkContent);
                        }else {
                            homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                        }

                    }else {
                        if (!AbSharedUtil.getBoolean (mContext,"NETWORKSWICTH",false)){
                                if (!TextUtils.isEmpty (circleArticleListItem.thumbImage)){
                                    homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                                    Glide.with (mContext)
                                            .load(circleArticleListItem.thumbImage)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.mipmap.icon_default_load_s)
                                            .into(homeFindViewHolder.imgTolkContent);
                                }else {
                                    homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);

                                }
                        }else{
                            // Reads the whole GlideImageCahe table on each bind in this branch.
                            // With no LiteOrm the list stays null and the placeholder branch runs.
                            ArrayList<GlideImageCahe> iamgetList=null;
                            if (liteOrm!=null){
                                iamgetList = liteOrm.query(GlideImageCahe.class);
                            }
                            if (iamgetList!=null&&!iamgetList.isEmpty ()){
                                // isContant matches the stored image URLs against this thumbnail
                                // by exact string equality.
                                if (isContant(iamgetList,circleArticleListItem.thumbImage)){
                                    Glide.with(mContext)
                                            .load(circleArticleListItem.thumbImage)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.mipmap.icon_default_load_s)
                                            .into(homeFindViewHolder.imgTolkContent);
                                }else{
                                    Glide.with(mContext)
                                            .load(R.mipmap.icon_default_avatar)
                                            .centerCrop ()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(homeFindViewHolder.imgTolkContent);
                                }
                            }else{
                                Glide.with(mContext)
                                        .load(R.mipmap.icon_default_avatar)
                                        .centerCrop ()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(homeFindViewHolder.imgTolkContent);
                            }
                        }
                }
                    break;
                case 2:
                    homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                    homeFindViewHolder.linActivity.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(circleArticleListItem.thumbImage)
                            .centerCrop()
                            .error(R.mipmap.icon_default_load)
                            .into(homeFindViewHolder.ImgActivityAvatar);
                    homeFindViewHolder.tvActivityTitle.setText(circleArticleListItem.getTitle());
                    homeFindViewHolder.tvActivityContent.setText(circleArticleListItem.getContent());
                    homeFindViewHolder.linActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // action picks the target screen: 1 opens the template's defaultUrl
                            // with the user's web parameters appended, 2 a circle list, 3 a topic
                            // detail with type "2", and 21 a post-topic screen. The value 4 and
                            // any other value do nothing, and each case does nothing when its id
                            // or URL is empty.
                            switch (action) {
                                case 1:
                                    if (!TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                        // The parameter string from UserUtils is concatenated
                                        // straight onto defaultUrl, with no separator added here.
                                        String parmeter = UserUtils.getWaparameter (mContext);
                                        CircledoingActivity.newIntance (mContext, circleArticleListItem.getTemplate ().defaultUrl + parmeter, circleArticleListItem.title, "");
                                    }
                                    break;
                                case 2:
                                    if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                        CircleHomeCircleListActivity.newInstance(mContext, circleArticleListItem.linkEntityId, "", "", "");
                                    }
                                    break;
                                case 3:
                                    if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                        CircleFindTpoicDetailActivity.newIntance (mContext, circleArticleListItem.linkEntityId, 2 + "", null, "");
                                    }
                                    break;
                                case 4:
                                    break;
                                case 21:
                                    if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                        PostTopicActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "", "");
                                    }
                                    break;
                                    default:

                            }
                        }
                    });
            }
            // Name and avatar are set for every article type. createUser must be non-null or this
            // throws.
            homeFindViewHolder.tvUsername.setText(circleArticleListItem.createUser.name);
            Glide.with(mContext)
                    .load(circleArticleListItem.createUser.icon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(homeFindViewHolder.imgUserAvatar);
            Log.d ("userImageUrl===",String.valueOf(circleArticleListItem.getThumbImage()));

            if (!TextUtils.isEmpty(circleArticleListItem.getContent())){
                homeFindViewHolder.tvContent.setVisibility(View.VISIBLE);
                // Bodies of 140 characters or more are cut to their first 140 and get four dots. A
                // 150-character post shows 140 characters plus "....", and an exactly
                // 140-character post is also marked. A 139-character post shows whole.
                if (circleArticleListItem.getContent().length()>=140){
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent().substring(0,140)+"....");
                    }else{
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent());
                }
            }else {
                homeFindViewHolder.tvContent.setVisibility(View.GONE);
            }
            homeFindViewHolder.imgTolkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击图片进入图片放大
                    List<String> imageUrls= new ArrayList<>();
                    // Only this item's large image is sent, as a one-element list under IMGURL.
                    imageUrls.add(circleArticleListItem.getLargeImage());
                    Intent intent=new Intent(mContext, DragPhotoActivity.class);
                    // The thumbnail's screen position and size go to DragPhotoActivity as the
                    // left, top, height and width extras. After starting it, the pending
                    // transition is set to 0, 0 so no default activity animation plays. That cast
                    // requires mContext to be an Activity.
                    int[] location = new int[2];
                    homeFindViewHolder.imgTolkContent.getLocationOnScreen(location);
                    intent.putExtra("left",  location[0]);
                    intent.putExtra("top",  location[1]);
                    intent.putExtra("height",  homeFindViewHolder.imgTolkContent.getHeight());
                    intent.putExtra("width",  homeFindViewHolder.imgTolkContent.getWidth());
                    Log.d ("userImage==",homeFindViewHolder.imgTolkContent.getHeight ()+"  "+ homeFindViewHolder.imgTolkContent.getWidth ());
                    // The cast is valid because imageUrls was created as an ArrayList just above.
                    intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) imageUrls);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            });

            // Opens the circle list for circle.id, behind the same double-click guard as the other
            // taps.
            homeFindViewHolder.tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastDoubleClick()){
                        CircleHomeCircleListActivity.newIntance(mContext,circleArticleListItem.circle.id);
                    }
                }
            });
            // commentCount must be non-null. The literal "0" shows the reply label, and any other
            // string, including an empty one, is shown as is.
            if (!circleArticleListItem.commentCount.equals("0")){
                homeFindViewHolder.tvRePeply.setText(circleArticleListItem.getCommentCount());
            }else{

                homeFindViewHolder.tvRePeply.setText (Res.getString(R.string.tv_reply));
            }

            // An item counts as praised if the server flag says so or the local UserDoprise table
            // has a row for this user and topic. A praise saved locally therefore shows even when
            // isPraise is false in the item data.
            if (!circleArticleListItem.isPraise ()&&!getUserIsDoprise(circleArticleListItem.id)) {
                if (!circleArticleListItem.getPraiseCount ().equals ("0")) {
                    homeFindViewHolder.tvDoPrise.setText (circleArticleListItem.getPraiseCount ());
                } else {
                    homeFindViewHolder.tvDoPrise.setText (Res.getString (R.string.doprises));
                }
                // Both branches set the icon, the background, the text and the text color, because
                // holders are recycled and would otherwise keep the previous row's look.
                homeFindViewHolder.imgDoPrise.setBackgroundResource (R.mipmap.icon_doprise_tolk);
                homeFindViewHolder.tvDoPrise.setTextColor (Res.getColor(R.color.text_color));
                homeFindViewHolder.linDoPrise.setBackgroundResource (R.drawable.bg_selsctot_tolk);
            }else {
                homeFindViewHolder.imgDoPrise.setBackgroundResource(R.mipmap.icon_has_doprise_topic);
                homeFindViewHolder.linDoPrise.setBackgroundResource(R.drawable.bg_tolk_prise_an);
                if (!circleArticleListItem.getPraiseCount().equals("0")) {
                    homeFindViewHolder.tvDoPrise.setText (circleArticleListItem.getPraiseCount ());
                    // In the praised state the count is white only when it is non-zero. The zero
                    // label keeps the normal text color.
                    homeFindViewHolder.tvDoPrise.setTextColor (Res.getColor(R.color.white));
            }else {
                    homeFindViewHolder.tvDoPrise.setText (Res.getString (R.string.doprises));
                    homeFindViewHolder.tvDoPrise.setTextColor (Res.getColor(R.color.text_color));
                }
            }
        // Shows up to two comment previews from comments. With none, the whole preview block is
        // hidden.
        if (circleArticleListItem.comments!=null&&!circleArticleListItem.comments.isEmpty ()){
            homeFindViewHolder.rlaHf.setVisibility(View.VISIBLE);
            // A comment with atUser becomes four pieces: the author with a colon, the reply label,
            // @ plus the target's name (or the youlanfrindes string when the name is null), and
            // the content. Without atUser it is just the author and the content. Pieces are always
            // added between reset and display.
            if (circleArticleListItem.comments.get(0).atUser!=null){
                homeFindViewHolder.tvHfContent.reset();
                homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder (circleArticleListItem.comments.get(0).getUserName()+":")
                        .textColor (Color.parseColor ("#26c4b6"))
                        .textSizeRelative (1)
                        .build());
                homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter (" "+Res.getString(R.string.tv_reply)))
                        .textColor (Color.parseColor ("#999999"))
                        .textSizeRelative (1)
                        .build());
                homeFindViewHolder.tvHfContent.addPiece (new BabushkaText.Piece.Builder (
                        circleArticleListItem.comments.get(0).atUser.name==null?
                        CommonUtils.StringFilter("@"+Res.getString(R.string.youlanfrindes)):
                        "@"+CommonUtils.StringFilter(circleArticleListItem.comments.get(0).atUser.name))
                        .textSizeRelative (1)
                        .textColor (Color.parseColor("#26c4b6"))
                        .build());
                StringBuffer stringBuffer3 = new StringBuffer ();

                // Comment text is capped like the body but with three dots: 140 or more characters
                // become the first 140 plus "...". content must be non-null for length() to work.
                if (circleArticleListItem.comments.get(0).content.length()>=140){
                    stringBuffer3.append (circleArticleListItem.comments.get(0).content.substring(0,140)+"...");
                }else{
                    stringBuffer3.append (circleArticleListItem.comments.get(0).content);
                }

                // Reply content passes through CommonUtils.ToDBC here, while plain comments below
                // go through CommonUtils.StringFilter.
                homeFindViewHolder.tvHfContent.addPiece (new BabushkaText.Piece.Builder (CommonUtils.ToDBC (stringBuffer3.toString ()))
                        .textColor (Color.parseColor ("#999999"))
                        .build ());

                homeFindViewHolder.tvHfContent.display();

            }else{

                StringBuffer stringBuffer2 = new StringBuffer ();
                if (circleArticleListItem.comments.get(0).content.length()>=140){
                    stringBuffer2.append (circleArticleListItem.comments.get(0).content.substring(0,140)+"...");
                }else{
                    stringBuffer2.append (circleArticleListItem.comments.get(0).content);
                }
                homeFindViewHolder.tvHfContent.reset();
                homeFindViewHolder.tvHfContent.addPiece(new BabushkaText.Piece.Builder (circleArticleListItem.comments.get(0).getUserName()+":")
                        .textColor (Color.parseColor ("#26c4b6"))
                        .textSizeRelative (1)
                        .build());
                homeFindViewHolder.tvHfContent.addPiece (new BabushkaText.Piece.Builder (CommonUtils.StringFilter (stringBuffer2.toString ()))
                        .textColor (Color.parseColor ("#666666"))
                        .build ());
                homeFindViewHolder.tvHfContent.display();

            }

            // The second preview line appears only with two or more comments. It is hidden
            // explicitly otherwise, since a recycled holder may have shown it.
            if (circleArticleListItem.comments.size()>1){
                homeFindViewHolder.tvHfContent1.setVisibility (View.VISIBLE);
                if (circleArticleListItem.comments.get(1).atUser!=null){
                    homeFindViewHolder.tvHfContent1.reset();
                    homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder (circleArticleListItem.comments.get(1).getUserName()+":")
                            .textColor (Color.parseColor ("#26c4b6"))
                            .textSizeRelative (1)
                            .build());
                    homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" "+Res.getString(R.string.tv_reply)))
                            .textColor (Color.parseColor ("#999999"))
                            .textSizeRelative (1)
                            .build());
                    homeFindViewHolder.tvHfContent1.addPiece (new BabushkaText.Piece.Builder (
                    circleArticleListItem.comments.get(1).atUser.name==null?
                    CommonUtils.StringFilter("@"+Res.getString(R.string.youlanfrindes)):
                    "@"+CommonUtils.StringFilter(circleArticleListItem.comments.get(1).atUser.name))
                            .textSizeRelative (1)

                            .textColor (Color.parseColor ("#26c4b6"))
                            .build ());
                    StringBuffer stringBuffer3 = new StringBuffer ();
                    if (circleArticleListItem.comments.get(1).content.length ()>=140){
                        stringBuffer3.append (circleArticleListItem.comments.get(1).content.substring(0,140)+"...");
                    }else{
                        stringBuffer3.append (circleArticleListItem.comments.get(1).content);
                    }

                    homeFindViewHolder.tvHfContent1.addPiece (new BabushkaText.Piece.Builder (CommonUtils.ToDBC (stringBuffer3.toString ()))
                            .textColor (Color.parseColor ("#666666"))
                            .build ());

                    homeFindViewHolder.tvHfContent1.display();
                }else{
                    StringBuffer stringBuffer4 = new StringBuffer ();
                    if (circleArticleListItem.comments.get(1).content.length()>=140){
                        stringBuffer4.append (circleArticleListItem.comments.get(1).content.substring(0,140)+"...");
                    }else{
                        stringBuffer4.append (circleArticleListItem.comments.get(1).content);
                    }
                    homeFindViewHolder.tvHfContent1.reset();
                    homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText.Piece.Builder (circleArticleListItem.comments.get(1).getUserName()+":")
                            .textColor (Color.parseColor ("#26c4b6"))
                            .textSizeRelative (1)
                            .build());
                    homeFindViewHolder.tvHfContent1.addPiece (new BabushkaText.Piece.Builder (CommonUtils.StringFilter (stringBuffer4.toString ()))
                            .textColor (Color.parseColor ("#666666"))
                            .build ());
                    homeFindViewHolder.tvHfContent1.display();
                }
                // More than two comments adds the look-more link. It fills look_more_reply with
                // commentCount, not with the size of comments, so three loaded previews with a
                // count of "12" read as 12.
                if (circleArticleListItem.comments.size()>2){
                    homeFindViewHolder.mTvLookMore.setVisibility(View.VISIBLE);
                    homeFindViewHolder.mTvLookMore.setText (String.format(Res.getString (R.string.look_more_reply),circleArticleListItem.getCommentCount()+""));

                }else {
                    homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);

                }
            }else{
                homeFindViewHolder.tvHfContent1.setVisibility (View.GONE);
                homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
            }
        }else{
            homeFindViewHolder.rlaHf.setVisibility(View.GONE);
        }

        // publishTime is shown as a distance from the current time. An empty time clears the text
        // so a recycled row shows none.
        if (!TextUtils.isEmpty(circleArticleListItem.publishTime))
        {
            homeFindViewHolder.tvTime.setText(new TransitionTime(System.currentTimeMillis ())
                    .twoDateDistance(circleArticleListItem.publishTime));
        }else{
            homeFindViewHolder.tvTime.setText("");
        }
        // circle must be non-null. A null circle name falls back to a fixed built-in label.
        homeFindViewHolder.tvCircleName.setText (circleArticleListItem.circle.name ==null?
                "打工生活随便谈" : circleArticleListItem.circle.name);
            // Avatar and name taps do the same thing: wrap createUser in a new UserInfo, open that
            // user's home and log the same analytics event.
            homeFindViewHolder.imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()){
                        UserInfo userInfo=new UserInfo();
                        userInfo.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance (mContext, userInfo,circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    }

                }
            });
            homeFindViewHolder.tvUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()){

                        UserInfo userInfo=new UserInfo();
                        userInfo.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance (mContext, userInfo,circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    }

                }
            });
            // Body taps (with a double-click guard) and whole-row taps (without one) open the same
            // topic detail, passing the item itself and its bound position as a string.
            homeFindViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()){
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                        CircleFindTpoicDetailActivity.newIntance (mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, position+"");
                    }

                }
            });
            homeFindViewHolder.linDoPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()){
                        // With a stored token, a praise already in the local table only shows a
                        // toast, and this check reads only that table, not the item's isPraise
                        // flag. Without a token, the fragment handles it through doPrise.
                        if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                            if (getUserIsDoprise(circleArticleListItem.id)) {
                                Toast.makeText(mContext, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT).show();
                            }else{
                                // The holder's layout position is saved into mPage just before
                                // praise_circle, so the result handler can find the item that was
                                // tapped.
                                mPage = homeFindViewHolder.getLayoutPosition();
                                praise_circle(circleArticleListItem.id);
                            }
                        } else {
                            mhomeFindFragments.doPrise (position);

                        }
                    }
                }
            });
            homeFindViewHolder.linReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reply tap has no double-click guard. Logged-in users go to the topic
                    // detail, and others are handed to the fragment's doPaly.
                    if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                        CircleFindTpoicDetailActivity.newIntance (mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, position+"");
                    }else{
                        mhomeFindFragments.doPaly(position);
                    }
                }
            });

            homeFindViewHolder.linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    CircleFindTpoicDetailActivity.newIntance (mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, position+"");
                }
            });
        }
    }

    @Override
    public int getItemViewTypeHF(int position) {
        Log.d("USerUnreadCOunt",String.valueOf(mList.get(position).getMessgae()));
        // A non-empty message text marks the unread-message row, and every other item is a post
        // row.
        if (!TextUtils.isEmpty(mList.get (position).getMessgae())){
            return MESSAGETYPE;

        }
        return MESSAGELIST;
    }
    @Override
    public int getItemCountHF() {
        return mList.size ();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        if (isRefresh){
            if (mList.size ()>0&&!TextUtils.isEmpty (mList.get (0).getMessgae())){
                CircleArticleListItem  circleMesageList=mList.get (0);
                mList.clear();
                mList.add(circleMesageList);
            }else{
                mList.clear();
            }
        }
        mList.addAll(data);
        notifyDataSetChangedHF();
    }

    private void deldetData() {
        // Removes index 0 only when it is the message row, so a list without one is left alone.
        if (mList!=null&&mList.size ()>0&&!TextUtils.isEmpty (mList.get (0).getMessgae())){
            mList.remove(0);
            notifyDataSetChanged ();
        }
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty ();
    }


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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the unread-message row. In this layout, lin_parent is a RelativeLayout.
     */
    public static class notRedMessageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_not_red_message)
        TextView mTvMessage;
        @Bind(R.id.lin_parent)
        RelativeLayout mLinParent;

        public notRedMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setMhomeFindFragment(HomeUserSayFragment homeFindFragment) {
        this.mhomeFindFragments = homeFindFragment;
    }
    /**
     * Linear scan that returns true at the first stored entry whose image URL equals string. An
     * empty list gives false.
     */
    public boolean isContant(ArrayList<GlideImageCahe> iamgetList,String string) {
            for (int i = 0; i < iamgetList.size(); i++) {
                if (iamgetList.get(i).getImageurl().equals(string)) {
                    return true;
                }
            }
        return false;

    }
    /**
     * Checks whether the logged-in user, taken from the uid preference, has a praise row for this
     * topic, and any row means true. The column, ordering and distinct settings don't change the
     * answer, since only non-emptiness is checked. With no LiteOrm the answer is false.
     */
    private boolean getUserIsDoprise(String topicId) {
        if (liteOrm == null)

        {

            return false;

        }
        QueryBuilder mQueryBuilder = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{topicId})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContext, "uid")});
        List<UserDoprise> userDopriseList = liteOrm.query(mQueryBuilder);
        if (userDopriseList != null && userDopriseList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
    public void praise_circle(String cmCircleId) {
        // Logs the praise analytics event, then sends article_id with the app key, device id,
        // stored token and version code as query parameters.
        MobclickAgent.onEvent(mContext, "topic_detail_dianzan");
        TaskHelper<BasicRequestResult, String> taskHolder = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.app.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString (mContext, "token"));
        builder.appendQueryParameter("article_id", cmCircleId);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContext));
        taskHolder.setTask(new BasicRequestTask(builder, 1));
        // mPage is captured here and written back in onPostExecute. When two praise requests
        // overlap, each restores its own position just before the shared callback reads mPage.
        final int page = mPage;
        taskHolder.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            public void onProgressUpdate(int precent, long completedSize, long totalSize, Object tag) {
                callback.onProgressUpdate(precent, completedSize, totalSize, tag);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult data, String tag) {
                mPage = page;
                callback.onPostExecute(code, e, data, tag);
            }
        });
        taskHolder.execute();
    }

    /**
     * Shared result handler for praise requests. It runs with mPage already restored by the
     * wrapper in praise_circle, and any code other than FAIL, EXCEPTION or SUCESS is ignored.
     */
    Callback< BasicRequestResult,String> callback = new Callback<BasicRequestResult,String> (){
        @Override
        public void onPreExecute() {
        }
        @Override
        public void onProgressUpdate(int precent, long completedSize, long totalSize, Object tag) {
        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult data, String tag) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(mContext,
                            Res.getString(R.string.networkfailure),
                            Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    // On success the item is marked praised and its count is raised locally. A
                    // UserDoprise row is then saved, so later binds and taps treat the topic as
                    // praised even when isPraise is false in later data.
                    mList.get (mPage).setIsPraise(true);
                    // praiseCount is a numeric string that is incremented as text. For example,
                    // "5" becomes "6"; an empty count counts as zero.
                    mList.get (mPage).setPraiseCount ((TextUtils.isEmpty (mList.get (mPage).getPraiseCount ()) ? 0 : Integer.parseInt (mList.get (mPage).getPraiseCount ()))+1+"");
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(mContext, "uid"));
                    userDoprise.setTopicId(mList.get (mPage).id);
                    if (liteOrm!=null){
                        liteOrm.save (userDoprise);
                    }
                    // Rebinds every row so the tapped one picks up the praised styles and the new
                    // count.
                    notifyDataSetChanged();
                    // A reward in the response adds a second toast showing the coin amount.
                    if (data.isReward()){
                        Toast.makeText(mContext, String.format(Res.getString(R.string.fullthree), data.getReward_coin()),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * Tells the server to mark messages of the given action type as read. Success only logs the
     * server message and failure shows a toast; neither result touches the list.
     */
    private void beatchAction(String action) {
        TaskHelper<BasicRequestResult, String> taskHelper= new TaskHelper<>  ();
        Uri.Builder builder= Uri.parse ("https://api.app.example/api/v1/realtimeMessage/batchActionRead").buildUpon ();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("action",action);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(mContext));
        builder.appendQueryParameter("token",AbSharedUtil.getString(mContext, "token"));
        taskHelper.setTask(new RequestBasicTask (mContext,"getMessgae",builder,1));
        taskHelper.setCallback(new Callback<BasicRequestResult, String> () {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate(int precent, long completedSize, long totalSize, Object tag) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult data, String tag) {
                switch (code){
                    case FAIL:
                    case EXCEPTION:
                        Toast.makeText(mContext,Res.getString (R.string.nrtwork_erro), Toast.LENGTH_SHORT).show ();
                        break;

                    case SUCESS:
                        Log.d("usetrTasd",data.getMsg());
                        break;
                }
            }
        });
        taskHelper.execute();

    }

}
