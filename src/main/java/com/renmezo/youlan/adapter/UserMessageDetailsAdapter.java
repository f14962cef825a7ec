package com.renmezo.youlan.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.UserNoticeCenter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;

/**
 * Shows notices as a vertical timeline. The row's status code decides which detail blocks appear
 * and what their labels say. The first and last rows get their own connector and icon styling.
 */
public class UserMessageDetailsAdapter extends BGARecyclerViewAdapter<UserNoticeCenter> {


    public UserMessageDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // The constructor passes no layout id, so this value is also the layout inflated for every
        // row.
        return R.layout.adapter_mesage_invalie_interview_change1;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Clicks on the detail area are reported through the base adapter's item-child click
        // listener. Most status branches below hide this view anyway.
        helper.setItemChildClickListener(R.id.rl_look_detail);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserNoticeCenter model) {
        // Null or empty parts are dropped so that "null" never appears in the text. For example,
        // province "A", an empty city, district "C" and street "D" give "ACD". An empty result
        // hides the address row in the "12"/"21" branch.
        String address = (TextUtils.isEmpty(model.getInterviewProvinceText()) ? "" : model.getInterviewProvinceText()) +
                (TextUtils.isEmpty(model.getInterviewCityText()) ? "" : model.getInterviewCityText()) +
                (TextUtils.isEmpty(model.getInterviewDistText()) ? "" : model.getInterviewDistText()) +
                (TextUtils.isEmpty(model.getInterviewAddress()) ? "" : model.getInterviewAddress());


        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());

        // The publish time must be a whole-number string. If it is null, empty or not numeric,
        // Long.parseLong throws NumberFormatException and binding stops.
        helper.setText(R.id.tv_status_time, CommonUtils.getStringByFormat(Long.parseLong(model.getPublishTime()), "yyyy-MM-dd HH:mm:ss"));


        // This is set for every status. The branches below decide whether its container is shown.
        helper.setText(R.id.tv_interview_time, model.getInterviewTime());

        helper.setVisibility(R.id.tv_time, View.VISIBLE);

        // A null status throws NullPointerException in a string switch. Rows are recycled, so a
        // view a branch doesn't set keeps the state from the row bound before it.
        switch (model.getOmsNodeStatus()) {
            case "12":
            case "21":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);

                // The address and time rows are shown only when they have text.
                if (TextUtils.isEmpty(address)) {
                    helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                } else {
                    helper.setVisibility(R.id.ll_addresslayout, View.VISIBLE);
                }

                if (TextUtils.isEmpty(model.getInterviewTime())) {
                    helper.setVisibility(R.id.ll_timelayout, View.GONE);
                } else {
                    helper.setVisibility(R.id.ll_timelayout, View.VISIBLE);
                }

                helper.setText(R.id.tv_interview_tip, "面试时间:");
                helper.setText(R.id.tv_interview_address, address);
                helper.setText(R.id.tv_interview_address_tip, "面试地址:");
                helper.setText(R.id.tv_interview_time, model.getInterviewTime());
                // Each material and notice block is shown only when its text is present. The label
                // view and the value view are toggled together.
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);

                helper.setVisibility(R.id.tv_interview_cai, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);

                // The non-tip view holds the label and the _tip view holds the value.
                helper.setText(R.id.tv_interview_cai, "面试材料:");
                helper.setText(R.id.tv_interview_cai_tip, model.getInterviewMaterialCience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getInterviewNeedKnow());
                break;
            case "22":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);

                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                break;
            case "34":
            case "46":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);

                // The labels switch to the entry wording, although both the time and address
                // containers are hidden in this branch.
                helper.setText(R.id.tv_interview_tip, "入职时间:");
                helper.setText(R.id.tv_interview_address_tip, "入职地址:");
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);

                helper.setText(R.id.tv_interview_cai_tip, model.getEntryMaterialScience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getEntryNeedKnow());
                break;
            case "33":
                helper.setVisibility(R.id.rl_look_detail, View.VISIBLE);
                // The time row depends on the interview time, while the address row depends on the
                // entry address.
                helper.setVisibility(R.id.ll_timelayout, TextUtils.isEmpty(model.getInterviewTime()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.ll_addresslayout, TextUtils.isEmpty(model.getEntryAddress()) ? View.GONE : View.VISIBLE);

                helper.setText(R.id.tv_interview_tip, "入职时间:");
                helper.setText(R.id.tv_interview_address_tip, "入职地址:");
                helper.setText(R.id.tv_interview_address, model.getEntryAddress());
                helper.setText(R.id.tv_resume_content_message, "面试点评");

                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_cai, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai, "入职材料:");
                helper.setText(R.id.tv_interview_cai_tip, model.getEntryMaterialScience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getEntryNeedKnow());
                break;
            case "23":
            case "25":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setText(R.id.tv_interview_tip, "面试时间:");
                helper.setText(R.id.tv_interview_address_tip, "面试地址:");
                helper.setText(R.id.tv_resume_content_message, "面试点评");
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);

                helper.setText(R.id.tv_interview_cai_tip, model.getInterviewMaterialCience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getInterviewNeedKnow());
                break;
            case "44":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);

                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                break;
            case "41":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                break;
            case "28":
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setText(R.id.tv_interview_tip, "面试时间:");
                helper.setText(R.id.tv_interview_address_tip, "面试地址:");
                helper.setText(R.id.tv_resume_content_message, "面试点评");
                break;
            // Any other status hides every detail block. It also replaces the content set from
            // getContent() above with a fixed message.
            default:
                helper.setVisibility(R.id.tv_time, View.GONE);
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                helper.setText(R.id.tv_content, "恭喜你报名成功！我们已经收到了你的报名信息，会尽快为你安排面试，请你耐心等待求职小姐姐的电话~~");
                break;
        }


        // The first row's top connector is INVISIBLE, so it keeps its space. Its title is
        // highlighted and it shows the completed icon. With a single row, the bottom connector is
        // removed entirely.
        if (position == 0) {
            helper.setVisibility(R.id.view_one, View.INVISIBLE);
            helper.setTextColor(R.id.tv_title, Res.getColor(R.color.color_24bbad));
            helper.setImageResource(R.id.img_complter_status, R.mipmap.icon_have_complete);
            if (getData().size() == 1) {
                helper.setVisibility(R.id.view_two, View.GONE);
            } else {
                helper.setVisibility(R.id.view_two, View.VISIBLE);
            }
        } else if (position == getData().size() - 1) {
            helper.setTextColor(R.id.tv_title, Res.getColor(R.color.color_818d8d));
            helper.setVisibility(R.id.view_one, View.VISIBLE);
            helper.setVisibility(R.id.view_two, View.INVISIBLE);
            helper.setImageResource(R.id.img_complter_status, R.mipmap.icon_no_complete);
        } else {
            helper.setVisibility(R.id.view_one, View.VISIBLE);
            helper.setVisibility(R.id.view_two, View.VISIBLE);
            helper.setTextColor(R.id.tv_title, Res.getColor(R.color.color_818d8d));
            helper.setImageResource(R.id.img_complter_status, R.mipmap.icon_no_complete);
        }


    }
}
