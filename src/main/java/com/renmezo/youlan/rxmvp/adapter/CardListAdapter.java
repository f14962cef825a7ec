/*
 * Binds clock-in records into timeline rows of item_dialog_fullsky, one row per ClockRecordData.
 * fillData first handles the two placeholder clock types "000" and "111". These show an unpunched
 * off-duty or on-duty row and return early. Every other record gets its connector lines from its
 * position, its label and colors from its status and clock type, then its time, address and photo.
 * The photo view is registered once per holder as an item-child click target, so taps reach the
 * listener set on the base adapter. Because row views are recycled, each path sets the visibility
 * of every view it relies on.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.FullskyClockRecordList;
import com.renmezo.youlan.util.DateUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 满天星卡片列表适配器
 */
public class CardListAdapter extends BGARecyclerViewAdapter<FullskyClockRecordList.ClockRecordData> {

    /**
     * Every row inflates item_dialog_fullsky; the base adapter supplies mContext and the data list
     * that fillData and getItemCount read.
     */
    public CardListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_dialog_fullsky);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Keeps the base setup, then marks img_work as a child click target; the base adapter
        // calls this when it creates a holder, not on every bind.
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.img_work);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, FullskyClockRecordList.ClockRecordData model) {
        // Null items are skipped without touching the row's views.
        if (model == null) return;

        // Type "000" is a placeholder for a missing off-duty punch: label and "未打卡" only, address
        // and photo removed, and only the upper connector kept, so it draws like the last row of
        // the timeline.
        if (TextUtils.equals(model.getClockType(), "000")) {
            //下班
            helper.setText(R.id.tv_work, "下班");
            helper.setText(R.id.tv_work_time, "未打卡");
            View addressView = helper.getView(R.id.ll_work_address);
            addressView.setVisibility(View.GONE);
            // Each direct setVisibility call is paired with the matching VdsAgent call carrying
            // the same view and value; keep the two in step when editing.
            VdsAgent.onSetViewVisibility(addressView, View.GONE);
            View imgView = helper.getView(R.id.img_work);
            imgView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(imgView, View.GONE);
            View lineView = helper.getView(R.id.line);
            lineView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.INVISIBLE);
            View lineTopView = helper.getView(R.id.line_top);
            lineTopView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineTopView, View.VISIBLE);
            helper.setTextColor(R.id.tv_work, mContext.getResources().getColor(R.color.color_999999));
            helper.setVisibility(R.id.ll_work_status, View.GONE);
            helper.setVisibility(R.id.point_view, View.GONE);
            // Returning here skips all record-field binding below, so a holder later reused for a
            // real record gets those views reset on that path.
            return;
        } else if (TextUtils.equals(model.getClockType(), "111")) {
            //上班
            helper.setText(R.id.tv_work, "上班");
            helper.setText(R.id.tv_work_time, "未打卡");
            View addressView = helper.getView(R.id.ll_work_address);
            addressView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addressView, View.GONE);
            View imgView = helper.getView(R.id.img_work);
            imgView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(imgView, View.GONE);
            View lineView = helper.getView(R.id.line);
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            View lineTopView = helper.getView(R.id.line_top);
            lineTopView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(lineTopView, View.INVISIBLE);
            helper.setTextColor(R.id.tv_work, mContext.getResources().getColor(R.color.color_999999));
            helper.setVisibility(R.id.ll_work_status, View.GONE);
            helper.setVisibility(R.id.point_view, View.GONE);
            return;
        } else if (position == 0) {
            View lineTopView = helper.getView(R.id.line_top);
            lineTopView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(lineTopView, View.INVISIBLE);
            View lineView = helper.getView(R.id.line);
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            View lineView = helper.getView(R.id.line);
            lineView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.INVISIBLE);
            View lineTopView = helper.getView(R.id.line_top);
            lineTopView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineTopView, View.VISIBLE);
        } else {
            View lineView = helper.getView(R.id.line);
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            View lineTopView = helper.getView(R.id.line_top);
            lineTopView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineTopView, View.VISIBLE);
        }

        // DateUtils.format is given the full date-time pattern and HH:mm, so a clock time of
        // 08:30:15 on any day shows as 08:30.
        String clockTimeStr = DateUtils.format(model.getClockTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        // A null or empty address falls back to the "地址不详" text.
        String address = TextUtils.isEmpty(model.getClockAddress()) ? "地址不详" : model.getClockAddress();

        String imgUrl = model.getClockPhoto();

        // Status "1" marks a completed punch: clock type "1" labels it 上班, "2" 就餐 and "3" 下班, and
        // any other type leaves the label empty. The text turns dark, the status block hides and
        // the dot shows. Any other status shows the grey "打卡" label with the status block and no
        // dot.
        if (TextUtils.equals(model.getStatus(), "1")) {
            String workType = "";
            if (TextUtils.equals(model.getClockType(), "1")) {
                workType = "上班";
            } else if (TextUtils.equals(model.getClockType(), "2")) {
                workType = "就餐";
            } else if (TextUtils.equals(model.getClockType(), "3")) {
                workType = "下班";
            }
            helper.setText(R.id.tv_work, workType);
            helper.setTextColor(R.id.tv_work, mContext.getResources().getColor(R.color.color_333333));
            helper.setVisibility(R.id.ll_work_status, View.GONE);

            helper.setVisibility(R.id.point_view, View.VISIBLE);
        } else {
            helper.setText(R.id.tv_work, "打卡");
            helper.setTextColor(R.id.tv_work, mContext.getResources().getColor(R.color.color_999999));
            helper.setVisibility(R.id.ll_work_status, View.VISIBLE);
            helper.setVisibility(R.id.point_view, View.GONE);
        }

        helper.setText(R.id.tv_work_time, clockTimeStr);
        // The address row is made visible explicitly because a placeholder row bound earlier to
        // this holder sets it GONE.
        View addressView = helper.getView(R.id.ll_work_address);
        addressView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(addressView, View.VISIBLE);
        helper.setText(R.id.tv_work_address, address);

        // With a URL the photo is center-cropped, and the default avatar shows while loading and
        // on failure. Without one the view becomes INVISIBLE, keeping its space, unlike the GONE
        // used for placeholder rows.
        if (!TextUtils.isEmpty(imgUrl)) {
            View imgView = helper.getView(R.id.img_work);
            imgView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(imgView, View.VISIBLE);
            Glide.with(mContext).load(imgUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .into((ImageView) helper.getView(R.id.img_work));
        } else {
            View imgView = helper.getView(R.id.img_work);
            imgView.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(imgView, View.INVISIBLE);
        }
    }


    /**
     * Switches the paint to fill-and-stroke so the given stroke width thickens the glyphs; the
     * text view's own paint is changed in place.
     */
    private void changeTextStrokeWidth(TextView textView, float width) {
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }


    /**
     * Applies one color to the three money-related text views by id.
     */
    private void changeTextColor(BGAViewHolderHelper helper, int color) {
        helper.setTextColor(R.id.tv_unitstr, color);
        helper.setTextColor(R.id.tv_money_num, color);
        helper.setTextColor(R.id.tv_yuan, color);
    }


}
