/*
 * Builds a configurable list row by inflating item_linearlayout_view and adding it as this
 * layout's only child. Construction runs in a fixed order: initAttrs copies the
 * LinearLayoutItemView attributes into fields, then initItmeView finds the row's container, two
 * images and two texts and applies those fields, so the fields must be filled before the views are
 * touched. For each part a show flag, default true, picks VISIBLE or GONE. Every size, margin,
 * colour, text size and image uses 0 to mean unset and keeps whatever the inflated layout already
 * had. Afterwards only the centre text can be changed, through setCenterShow and setCenterText.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class LinearLayoutItemView extends LinearLayout{
    private ImageView iv_left,iv_right;
    private TextView tv_center,tv_left;
    //父布局
    private RelativeLayout rl_content;
    //父布局高度
    private int rl_content_height;
    //左侧图片开关
    private boolean iv_left_show;
    //左侧图片宽度
    private int iv_left_width;
    //左侧图片高度
    private int iv_left_height;
    //左侧图片左边距
    private int iv_left_margin_left;
    //左侧图片右边距
    private int iv_left_margin_right;
    //左侧图片src
    private int iv_left_src;

    private boolean iv_right_show;
    //右侧图片宽度
    private int iv_right_width;
    //右侧图片高度
    private int iv_right_height;
    //右侧图片左边距
    private int iv_right_margin_left;
    //右侧图片右边距
    private int iv_right_margin_right;
    //右侧图片src
    private int iv_right_src;
    //中间TextView开关
    private boolean tv_center_show;
    //中间TextView宽度
    private int tv_center_width;
    //中间TextView高度
    private int tv_center_height;
    //中间TextView左边距
    private int tv_center_margin_left;
    //中间TextView右边距
    private int tv_center_margin_right;
    //中间TextView字体颜色
    private int tv_center_color;
    //中间TextView字体大小
    private float tv_center_size;
    //中间TextView文字位置（靠左，居中，靠右）
    private int tv_center_gravity;
    //中间TextView文字内容
    private String tv_center_text;


    private boolean tv_left_show;
    //左侧TextView宽度
    private int tv_left_width;
    //左侧TextView高度
    private int tv_left_height;
    //左侧TextView左边距
    private int tv_leftr_margin_left;
    //左侧TextView右边距
    private int tv_left_margin_right;
    //左侧TextView字体颜色
    private int tv_left_color;
    //左侧TextView字体大小
    private float tv_left_size;
    //左侧TextView文字位置
    private int tv_left_gravity;
    //左侧TextView文字内容
    private String tv_left_text;







    /**
     * All constructors funnel into the three-argument one, so reading the attributes and inflating
     * the row happen however the view is created.
     */
    public LinearLayoutItemView(Context context) {
        this(context,null);
    }

    public LinearLayoutItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LinearLayoutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        // Inflated with a null root, so the layout_* attributes on the file's root element are not
        // applied; the root gets this LinearLayout's default params when it is added below.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_linearlayout_view, null);
        initItmeView(itemView);
        // Removes any existing children so that the inflated row ends up as the only child.
        if (getChildCount()>0){
            removeAllViews();
        }
        addView(itemView);
    }

    private void initItmeView(View itemView) {
        // The casts below must match the inflated XML. rl_content's params are read as FrameLayout
        // params, iv_left and tv_left as RelativeLayout params, and iv_right and tv_center as
        // LinearLayout params; a different parent in the layout file throws ClassCastException.
        rl_content = (RelativeLayout) itemView.findViewById(R.id.rl_content);
        iv_left = (ImageView) itemView.findViewById(R.id.iv_left);
        iv_right = (ImageView) itemView.findViewById(R.id.iv_right);
        tv_center = (TextView) itemView.findViewById(R.id.tv_center);
        tv_left = (TextView) itemView.findViewById(R.id.tv_left);
        //初始化父布局属性
        if (rl_content_height!=0){
            // Runs only when a non-zero height was given; e.g. 48dp at density 3 arrives as 144
            // and replaces the layout's own height.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rl_content.getLayoutParams();
            layoutParams.height=rl_content_height;
            rl_content.setLayoutParams(layoutParams);
        }
        //初始化左侧图片属性
        if (iv_left_show ){
            // Each override below is applied only when it is non-zero, so an explicit 0dp width or
            // margin looks the same as unset and leaves the XML value in place.
            iv_left.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_left.getLayoutParams();
            if (iv_left_width!=0){
                lp.width=iv_left_width;
            }
            if (iv_left_height!=0){
                lp.height=iv_left_height;
            }
            if (iv_left_margin_left!=0){
                lp.leftMargin=iv_left_margin_left;
            }
            if (iv_left_margin_right!=0){
                lp.rightMargin=iv_left_margin_right;
            }
            // iv_left_src is a drawable resource id; 0 means none was given, and the layout's own
            // image is kept.
            if (iv_left_src!=0){
                iv_left.setImageResource(iv_left_src);
            }
            // The params are changed in place and set back so that the view asks for a new layout
            // pass.
            iv_left.setLayoutParams(lp);
        }else {
            // GONE rather than INVISIBLE, so the hidden image takes up no space in the row.
            iv_left.setVisibility(GONE);
        }

        //初始化右侧图片属性
        if (iv_right_show ){
            iv_right.setVisibility(VISIBLE);
            // Same rules as the left image, but its parent in the layout uses LinearLayout params.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) iv_right.getLayoutParams();
            if (iv_right_width!=0){
                lp.width=iv_right_width;
            }
            if (iv_right_height!=0){
                lp.height=iv_right_height;
            }
            if (iv_right_margin_left!=0){
                lp.leftMargin=iv_right_margin_left;
            }
            if (iv_right_margin_right!=0){
                lp.rightMargin=iv_right_margin_right;
            }
            if (iv_right_src!=0){
                iv_right.setImageResource(iv_right_src);
            }
            iv_right.setLayoutParams(lp);
        }else {
            iv_right.setVisibility(GONE);
        }

        //初始化中间TextView属性
        if (tv_center_show ){
            tv_center.setVisibility(VISIBLE);
            // Visibility changes of the two text views are also reported to VdsAgent, here and in
            // setCenterShow; those of the images are not.
            VdsAgent.onSetViewVisibility(tv_center, VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_center.getLayoutParams();
            if (tv_center_width!=0){
                lp.width=tv_center_width;
            }
            if (tv_center_height!=0){
                lp.height=tv_center_height;
            }
            if (tv_center_margin_left!=0){
                lp.leftMargin=tv_center_margin_left;
            }
            if (tv_center_margin_right!=0){
                lp.rightMargin=tv_center_margin_right;
            }
            if (tv_center_color!=0){
                // tv_center_color holds a colour resource id, not a colour value, and is resolved
                // through Res.getColor; a literal colour in the attribute reads as no resource and
                // leaves the layout's colour.
                tv_center.setTextColor(Res.getColor(tv_center_color));
            }
            if (tv_center_size!=0){
                // The size is already in pixels from getDimension, so COMPLEX_UNIT_PX keeps it
                // from being scaled a second time.
                tv_center.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv_center_size);
            }
            // The gravity attribute is passed straight through as a Gravity flag value; the
            // default 0 is Gravity.NO_GRAVITY, which a TextView treats as top-start.
            tv_center.setGravity(tv_center_gravity);
            tv_center.setLayoutParams(lp);
            // A missing text attribute gives null, which the TextView shows as empty.
            tv_center.setText(tv_center_text);
        }else {
            tv_center.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tv_center, GONE);
        }

        //初始化左侧TextView属性
        if (tv_left_show ){
            // Same rules as the centre text, but with RelativeLayout params.
            tv_left.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(tv_left, VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_left.getLayoutParams();
            if (tv_left_width!=0){
                lp.width=tv_left_width;
            }
            if (tv_left_height!=0){
                lp.height=tv_left_height;
            }
            if (tv_leftr_margin_left!=0){
                lp.leftMargin=tv_leftr_margin_left;
            }
            if (tv_left_margin_right!=0){
                lp.rightMargin=tv_left_margin_right;
            }
            if (tv_left_color!=0){
                tv_left.setTextColor(Res.getColor(tv_left_color));
            }
            if (tv_left_size!=0){
                tv_left.setTextSize(TypedValue.COMPLEX_UNIT_PX,tv_left_size);
            }
            tv_left.setGravity(tv_left_gravity);
            tv_left.setLayoutParams(lp);
            tv_left.setText(tv_left_text);
        }else {
            tv_left.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(tv_left, GONE);
        }

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutItemView);
        // Dimensions are read in pixels and truncated to int, e.g. 12.6px becomes 12; the text
        // sizes stay float.
        rl_content_height = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_ll_content_height, 0);
        // The show flags default to true, so every part is visible unless an attribute hides it.
        iv_left_show = typedArray.getBoolean(R.styleable.LinearLayoutItemView_iv_left_show, true);
        iv_left_width = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_left_width, 0);
        iv_left_height = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_left_height,0);
        iv_left_margin_left =(int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_left_marginLeft, 0);
        iv_left_margin_right = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_left_marginRight, 0);
        iv_left_src = typedArray.getResourceId(R.styleable.LinearLayoutItemView_iv_left_src, 0);
        iv_right_show =typedArray.getBoolean(R.styleable.LinearLayoutItemView_iv_right_show, true);
        iv_right_width = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_right_width, 0);
        iv_right_height = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_right_height, 0);
        iv_right_margin_left = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_right_marginLeft, 0);
        iv_right_margin_right= (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_iv_right_marginRight, 0);
        iv_right_src = typedArray.getResourceId(R.styleable.LinearLayoutItemView_iv_right_src, 0);
        tv_center_show = typedArray.getBoolean(R.styleable.LinearLayoutItemView_tv_center_show, true);
        tv_center_width = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_center_width, 0);
        tv_center_height = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_center_height, 0);
        tv_center_margin_left = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_center_marginLeft, 0);
        tv_center_margin_right = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_center_marginRight, 0);
        // Colours are read with getResourceId, so only a reference to a colour resource yields a
        // non-zero value.
        tv_center_color = typedArray.getResourceId(R.styleable.LinearLayoutItemView_tv_center_color, 0);
        tv_center_size = typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_center_size, 0);
        tv_center_gravity = typedArray.getInt(R.styleable.LinearLayoutItemView_tv_center_gravity, 0);
        tv_center_text = typedArray.getString(R.styleable.LinearLayoutItemView_tv_center_text);


        tv_left_show = typedArray.getBoolean(R.styleable.LinearLayoutItemView_tv_left_show, true);
        tv_left_width = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_left_width, 0);
        tv_left_height = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_left_height, 0);
        tv_leftr_margin_left = (int)typedArray.getDimension(30, 0);
        tv_left_margin_right = (int)typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_left_marginRight, 0);
        tv_left_color = typedArray.getResourceId(R.styleable.LinearLayoutItemView_tv_left_color, 0);
        tv_left_size = typedArray.getDimension(R.styleable.LinearLayoutItemView_tv_left_size, 0);
        tv_left_gravity = typedArray.getInt(R.styleable.LinearLayoutItemView_tv_left_gravity, 0);
        tv_left_text = typedArray.getString(R.styleable.LinearLayoutItemView_tv_left_text);
        // Logs both text sizes, in pixels, each time a view is built.
        Log.d("tag", "<tv_center_size>"+tv_center_size+"<tv_left_size>"+tv_left_size);
        // Recycled last, after every value has been copied, since the array must not be read once
        // it is recycled.
        typedArray.recycle();
    }


    /**
     * Expects View.VISIBLE, INVISIBLE or GONE; the null check guards calls made before the views
     * exist, and VdsAgent gets the same value.
     */
    public void setCenterShow(int visibility){
        if (tv_center!=null){
            tv_center.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tv_center, visibility);
        }
    }



    public void setCenterText(String text){
        if (tv_center!=null){
            // Null becomes an empty string, so unlike ItemHorLinearLayout.setRightText this can
            // clear the text.
            tv_center.setText(text==null?"":text);
        }
    }



}
