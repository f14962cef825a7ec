/*
 * Builds one horizontal row that holds a left label and a right text, both created in code rather
 * than inflated. initAttrs reads the ItemHorLinearLayout styleable attributes into fields. It then
 * turns them into layout params, colours, pixel text sizes and a gravity for the two TextViews,
 * and adds them left first. Only the constructors that take an AttributeSet run initAttrs. The
 * Context-only constructor leaves both TextViews null, so setRightText then does nothing.
 * setRightText is the only way to change the right text afterwards.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;

public class ItemHorLinearLayout extends LinearLayout {

    /**
     * 组件标签
     */
    private TextView left_text, right_text;
    /**
     * 左侧getText 字体大小
     */
    private float text_lrft_size;
    /**
     * 左侧getText 字体颜色
     */
    private int text_left_color;
    /**
     * 左侧getText 左侧边距
     */
    private float text_left_margin_left;
    /**
     * 左侧getText 字段内容
     */
    private String text_left_text;
    /**
     * 右侧getText 字体大小
     */
    private float text_right_size;
    /**
     * 右侧getText 字体颜色
     */
    private int text_right_color;
    /**
     * 右侧getText 右侧边距
     */
    private float text_right_margin_right;
    /**
     * 右侧getText 左侧边距
     */
    private float text_right_margin_left;
    /**
     * 右侧getText 字段内容
     */
    private String text_right_text;
    /**
     * getText 对齐方式
     */
    private int text_right_gravity;

    /**
     * 字体，边距默认值
     */
    private float defaulTextSize = 14;
    /**
     * Like the size above, this is used as raw pixels: getDimension returns pixels, so an unset
     * margin is 10px on any screen density. An unset text size is 14px, since sizes go to
     * setTextSize in COMPLEX_UNIT_PX.
     */
    private float defaulMargin = 10;

    public ItemHorLinearLayout(Context context) {
        super(context);
    }

    public ItemHorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public ItemHorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // The array is read only inside this block and is recycled once every value has been
        // copied into a field, before any view is built.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemHorLinearLayout);
        //初始左侧TextView标签的属性值
        text_lrft_size = array.getDimension(R.styleable.ItemHorLinearLayout_text_left_size, defaulTextSize);
        // Dimensions come back already converted to pixels, e.g. 16sp with a font scale of 2
        // becomes 32px; colours default to black and texts to null when not set.
        text_left_color = array.getColor(R.styleable.ItemHorLinearLayout_text_left_color, Color.BLACK);
        text_left_margin_left = array.getDimension(R.styleable.ItemHorLinearLayout_text_left_marginLeft, defaulMargin);
        text_left_text = array.getString(R.styleable.ItemHorLinearLayout_text_left_text);

        //初始右侧TextView标签的属性值
        text_right_size = array.getDimension(R.styleable.ItemHorLinearLayout_text_right_size, defaulTextSize);
        text_right_color = array.getColor(R.styleable.ItemHorLinearLayout_text_right_color, Color.BLACK);
        text_right_margin_right = array.getDimension(R.styleable.ItemHorLinearLayout_text_right_marginRight, defaulMargin);
        text_right_margin_left = array.getDimension(R.styleable.ItemHorLinearLayout_text_right_marginLeft, defaulMargin);
        text_right_text = array.getString(R.styleable.ItemHorLinearLayout_text_right_text);
        //提示框内容对齐方式：靠左，靠右，居中
        text_right_gravity = array.getInt(R.styleable.ItemHorLinearLayout_text_right_gravity, 0);
        array.recycle();
        //对左侧标签、右侧文本框进行初始化
        /**
         * 左侧标签
         */
        LayoutParams para_left_text = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins are truncated to int, so a fractional pixel value such as 10.5 becomes 10.
        para_left_text.leftMargin = (int) text_left_margin_left;

        /**
         * 右侧提示标签
         */
        LayoutParams para_right_text = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The right text fills the width left after the wrap-content label in this horizontal row,
        // which is what lets its gravity place the text left, right or centre within that space.
        para_right_text.leftMargin = (int) text_right_margin_left;
        para_right_text.rightMargin = (int) text_right_margin_right;

        //设置左侧标签相关属性
        left_text = new TextView(context);
        right_text = new TextView(context);

        left_text.setTextColor(text_left_color);
        left_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_lrft_size);
        left_text.setText(text_left_text);
        left_text.setLayoutParams(para_left_text);
        //右侧提示标签属性设置
        switch (text_right_gravity) {
            // Gravity codes are 0 for left, 1 for right and 2 for centre; any other value falls
            // back to left, the same as the unset default 0.
            case 0:
                right_text.setGravity(Gravity.LEFT);//靠左
                break;
            case 1:
                right_text.setGravity(Gravity.RIGHT);//靠右
                break;
            case 2:
                right_text.setGravity(Gravity.CENTER);//居中
                break;
            default:
                right_text.setGravity(Gravity.LEFT);//靠左
                break;
        }
        right_text.setTextColor(text_right_color);
        right_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_right_size);
        right_text.setText(text_right_text);
        right_text.setLayoutParams(para_right_text);
        //如果设置以下两行代码，可以使提示框内容只能显示为一行，如果内容超长，后面内容由...代替
        right_text.setLines(1);
        right_text.setEllipsize(TextUtils.TruncateAt.END);


        //本控件的分布方式为水平分布
        setOrientation(HORIZONTAL);
        //添加左侧标签、右侧提示标签
        addView(left_text);
        // The order of adding sets the order on screen: the label first, then the right text.
        addView(right_text);
    }

    //设置右侧提示框内容
    public void setRightText(CharSequence chars){
        // Null or empty input is ignored, so this cannot clear the text; the null check covers the
        // Context-only constructor, where right_text is never created.
        if (!TextUtils.isEmpty(chars)&&right_text!=null){
            right_text.setText(chars);
        }
    }



}
