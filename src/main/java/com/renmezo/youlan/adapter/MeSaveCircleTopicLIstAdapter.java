/*
 * Binds a list of saved circle posts, one row per item, using the item's nested content object.
 * content.articleType picks the row layout. Type 1 shows the text and an optional thumbnail. Type
 * 2 shows a two-line titled card, and tapping it navigates according to content.action. Every row
 * then sets the author's name, gender icon and avatar and the circle name. Tapping the circle area
 * opens CircleFindTpoicDetailActivity for the post. The list is supplied by the caller and changed
 * in place by notifyDataChanged.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.IDataAdapter;
import com.renmezo.youlan.mvp.model.enties.SaveCircleTopicItem;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.renmezo.youlan.mvp.view.activity.CircleHomeCircleListActivity;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.activity.PostTopicActivity;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MeSaveCircleTopicLIstAdapter extends HFAdapter implements IDataAdapter<List<SaveCircleTopicItem>> {
    private Context context;
    private List<SaveCircleTopicItem> mlist;
    /**
     * The caller's list is stored as is, not copied, so clear and addAll in notifyDataChanged
     * change the caller's list too. It must also be mutable, since an unmodifiable list throws
     * UnsupportedOperationException on those calls.
     */
    public MeSaveCircleTopicLIstAdapter(Context context, List<SaveCircleTopicItem> saveCircleTopicItems) {
        this.context = context;
        this.mlist = saveCircleTopicItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_me_sava,parent,false);
        return new MeSavaeViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        MeSavaeViewHolder savaeViewHolder = (MeSavaeViewHolder)holder;
        final SaveCircleTopicItem saveCircleTopicItem = mlist.get(position);
        // articleType arrives as a string. A null or non-numeric value makes parseInt throw
        // NumberFormatException during binding. A number other than 1 or 2 matches no case, so the
        // text, image and card views keep whatever visibility the recycled holder last had.
        int articleType = Integer.parseInt(saveCircleTopicItem.content.articleType);
        switch (articleType){
            case 1:
                // Type 1 shows the text only when content is non-null and non-empty. The activity
                // card is always hidden for this type.
                if (!TextUtils.isEmpty(saveCircleTopicItem.content.content)){
                    savaeViewHolder.tv_content.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(savaeViewHolder.tv_content, View.VISIBLE);
                    savaeViewHolder.tv_content.setText(saveCircleTopicItem.content.content);
                }else {
                    savaeViewHolder.tv_content.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(savaeViewHolder.tv_content, View.GONE);
                }
                savaeViewHolder.lin_activity.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(savaeViewHolder.lin_activity, View.GONE);
                // The thumbnail view is shown and loaded only when a thumbnail URL exists.
                // Otherwise it is hidden, so no earlier row's image stays visible.
                if (!TextUtils.isEmpty(saveCircleTopicItem.content.articleThumbImage)){
                    savaeViewHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(saveCircleTopicItem.content.articleThumbImage).centerCrop().error(R.mipmap.icon_default_load).into(savaeViewHolder.img_content);
                }else {
                    savaeViewHolder.img_content.setVisibility(View.GONE);
                }

                break;
            case 2:
                savaeViewHolder.img_content.setVisibility(View.GONE);
                savaeViewHolder.tv_content.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(savaeViewHolder.tv_content, View.GONE);
                savaeViewHolder.lin_activity.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(savaeViewHolder.lin_activity, View.VISIBLE);
                // The card title is capped at two lines, and the same thumbnail URL fills the
                // card's image instead of img_content.
                savaeViewHolder.tv_activity_content.setMaxLines(2);
                savaeViewHolder.tv_activity_content.setText(saveCircleTopicItem.content.getTitle());
                Glide.with(context).load(saveCircleTopicItem.content.articleThumbImage).error(R.mipmap.icon_default_load).into(savaeViewHolder.img_activity_avatar);
                // The listener reads content.action when tapped, not when bound. A bad action
                // string therefore throws only on the tap, not while scrolling.
                savaeViewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Actions map to screens as follows. Action 1 opens CircledoingActivity
                        // with a URL built by UserUtils.getWaparameter from weburl. Action 2 opens
                        // CircleHomeCircleListActivity for linkEntityId. Action 3 opens
                        // CircleFindTpoicDetailActivity for linkEntityId with type "2". Action 21
                        // opens PostTopicActivity. Any other number does nothing. An empty weburl
                        // or linkEntityId also ends the tap with no navigation.
                        int action = Integer.parseInt(saveCircleTopicItem.content.getAction());
                        switch (action){
                            case 1:
                                if (TextUtils.isEmpty(saveCircleTopicItem.content.weburl)){
                                    return;
                                }
                                String waparameter = UserUtils.getWaparameter(context, saveCircleTopicItem.content.weburl, false);
                                CircledoingActivity.newIntance(context,waparameter,"","");
                                break;
                            case 2:
                                if (TextUtils.isEmpty(saveCircleTopicItem.content.linkEntityId)){
                                    return;
                                }
                                CircleHomeCircleListActivity.newInstance(context,saveCircleTopicItem.content.linkEntityId,"","","");
                                break;
                            case 3:
                                if (TextUtils.isEmpty(saveCircleTopicItem.content.linkEntityId)){
                                    return;
                                }
                                CircleFindTpoicDetailActivity.newIntance(context,saveCircleTopicItem.content.linkEntityId,"2",null,"");
                                break;
                            case 21:
                                if (!TextUtils.isEmpty(saveCircleTopicItem.content.linkEntityId)) {
                                    PostTopicActivity.newIntance(context, saveCircleTopicItem.content.linkEntityId, "", "");
                                }
                                break;
                        }
                    }
                });

                break;

        }
        savaeViewHolder.tv_username.setText(saveCircleTopicItem.content.userName);
        // The boy icon is used only when userGender exactly equals the boy1 string resource. Null,
        // empty or any other value falls through to the girl icon.
        if (!TextUtils.isEmpty(saveCircleTopicItem.content.userGender)&&saveCircleTopicItem.content.userGender.equals(Res.getString(R.string.boy1))){
            savaeViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_boy);
        }else {
            savaeViewHolder.img_user_gender.setBackgroundResource(R.mipmap.icon_gril);
        }
        // thumbnail(0.1f) first shows a copy at a tenth of the size while the full avatar loads. A
        // failed load shows icon_default_load.
        Glide.with(context).load(saveCircleTopicItem.content.userIcon).centerCrop().error(R.mipmap.icon_default_load).thumbnail(0.1f).into(savaeViewHolder.img_user_avatar);

        savaeViewHolder.tv_circle_name.setText(saveCircleTopicItem.content.circleName);
        // This listener is set for every article type. It opens the detail screen with the post's
        // own id and its articleType string, with "0" as the last argument. The action-3 path
        // above instead passes linkEntityId and "2".
        savaeViewHolder.rl_go_circledetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                CircleFindTpoicDetailActivity.newIntance(context,saveCircleTopicItem.content.id,saveCircleTopicItem.content.articleType,null,"0");
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return mlist.size();
    }

    @Override
    public void notifyDataChanged(List<SaveCircleTopicItem> data, boolean isRefresh) {
        if (isRefresh){
            mlist.clear();
        }
        mlist.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<SaveCircleTopicItem> getData() {
        return mlist;
    }

    @Override
    public boolean isEmpty() {
        return mlist.isEmpty();
    }



    /**
     * Views are looked up once per holder. rl_go_circledetail is the area that opens the post's
     * detail screen.
     */
    public class MeSavaeViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_activity_content,tv_circle_name,tv_username,tv_content;
        public ImageView img_activity_avatar,img_user_avatar,img_user_gender,img_userhonour,user_gender,img_content;
        public LinearLayout lin_activity,lin_parent;
        public TextView tv_time_befoe;
        private RelativeLayout rl_go_circledetail;

        public MeSavaeViewHolder(View itemView) {
            super(itemView);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            img_user_avatar = (ImageView) itemView.findViewById(R.id.img_user_avatar);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
            img_user_gender = (ImageView) itemView.findViewById(R.id.img_user_gender);
            img_userhonour = (ImageView) itemView.findViewById(R.id.img_userhonour);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            lin_parent = (LinearLayout) itemView.findViewById(R.id.lin_parent);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            rl_go_circledetail  = (RelativeLayout) itemView.findViewById(R.id.rl_go_circledetail);
        }
    }
}
