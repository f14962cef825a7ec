/*
 * Shows a training course card with a cover image, course name, average salary, an optional row of
 * tags and a divider on the last row only. Null items are skipped.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.CommunityCourse;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

public class CommunityGoodClassAdapter extends BGARecyclerViewAdapter<CommunityCourse> {

    public CommunityGoodClassAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_community_good_class);
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommunityCourse model) {
        if (model == null) {
            return;
        }
        // The image URL is built by joining headUrl and title_img directly, with no separator
        // added.
        GlideUtils.loadImageByUrl(model.getHeadUrl() + model.getTitle_img(), helper.getImageView(R.id.iv_big_image), R.mipmap.enterprise_placehold);

        helper.setText(R.id.tv_training_type, model.getName());
        helper.setText(R.id.tv_average_wage, "平均工资：" + model.getAverage_salary_str());
        if (!TextUtils.isEmpty(model.getLabels())){
            // Labels are comma-separated, and newlines inside each piece are removed; for example
            // "Java,\nDesign" becomes ["Java", "Design"]. An empty or null label string hides the
            // tag row.
            String[] tags = model.getLabels().split(",");
            List<String> tagsList = new ArrayList<>();
            for (int i=0 ;i<tags.length ;i++){
                tagsList.add(tags[i].replaceAll("\n", ""));
            }
            helper.setVisibility(R.id.tagcontainerLayout,View.VISIBLE);
            helper.<TagContainerLayout>getView(R.id.tagcontainerLayout).setTags(tagsList.toArray(new String[0]));
        } else {
            helper.setVisibility(R.id.tagcontainerLayout, View.GONE);
        }

        // The interval line appears only under the final item, whose index is mData.size() - 1.
        if (position == mData.size() - 1) {
            helper.setVisibility(R.id.view_interval_line, View.VISIBLE);
        } else {
            helper.setVisibility(R.id.view_interval_line, View.GONE);
        }
    }
}
