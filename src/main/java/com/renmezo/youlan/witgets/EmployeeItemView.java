/*
 * Builds a row from emp_item_view with left and right labels, optional left and right icons, and a
 * divider. All of these are configured from XML attributes that initAttrs reads and initView then
 * applies. The two- and three-argument constructors run both in that order, since initView reads
 * the fields initAttrs fills. The setters change the inflated views later, and getValueText reads
 * back the right label.
 */
package com.renmezo.youlan.witgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.StringUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class EmployeeItemView extends RelativeLayout {
    private TextView leftText;
    private String leftString;
    private int leftImgId = -1;
    private int rightImgId = -1;
    private int rightcolor_id;
    private TextView rightText;
    private String rightString;
    private int divider_id = 0;
    private ImageView leftImg;
    private ImageView rightImg;
    private View mDividerView;

    public EmployeeItemView(Context context) {
        this(context,null);
    }

    public EmployeeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context,attrs);
        initView();
    }

    public EmployeeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context,attrs);
        initView();
    }



    private void initAttrs(Context context, AttributeSet attrs) {
        // Attributes are read by position in the EmployeeItemLayout styleable: 0 left text, 1
        // right text, 2 divider visibility, 3 and 4 left and right image ids, 5 right text colour.
        // A missing image id becomes -1, meaning no image.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.EmployeeItemLayout);
        leftString = typedArray.getString(0);
        rightString = typedArray.getString(1);
        leftImgId = typedArray.getResourceId(3,-1);
        rightImgId = typedArray.getResourceId(4,-1);
        rightcolor_id = typedArray.getColor(5, Color.parseColor("#0B231F"));
        // This integer goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE; it defaults to VISIBLE.
        divider_id = typedArray.getInt(2,VISIBLE);
        typedArray.recycle();
    }

    public void initView(){
        // Inflating with this view as root attaches the layout's children directly, so
        // findViewById on either view finds them.
        View view = View.inflate(getContext(), R.layout.emp_item_view,this);
        leftText = (TextView) view.findViewById(R.id.tv_left);
        rightText = (TextView) view.findViewById(R.id.tv_right);
        leftImg = (ImageView) view.findViewById(R.id.left_img);
        rightImg = (ImageView) view.findViewById(R.id.right_img);
        mDividerView = findViewById(R.id.divider_view);
        mDividerView.setVisibility(divider_id);
        VdsAgent.onSetViewVisibility(this.mDividerView, divider_id);
        leftText.setText(leftString);
        rightText.setText(rightString);
        // -1 is the no-image value from initAttrs, and in that case the icon is hidden rather than
        // left empty.
        if (leftImgId != -1){
            leftImg.setImageResource(leftImgId);
            leftImg.setVisibility(VISIBLE);
        }else {
            leftImg.setVisibility(View.GONE);
        }

        if (rightImgId != -1){
            rightImg.setImageResource(rightImgId);
            rightImg.setVisibility(VISIBLE);
        }else {
            rightImg.setVisibility(View.GONE);
        }
        rightText.setTextColor(rightcolor_id);
    }

    public void setLeftText(String leftStr){
        leftText.setText(leftStr);
    }

    public void setRightText(String rightStr){
        rightText.setText((rightStr));
    }

    /**
     * Only sets the image; an icon that initView hid stays hidden.
     */
    public void setLeftImg(int id){
        leftImg.setImageResource(id);
    }

    public void setRightImg(int id){
        // -1 hides the icon, matching the no-image value from initAttrs.
        if(id==-1){
            rightImg.setVisibility(GONE);
        }else{
            rightImg.setVisibility(VISIBLE);
            rightImg.setImageResource(id);
        }
    }

    public String getValueText(){
        // Returns an empty string for empty text, otherwise the right label trimmed.
        if (StringUtils.isEmpty(rightText.getText().toString())){
            return "";
        }else {
            return rightText.getText().toString().trim();
        }
    }
    public void setRightTextColor(int color){
        rightText.setTextColor(color);
    }
}
