/*
 * Fills a ListView with comment rows, each showing the author's avatar and a styled content line.
 * getView reuses row views through a ViewHolde kept in the view tag. It then builds the
 * BabushkaText from pieces: for a reply to someone, a grey reply label, an "@" name and the
 * content; otherwise only the content. Content of 80 or more characters is cut to 80 and followed
 * by "...".
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.ArticlePostComments;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.BabushkaText;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

import java.util.List;

public class FindCommentsAdapter extends BaseAdapter {
    private Context  context;
    private  List<ArticlePostComments> mlist;

    public FindCommentsAdapter(Context context, List<ArticlePostComments> mlist) {
        this.context = context ;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still read mlist directly.
        return mlist == null ? 0: mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolde holde = null;
        // A new row inflates the layout and stores its views in the tag; a recycled row gets them
        // back from getTag.
        if(convertView == null){
            holde = new ViewHolde();
            // Inflating with a null parent drops the layout parameters of the layout's root
            // element.
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_find_comments, null);
            holde.img_user_avatar = (SelectableRoundedImageView) convertView.findViewById(R.id.ima_find_comment_user_avatar);
            holde.tv_user_content = (BabushkaText) convertView.findViewById(R.id.tv_find_comment_content);
            convertView.setTag(holde);
        }else {
            holde = (ViewHolde) convertView.getTag();
        }
        ArticlePostComments entity = mlist.get(position);

        holde.tv_user_content.setText(entity.getContent());
        // Each branch calls reset, adds its pieces and then display, and the pieces decide the
        // text that is shown.
        if (entity.atUser != null) {
            holde.tv_user_content.reset();
            holde.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" "+Res.getString(R.string.tv_reply))).textColor(Color.parseColor("#999999")).textSizeRelative(1f).build());
            // When the user has no name, a resource string stands in after "@"; the name is in a
            // separate colour from the grey reply label.
            holde.tv_user_content.addPiece(new BabushkaText.Piece.Builder(entity.atUser.name == null ? CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) : "@" + CommonUtils.StringFilter(entity.atUser.name)).textSizeRelative(1f).textColor(Color.parseColor("#ffc342")).build());
            StringBuffer mContent = new StringBuffer();
            // The cut happens at length 80 or more, so a 100-character comment becomes 83
            // characters and an 80-character one becomes 80 plus "...".
            if (entity.content.length() >= 80) {
                mContent.append(entity.content.substring(0, 80)+"...");
            } else {
                mContent.append(entity.content);
            }
            // In the reply branch the content is passed through CommonUtils.ToDBC, while in the
            // plain branch it goes through CommonUtils.StringFilter.
            holde.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.ToDBC(mContent.toString())).textColor(Color.parseColor("#999999")).build());
            holde.tv_user_content.display();

        } else {
            StringBuffer mContent = new StringBuffer();
            if (entity.content.length() >= 80) {
                mContent.append(entity.content.substring(0, 80)+"...");
            } else {
                mContent.append(entity.content);
            }
            holde.tv_user_content.reset();
            holde.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(mContent.toString())).textColor(Color.parseColor("#999999")).build());
            holde.tv_user_content.display();
        }
        // Glide shows icon_default_avatar when the avatar fails to load.
        Glide.with(context).load(mlist.get(position).getUserAvatar()).centerCrop().error(R.mipmap.icon_default_avatar).into(holde.img_user_avatar);
        return convertView;
    }

    /**
     * Holds the two row views looked up once per inflated row.
     */
    class ViewHolde{
            public SelectableRoundedImageView img_user_avatar;
            public BabushkaText tv_user_content;
    }
}
