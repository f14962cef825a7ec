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

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.util.DensityUtil;

import java.util.List;

/**
 * Shows photo paths or URLs as square cells, four per screen width.
 */
public class UserResumeSkillPhotosAdapter extends HFAdapter {

    private Context mContext;
    private List<String> mList;

    public UserResumeSkillPhotosAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context. The stored mContext is used only for sizing and
        // image loading.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adadapter_userresume_photos, viewGroup, false);
        return new UserResumeSkillPhotosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder viewHolder, int position) {
        UserResumeSkillPhotosAdapter.ViewHolder holder = (UserResumeSkillPhotosAdapter.ViewHolder) viewHolder;
        // The cell side is (screen width − 75dp) / 4, using integer division. For example, with a
        // 1080px screen where 75dp is 225px: (1080 − 225) / 4 = 213.
        int photowidth = (DensityUtil.getWindowManger(mContext).getDefaultDisplay().getWidth() - DensityUtil.dip2px(mContext, 75)) / 4;

        // These params only apply if the image's parent in the item layout is a LinearLayout.
        LinearLayout.LayoutParams linearLayoutUser = new LinearLayout.LayoutParams(photowidth, photowidth);
        holder.imgUserSkill.setLayoutParams(linearLayoutUser);


        // fitCenter keeps the whole picture inside the square, so empty bands can show. The
        // PhotoInfo adapter uses centerCrop instead.
        Glide.with(mContext)
                .load(mList.get(position))
                .fitCenter()
                .error(R.mipmap.icon_default_avatar)
                .into(holder.imgUserSkill);
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    /**
     * Returns the live list, not a copy. Changes made through it need a notify call to show.
     */
    public List<String> getmList() {
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_user_skill)
        ImageView imgUserSkill;


        public ViewHolder(View itemView) {
            super(itemView);
            // The generated binding assigns imgUserSkill directly, so that field must not be
            // private.
            ButterKnife.bind(this, itemView);
        }
    }
}
