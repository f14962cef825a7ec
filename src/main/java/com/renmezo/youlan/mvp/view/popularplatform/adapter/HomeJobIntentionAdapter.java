/*
 * Binds job-intention survey cards in a RecyclerView. Each JobModel's item type picks an icon, a
 * title, a subtitle and a fixed list of choices, which appear as tags in the row's TagFlowLayout.
 * Type 1 offers cities, type 2 offers the first five entries of the jobsexp string array, and type
 * 3 offers salary ranges. Each of these lists ends with 其他 (other). A new StringTagAdapter is
 * built on every bind, so no tag state carries over between recycled rows.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.JobDataModel;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class HomeJobIntentionAdapter extends BGARecyclerViewAdapter<JobDataModel.JobModel> {
    /**
     * Taken from the RecyclerView in the constructor and used to read string resources and to
     * build each tag adapter.
     */
    private Context mContext;

    public HomeJobIntentionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_job_intention);
        mContext = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, JobDataModel.JobModel model) {
        TagFlowLayout  tagFlowLayout= (TagFlowLayout) helper.getView(R.id.flow_layout);
        tagFlowLayout.setMode(1);
        List<String> list = new ArrayList<>();
        List<String> tagDatas = new ArrayList<>();
        // Any type other than 1, 2 or 3 leaves the list empty, so the tag layout gets an adapter
        // with no tags.
        if (model.getItemType()==1){
            helper.setImageResource(R.id.img_img,R.mipmap.intention_city);
            helper.setText(R.id.tv_title,"你想在哪工作？");
            helper.setText(R.id.tv_sub_title,"蓝领人最容易找到工作的城市");
            list= Arrays.asList("武汉","苏州","杭州","温州","广州","其他");
        }else if (model.getItemType()==2){
            helper.setImageResource(R.id.img_img,R.mipmap.intention_job);
            helper.setText(R.id.tv_title,"你最期待的岗位是什么？");
            helper.setText(R.id.tv_sub_title,"蓝领人所期待的岗位");
            // Arrays.asList and subList give fixed-size views, so copying into a new ArrayList is
            // what lets 其他 be appended. subList(0,5) needs at least five entries in jobsexp, or it
            // throws IndexOutOfBoundsException.
            list=new ArrayList<>(Arrays.asList(mContext.getResources().getStringArray(R.array.jobsexp)).subList(0,5));
            list.add("其他");
        }else if (model.getItemType()==3){
            helper.setImageResource(R.id.img_img,R.mipmap.intention_salary);
            helper.setText(R.id.tv_title,"你期望薪资是多少？");
            helper.setText(R.id.tv_sub_title,"根据自己的能力选择适合的薪资");
            list = Arrays.asList("3k-4k","4k-5k", "5k-6k", "6k-7k", "8k及以上", "其他");
        }
        StringTagAdapter tagAdapter=new StringTagAdapter(mContext,list,tagDatas,104);
        tagAdapter.setLineNum(4);
        tagFlowLayout.setAdapter(tagAdapter);
        tagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> t) {
                if (t!=null){
                    int size = t.size();
                }
            }
        });
    }
}
