package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.util.DensityUtil;

import java.util.List;

/**
 * Shows picked photos as square cells, four per screen width.
 */
public class UserResumeSkillPhotoAdapter extends HFAdapter {

    private Context context;
    private List<PhotoInfo> mList;

    public UserResumeSkillPhotoAdapter(Context context, List<PhotoInfo> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_child_user_resume_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        UserResumeSkillPhotoAdapter.ViewHolder holder = (UserResumeSkillPhotoAdapter.ViewHolder) viewHolder;
        // The cell side is (screen width − 75dp) / 4, using integer division. For example, with a
        // 1080px screen where 75dp is 225px: (1080 − 225) / 4 = 213.
        int photowidth = (DensityUtil.getWindowManger(context).getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 75)) / 4;
        // These params only apply if the image's parent in the item layout is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutUser = new LinearLayout.LayoutParams(photowidth, photowidth);
        holder.mImgUserAvatar.setLayoutParams(linearLayoutUser);

        // centerCrop fills the square and may trim the picture's edges.
        Glide.with(context).load(mList.get(position).getPhotoPath())
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(holder.mImgUserAvatar);
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    /**
     * Returns the live list, not a copy. Changes made through it need a notify call to show.
     */
    public List<PhotoInfo> getmList() {
        return mList;
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_avatar)
        ImageView mImgUserAvatar;


        public ViewHolder(View view) {
            super(view);
            // The generated binding assigns mImgUserAvatar directly, so that field must not be
            // private.
            ButterKnife.bind(this, itemView);
        }
    }
}
