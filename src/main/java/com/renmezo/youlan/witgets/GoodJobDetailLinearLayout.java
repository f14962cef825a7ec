/*
 * Shows a left and right label pair from item_goodjobdetail_view, filled from XML attributes and
 * updated through setters; setRightText also hides or shows the whole row.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class GoodJobDetailLinearLayout extends LinearLayout{
    private String tv_left_text;
    private String tv_right_text;

    private TextView mTvLeft;
    private TextView mTvRight;

    public GoodJobDetailLinearLayout(Context context) {
        this(context,null);
    }

    public GoodJobDetailLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
        // Inflated without attaching, with this view as parent for layout params, then added
        // explicitly once initView has filled the labels.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_goodjobdetail_view,this,false);
        initView(mView);
        this.addView(mView);
    }

    private void initView( View view) {
        mTvLeft = (TextView) view.findViewById(R.id.tv_left);
        mTvRight = (TextView) view.findViewById(R.id.tv_right);

        mTvLeft.setText(tv_left_text);
        mTvRight.setText(tv_right_text);

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Index 5 is the left text and index 4 the right text in the GoodJobDetailLinearLayout
        // styleable; either may be null when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.GoodJobDetailLinearLayout);
        tv_left_text = typedArray.getString(5);
        tv_right_text = typedArray.getString(4);
        typedArray.recycle();
    }

    public void setRightText(String rightText){
        // Null or empty text hides the whole layout, not just the label, and leaves the previous
        // text in place; any other value shows the layout again.
        if (TextUtils.isEmpty(rightText)){
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        }else {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mTvRight.setText(rightText);
        }

    }
    public void setLeftText(String leftText){
        mTvLeft.setText(leftText);
    }
}
