/*
 * Binds HomeJobModel rows into a RecyclerView whose one layout holds two panes: a job card for
 * item type 0 and an intention survey card for every other type, with one pane shown and the other
 * hidden on each bind. The job card's look depends on the type, sort type and city string fixed in
 * the constructor, on the model's salary and location fields, and on the saved coordinates and
 * city name read through AbSharedUtil. The survey card fills a TagFlowLayout with a fixed option
 * list and passes the picked option to the listener from setOnIntentionItemClickListener. That
 * listener is read only when a tag is picked, so it can be set before or after binding.
 */
package com.renmezo.youlan.rxmvp.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.rxmvp.data.model.HomeJobDataModel;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.StringUtils;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class JobAdapter extends BGARecyclerViewAdapter<HomeJobDataModel.HomeJobModel> {

    /**
     * Set once in the constructor. Sort type 0 together with a non-empty city string is the only
     * case that can show the type_img badge.
     */
    private int mSortType;
    /**
     * Compared with 全国 to choose which job sort type earns the type_img badge; an empty value
     * hides that badge on every row.
     */
    private String mCityStr;
    /**
     * A value of 1 gives job cards the tinted background and card tag style and hides the corner
     * badge and the distance; any other value uses the white style.
     */
    private int mType;
    /**
     * May stay null, in which case tag picks on survey cards are ignored.
     */
    private OnIntentionItemClickListener onIntentionItemClickListener;

    public JobAdapter(RecyclerView recyclerView, int type, int sortType,String cityStr) {
        super(recyclerView, R.layout.item_good_job_forth);
        this.mType = type;
        this.mSortType = sortType;
        this.mCityStr = cityStr;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, final HomeJobDataModel.HomeJobModel model) {
        // A null model returns before any view is touched, so the row keeps whatever the recycled
        // view last showed.
        if (model == null){
            return;
        }
        if (model.getItemType() == 0) {
            helper.setVisibility(R.id.ll_item_job, View.VISIBLE);
            helper.setVisibility(R.id.ll_item_intention, View.GONE);
            if (mType == 1) {
                helper.setVisibility(R.id.img_fullday, View.GONE);
                helper.getView(R.id.rl_item_bg).setBackgroundColor(mContext.getResources().getColor(R.color.color_E6FFFB));
                helper.getTextView(R.id.tv_tag).setBackground(mContext.getDrawable(R.drawable.job_light_bg_card));
                helper.setVisibility(R.id.tv_distance, View.GONE);
            } else {
                // Badge priority is a week-salary flag of "1", then work type "5", then job sort
                // type "1". For example, a model with both the flag and work type "5" shows
                // job_daysalary.
                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.setVisibility(R.id.img_fullday, View.VISIBLE);
                    helper.setImageResource(R.id.img_fullday, R.mipmap.job_daysalary);
                } else if (TextUtils.equals(model.getWorkType(), "5")) {
                    helper.setVisibility(R.id.img_fullday, View.VISIBLE);
                    helper.setImageResource(R.id.img_fullday, R.mipmap.job_hour);
                } else if (TextUtils.equals(model.getJobSortType(), "1")) {
                    helper.setVisibility(R.id.img_fullday, View.VISIBLE);
                    helper.setImageResource(R.id.img_fullday, R.mipmap.job_top);
                } else {
                    helper.setVisibility(R.id.img_fullday, View.GONE);
                }
                // Distance is shown only when both saved coordinates are non-empty; the zero check
                // after the distance text can still hide it.
                if (TextUtils.isEmpty(AbSharedUtil.getString(mContext, "USERLATITUDE")) || TextUtils.isEmpty(AbSharedUtil.getString(mContext, "USERLONGITUDE"))) {
                    helper.setVisibility(R.id.tv_distance, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_distance, View.VISIBLE);
                }
                helper.getView(R.id.rl_item_bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                helper.getTextView(R.id.tv_tag).setBackground(mContext.getDrawable(R.drawable.job_light_bg));
            }
            helper.setText(R.id.tv_company_name, model.getTitle());
            // With 全国 the badge is job_fast for job sort type "3"; with any other city it is
            // job_must for job sort type "1"; every other case hides it.
            if(TextUtils.isEmpty(mCityStr)){
                helper.setVisibility(R.id.type_img, View.GONE);
            }else {
                if (mSortType == 0) {
                    if(TextUtils.equals(mCityStr,"全国")){
                        if (TextUtils.equals(model.getJobSortType(),"3")){
                            helper.setVisibility(R.id.type_img, View.VISIBLE);
                            helper.setImageResource(R.id.type_img, R.mipmap.job_fast);
                        }else {
                            helper.setVisibility(R.id.type_img, View.GONE);
                        }
                    }else {
                        if (TextUtils.equals(model.getJobSortType(),"1")){
                            helper.setVisibility(R.id.type_img, View.VISIBLE);
                            helper.setImageResource(R.id.type_img, R.mipmap.job_must);
                        }else {
                            helper.setVisibility(R.id.type_img, View.GONE);
                        }
                    }
                }else {
                    helper.setVisibility(R.id.type_img, View.GONE);
                }
            }
            helper.setText(R.id.tv_focus, "已报名" + model.getApplyCount());
            // FILL_AND_STROKE with a 0.7 stroke thickens the glyphs of both salary fields. The
            // setting is applied on every bind.
            changeTextStrokeWidth(helper.getTextView(R.id.tv_money_num), 0.7f);
            changeTextStrokeWidth(helper.getTextView(R.id.tv_totalsalary), 0.7f);
            // Shows the compact layout (ll_dayhour) for week salary, work type "5" or any subsidy,
            // and the range layout (ll_totalsalary) otherwise.
            if (TextUtils.equals(model.getIsWeekSalary(), "1") || TextUtils.equals(model.getWorkType(), "5") || !TextUtils.isEmpty(model.getSumSubsidy())) {
                helper.setVisibility(R.id.ll_dayhour, View.VISIBLE);
                helper.setVisibility(R.id.ll_totalsalary, View.GONE);
                // Label priority is week salary, then subsidy, then hours. Week salary uses the
                // orange color; the other two use the gold color.
                if (TextUtils.equals(model.getIsWeekSalary(), "1")) {
                    helper.setText(R.id.tv_unitstr, "日结");
                    if (!TextUtils.isEmpty(model.getSalaryCardinality())) {
                        // Parses the value as a double and truncates it, so "150.8" shows as 150.
                        // A non-numeric string throws NumberFormatException here.
                        helper.setText(R.id.tv_money_num, (Double.valueOf(Double.parseDouble(model.getSalaryCardinality()))).intValue() + "");
                    }
                    changeTextColor(helper, mContext.getResources().getColor(R.color.color_FF552F));
                } else if (!TextUtils.isEmpty(model.getSumSubsidy())) {
                    helper.setText(R.id.tv_unitstr, "返费");
                    helper.setText(R.id.tv_money_num, model.getSumSubsidy() + "");
                    changeTextColor(helper, mContext.getResources().getColor(R.color.color_B99015));
                } else {
                    helper.setText(R.id.tv_unitstr, "小时");
                    helper.setText(R.id.tv_money_num, model.getTotalsalary() + "");
                    changeTextColor(helper, mContext.getResources().getColor(R.color.color_B99015));
                }
                // Prefers a from-to range, then the total, each followed by the unit. For example,
                // from "5000" and to "6000" give "5000-6000" plus the unit.
                if (!StringUtils.isEmpty(model.getShowSalaryFrom()) && !StringUtils.isEmpty(model.getShowSalaryTo())) {
                    helper.setText(R.id.tv_totalsalary, model.getShowSalaryFrom() + "-" + model.getShowSalaryTo() + model.getSalaryStandardUnit());
                } else if (!StringUtils.isEmpty(model.getTotalsalary())) {
                    helper.setText(R.id.tv_totalsalary, model.getTotalsalary() + model.getSalaryStandardUnit());
                } else {
                    helper.setText(R.id.tv_totalsalary, "");
                }
            }else {
                helper.setVisibility(R.id.ll_dayhour, View.GONE);
                helper.setVisibility(R.id.ll_totalsalary, View.VISIBLE);
                // Same priority as the compact layout, but the unit goes in its own view, and both
                // views are cleared when no salary is present.
                if (!StringUtils.isEmpty(model.getShowSalaryFrom()) && !StringUtils.isEmpty(model.getShowSalaryTo())) {
                    helper.setText(R.id.tv_money, model.getShowSalaryFrom() + "-" + model.getShowSalaryTo());
                    helper.setText(R.id.tv_unit,model.getSalaryStandardUnit());
                } else if (!StringUtils.isEmpty(model.getTotalsalary())) {
                    helper.setText(R.id.tv_money, model.getTotalsalary());
                    helper.setText(R.id.tv_unit,model.getSalaryStandardUnit());
                } else {
                    helper.setText(R.id.tv_money, "");
                    helper.setText(R.id.tv_unit,"");
                }
            }
            if (TextUtils.isEmpty(model.getJobLabel())){
                helper.setVisibility(R.id.ll_tag_layout, View.GONE);
            }else {
                helper.setVisibility(R.id.ll_tag_layout, View.VISIBLE);
                helper.setText(R.id.tv_tag, "职位亮点：" + model.getJobLabel());
            }
            helper.setText(R.id.tv_address, model.getWorkAddress());
            // Above 20000 the text is empty. Above 1000 it is divided by 1000 and shown in km to
            // two decimals. Otherwise it is rounded to whole metres, so 350.4 shows as 350m. Both
            // forms start with two spaces.
            helper.setText(R.id.tv_distance, model.getDistance() > 20000 ? "" : model.getDistance() > 1000 ? "  " + BigDecimal.valueOf(model.getDistance() / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "km" : "  " + Math.round(BigDecimal.valueOf(model.getDistance()).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "m");
            // Runs after every earlier distance visibility call. Zero hides the view; anything
            // else keeps the visibility chosen above for the style and coordinates.
            if (model.getDistance() == 0) helper.setVisibility(R.id.tv_distance, View.GONE);
            // Starts empty, so the title stays blank when the saved city name is empty as well.
            String address = "";
            // With both parts present this gives "city•district". Otherwise it uses the non-empty
            // part. With both empty it uses the saved city name.
            if (TextUtils.isEmpty(model.getWorkCityText()) || TextUtils.isEmpty(model.getWorkDistText())) {
                if(!TextUtils.isEmpty(model.getWorkDistText())){
                    address = model.getWorkDistText();
                }else {
                    if(!TextUtils.isEmpty(model.getWorkCityText())){
                        address = model.getWorkCityText();
                    }else {
                        if(!TextUtils.isEmpty(AbSharedUtil.getString(mContext, "cityName"))){
                            address = AbSharedUtil.getString(mContext, "cityName");
                        }
                    }
                }
            } else {
                address = model.getWorkCityText() + "•" + model.getWorkDistText();
            }
            helper.setText(R.id.tv_address_title, address);
        } else {
            helper.setVisibility(R.id.ll_item_job, View.GONE);
            helper.setVisibility(R.id.ll_item_intention, View.VISIBLE);
            TagFlowLayout flowLayout = helper.getView(R.id.flow_layout);
            // Set on every bind because the flow layout comes from a recycled row.
            flowLayout.setMode(1);
            String[] citySortArr;
            List<String> list = new ArrayList<>();
            // Passed as the selected list and left empty, so no option starts selected.
            List<String> selectStr = new ArrayList<>();
            // Types 1, 2 and 3 each pick a six-entry option list. Any other non-zero type leaves
            // the list empty and shows no tags.
            if (model.getItemType() == 1) {
                helper.setImageResource(R.id.img_img, R.mipmap.intention_city);
                helper.setText(R.id.tv_title, "你想在哪工作？");
                helper.setText(R.id.tv_sub_title, "蓝领人最容易找到工作的城市");
                citySortArr = new String[]{"武汉", "苏州", "杭州", "温州", "广州", "其他"};
                list = Arrays.asList(citySortArr);
            } else if (model.getItemType() == 2) {
                helper.setImageResource(R.id.img_img, R.mipmap.intention_job);
                helper.setText(R.id.tv_title, "你最期待的岗位是什么？");
                helper.setText(R.id.tv_sub_title, "蓝领人所期待的岗位");
                citySortArr = new String[]{"操作工", "分拣员", "客服专员/助理", "电话客服", "焊工", "其他"};
                list = Arrays.asList(citySortArr);
            } else if (model.getItemType() == 3) {
                helper.setImageResource(R.id.img_img, R.mipmap.intention_salary);
                helper.setText(R.id.tv_title, "你期望薪资是多少？");
                helper.setText(R.id.tv_sub_title, "根据自己的能力选择适合的薪资");
                citySortArr = new String[]{"3k-4k", "4k-5k", "5k-6k", "6k-7k", "8k及以上", "其他"};
                list = Arrays.asList(citySortArr);
            }
            // A new tag adapter is built on each bind, so the listener below captures this row's
            // model and options and not those of a recycled row.
            final StringTagAdapter stringTagAdapter = new StringTagAdapter(mContext, list, selectStr, 107);
            stringTagAdapter.setLineNum(4);
            flowLayout.setAdapter(stringTagAdapter);
            // Copied into a final local because list is reassigned above and the anonymous
            // listener can only capture an effectively final variable.
            final List<String> finalList = list;
            stringTagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                @Override
                public void onSubscribe(List<String> selectedItem) {
                    // Reports only the first selected tag, as its index in this row's option list.
                    // indexOf gives -1 if the tag is not in the list.
                    if (selectedItem != null && selectedItem.size() > 0) {
                        if (onIntentionItemClickListener != null) {
                            onIntentionItemClickListener.onItemSortClick(model.getItemType(), finalList.indexOf(selectedItem.get(0)));
                        }
                    }
                }
            });
        }
    }

    /**
     * Colors the label, amount and currency views together, so the compact salary line always
     * shares one color.
     */
    private void changeTextColor(BGAViewHolderHelper helper, int color) {
        helper.setTextColor(R.id.tv_unitstr, color);
        helper.setTextColor(R.id.tv_money_num, color);
        helper.setTextColor(R.id.tv_yuan, color);
    }

    private void changeTextStrokeWidth(TextView view, float width) {
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(width);
    }


    /**
     * Receives the survey item type (1 to 3) and the index of the chosen option in that type's
     * list.
     */
    public interface OnIntentionItemClickListener {
        void onItemSortClick(int type, int index);
    }

    public void setOnIntentionItemClickListener(OnIntentionItemClickListener onIntentionItemClickListener) {
        this.onIntentionItemClickListener = onIntentionItemClickListener;
    }
}
