package com.renmezo.youlan.witgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.renmezo.youlan.R;

/**
 * 底部tab：图标+文字+未读角标。选中时播放一次动图，未选中显示普通图标
 */
public class BottomBarTab extends FrameLayout {

    private final int mGifIcon;
    private final int mNormalIcon;
    private final int mSelectedIcon;
    private ImageView mIcon;
    private TextView mTvTitle;
    private TextView mTvUnread;

    /**
     * @param gifIcon      选中时播放的动图
     * @param normalIcon   未选中图标
     * @param selectedIcon 选中图标（动图播放前后显示）
     * @param title        文字
     * @param selected     是否初始选中
     */
    public BottomBarTab(Context context, int gifIcon, int normalIcon, int selectedIcon, CharSequence title, boolean selected) {
        super(context);
        mGifIcon = gifIcon;
        mNormalIcon = normalIcon;
        mSelectedIcon = selectedIcon;
        init(context, title);
        super.setSelected(selected);
        showState(selected, false);
    }

    private void init(Context context, CharSequence title) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = dp(4);
        content.setPadding(0, pad, 0, pad);

        mIcon = new ImageView(context);
        int size = dp(24);
        content.addView(mIcon, new LinearLayout.LayoutParams(size, size));

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        content.addView(mTvTitle, titleParams);

        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mTvUnread = new TextView(context);
        mTvUnread.setTextColor(Color.WHITE);
        mTvUnread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        mTvUnread.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F23333"));
        badge.setCornerRadius(dp(8));
        mTvUnread.setBackground(badge);
        mTvUnread.setVisibility(View.GONE);
        LayoutParams unreadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        unreadParams.leftMargin = dp(20);
        unreadParams.topMargin = dp(2);
        addView(mTvUnread, unreadParams);
    }

    @Override
    public void setSelected(boolean selected) {
        boolean changed = selected != isSelected();
        super.setSelected(selected);
        showState(selected, changed && selected);
    }

    private void showState(boolean selected, boolean playGif) {
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.text_color));
        if (!selected) {
            mIcon.setImageResource(mNormalIcon);
        } else if (playGif) {
            // The animation plays once and then rests on its last frame.
            Glide.with(getContext()).load(mGifIcon).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(mSelectedIcon).error(mSelectedIcon)
                    .into(new GlideDrawableImageViewTarget(mIcon, 1));
        } else {
            mIcon.setImageResource(mSelectedIcon);
        }
    }

    /**
     * 设置未读角标
     *
     * @param type  "2" 显示数字（超过99显示99+），其它只显示圆点
     * @param count 未读数，小于等于0时隐藏
     */
    public void setUnreadCount(String type, int count) {
        if (count <= 0) {
            mTvUnread.setText("");
            mTvUnread.setVisibility(View.GONE);
            return;
        }
        ViewGroup.LayoutParams lp = mTvUnread.getLayoutParams();
        if (TextUtils.equals(type, "2")) {
            mTvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            mTvUnread.setPadding(dp(4), 0, dp(4), 0);
            mTvUnread.setMinWidth(dp(16));
            lp.height = dp(16);
        } else {
            mTvUnread.setText("");
            mTvUnread.setPadding(0, 0, 0, 0);
            mTvUnread.setMinWidth(dp(8));
            lp.width = dp(8);
            lp.height = dp(8);
        }
        mTvUnread.setLayoutParams(lp);
        mTvUnread.setVisibility(View.VISIBLE);
    }



    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
