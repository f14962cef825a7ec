/*
 * Builds one settings row by inflating an XML layout into this LinearLayout, then styles it from
 * the SettingItemView attributes given where the view is declared. Only the two-argument
 * constructor exists, so the row comes from layout inflation. Setters then change the title, value
 * text, right icon and dot indicator at runtime.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.StringUtils;

public class SettingItemView extends LinearLayout{

    private ImageView mLeftImageView;
    private TextView mTitleView;
    private TextView mValueView;
    private ImageView mRightImageView;
    private View mDividerView;
    private View mDotView;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    /**
     * Inflation must come first, because every findViewById below looks up children of the
     * inflated layout.
     */
    private void init(Context context, AttributeSet attrs) {
        //必须得到其布局填充器
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.setting_item_layout, this);
        mLeftImageView = findViewById(R.id.setting_item_icon_iv);
        mRightImageView = findViewById(R.id.setting_item_right_iv);
        mTitleView = findViewById(R.id.setting_item_title_tv);
        mValueView = findViewById(R.id.setting_item_value_tv);
        mDividerView = findViewById(R.id.divider_view);
        mDotView = findViewById(R.id.setting_item_dot_iv);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);

        // Indices into R.styleable.SettingItemView
        mTitleView.setText(typedArray.getText(6));
        mTitleView.setTextColor(typedArray.getColor(5, Color.parseColor("#333333")));
        mValueView.setText(typedArray.getText(9));
        mValueView.setTextColor(typedArray.getColor(8, Color.GRAY));
        mValueView.setBackgroundResource(typedArray.getResourceId(7, 0));
        setBackgroundResource(typedArray.getResourceId(1, 0));
        // The raw attribute integer goes straight to setVisibility, so it must be View.VISIBLE
        // (0), INVISIBLE (4) or GONE (8); the divider defaults to visible.
        mDividerView.setVisibility(typedArray.getInt(0, 0));

        // Default 8 is View.GONE, so the left icon stays hidden unless the attribute says
        // otherwise.
        mLeftImageView.setVisibility(typedArray.getInt(3, 8));
        mLeftImageView.setImageResource(typedArray.getResourceId(2, 0));
        mRightImageView.setImageResource(
                typedArray.getResourceId(4, R.mipmap.img_detail_go));
        // Recycled once every attribute is read; the array must not be used after this.
        typedArray.recycle();
    }

    public void setTitleText(String text){
        mTitleView.setText(text);
    }

    public void setValueText(String text){
        mValueView.setText(text);
    }

    /**
     * Returns the value text trimmed, or an empty string when StringUtils reports it empty.
     */
    public String getValueText() {
        if (!StringUtils.isEmpty(mValueView.getText().toString())) {
            return mValueView.getText().toString().trim();
        }
        return "";
    }

    public void setRightImageSrc(int imgResId){
        mRightImageView.setImageResource(imgResId);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden dot takes no layout space.
     */
    public void showOrHideRightDot(boolean isShow){
        mDotView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

}
