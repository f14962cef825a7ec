/*
 * Full-width bottom dialog that shows the result of a sign-up attempt. onCreateData registers the
 * two clickable ids and looks up the views. setData then switches those views between two states:
 * a success state shows the remaining count with the number highlighted and starts the marker
 * animation, while a limit-reached state hides the count and the marker and shows the limit image.
 * Clicks are passed with their view id to onDialogClickListener when one is set.
 */
package com.renmezo.youlan.witgets.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.RightMarkerView;
import com.renmezo.youlan.witgets.dialog.commondialog.BaseDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ApplyProgressDialog<D extends ApplyProgressDialog> extends BaseDialog<D> {

    private TextView progress_state_tv;
    private ImageView progress_state_img;
    private TextView apply_state_tv;
    private TextView state_info_tv;
    private TextView residu_num;
    private RightMarkerView right_markerview;
    private TextView share_friend_get_money_tv;
    Context mContext;

    public ApplyProgressDialog(Context context) {
        super(context);
        setScaleWidth(1.0f);
        setGravity(Gravity.BOTTOM);
        mContext = context;
    }

    @Override
    public void onClick(View v, int id) {
        //回调

        if (onDialogClickListener != null) {
            onDialogClickListener.onDialogClick(this, id);
        }
    }

    /**
     * 设置报名结果数据
     * @param upperLimit 今天还可报名的岗位数
     * @param type 0:报名成功 其他:已达上限
     */
    public void setData( String upperLimit,int type){
        // Only 0 selects the success branch; every other value takes the limit-reached branch.
        if (type==0) {
            progress_state_tv.setText("查看报名进度");
            apply_state_tv.setText("恭喜你报名成功");
            state_info_tv.setText("接下来由优蓝职业顾问为您服务，请留意优蓝来电");
            residu_num.setText("今天你还可以报名" + upperLimit + "个岗位");
            //高亮显示
            StringUtils.spannColorAndSize(residu_num, upperLimit,"",Color.parseColor("#F23333"),0,0);
            residu_num.setVisibility(View.VISIBLE);
            // Each visibility change is reported to VdsAgent with the same value that was just
            // applied.
            VdsAgent.onSetViewVisibility(residu_num, View.VISIBLE);
            right_markerview.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(right_markerview, View.VISIBLE);
            // The marker animation is started only in the success branch.
            right_markerview.startAnimator();
            progress_state_img.setVisibility(View.GONE);
        }else{
            progress_state_tv.setText("直接电话报名");
            apply_state_tv.setText("今日投递次数已达到上限");
            state_info_tv.setText("对这个职位十分感兴趣?");
            residu_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(residu_num, View.GONE);
            right_markerview.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(right_markerview, View.GONE);
            progress_state_img.setVisibility(View.VISIBLE);
            // The image resource is set on each call, so a limit call that follows a success call
            // shows the limit image again.
            progress_state_img.setImageResource(R.mipmap.img_up_limit);
        }
    }
    @Override
    public void onCreateData() {
        //点击提交按钮id
        setOnCilckListener(R.id.cancle_schedule);
        setOnCilckListener(R.id.progress_state_tv);
        // These lookups fill the fields that setData writes to; if setData is called before they
        // run, those fields are still null.
        progress_state_tv=findViewById(R.id.progress_state_tv);
        progress_state_img=findViewById(R.id.progress_state_img);
        apply_state_tv=findViewById(R.id.apply_state_tv);
        state_info_tv=findViewById(R.id.state_info_tv);
        residu_num=findViewById(R.id.residu_num);
        right_markerview=findViewById(R.id.right_markerview);
        share_friend_get_money_tv=findViewById(R.id.share_friend_get_money_tv);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.apply_progress_dialog;
    }
}
