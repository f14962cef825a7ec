/*
 * Binds training institutions to item_training_institution rows. The school logo and name come
 * from the nested school object, and the row also shows average price and enrollment. It adds an
 * optional recommended-enrollment line, welfare tags from the school's comma-separated labels, and
 * specialty tags from the specialty list. Each optional block is hidden when its data is empty, so
 * recycled rows do not show the previous school's content.
 */
package com.renmezo.youlan.mvp.view.popularplatform.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.EduSchoolSpecialtyData;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingInstitutionData;
import com.renmezo.youlan.util.GlideUtils;
import com.renmezo.youlan.util.tagview.TagContainerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训机构：列表adapter
 */
public class TrainingInstitutionAdapter  extends BGARecyclerViewAdapter<TrainingInstitutionData> {

    public TrainingInstitutionAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_training_institution);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, TrainingInstitutionData model) {
        if (model == null) {
            return;
        }

        helper.setVisibility(R.id.iv_big_image, View.VISIBLE);
        GlideUtils.loadImageByUrl(model.getEduTrainingSchool().getSchoolLogo(), helper.getImageView(R.id.iv_big_image), R.mipmap.icon_placehoder_yl);

        helper.setVisibility(R.id.tv_training_school, View.VISIBLE);
        helper.setText(R.id.tv_training_school, model.getEduTrainingSchool().getName());
        helper.setVisibility(R.id.tv_average_price, View.VISIBLE);
        // The average price is prefixed with the currency sign and printed as Java renders the
        // number.
        helper.setText(R.id.tv_average_price, "¥"+String.valueOf(model.getAveragePrice()));
        //标签
        if (!TextUtils.isEmpty(model.getEduTrainingSchool().getLables())){
            // Unlike the course list, every label becomes a tag, each with newlines removed;
            // "a,b\n,c" yields three tags: a, b and c.
            String[] labels = model.getEduTrainingSchool().getLables().split(",");
            List<String> tagsList = new ArrayList<>();
            for (int i = 0; i < labels.length; i++) {
                String str = labels[i];
                str = str.replaceAll("\n", "");
                tagsList.add(str);
            }
            helper.setVisibility(R.id.tagcontainerLayout_welfare, View.VISIBLE);
            TagContainerLayout tagContainer = (TagContainerLayout) helper.getView(R.id.tagcontainerLayout_welfare);
            tagContainer.setTags(tagsList.toArray(new String[0]));

        }else{
            helper.setVisibility(R.id.tagcontainerLayout_welfare, View.GONE);
        }

        helper.setVisibility(R.id.tv_start_school, View.VISIBLE);
        // Enrollment is always shown, even when it is zero.
        helper.setText(R.id.tv_start_school, String.valueOf(model.getEnrollmentNumber()));

        // A zero or negative recommended enrollment hides the whole block that holds the count.
        if (model.getRecommendEnrollment() > 0){
            helper.setVisibility(R.id.ll_entry_count, View.VISIBLE);
            helper.setText(R.id.tv_entry_count, String.valueOf(model.getRecommendEnrollment()));
        }else{
            helper.setVisibility(R.id.ll_entry_count, View.GONE);
        }

        //学校擅长
        if (model.getEduSchoolSpecialtyList().size() > 0){
            helper.setVisibility(R.id.ll_specailty, View.VISIBLE);
            List<EduSchoolSpecialtyData> results  = model.getEduSchoolSpecialtyList();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < results.size(); i++) {
                list.add(results.get(i).getName());
            }
            String[] tags = list.toArray(new String[0]);
            helper.setVisibility(R.id.tagcontainerLayout_specially, View.VISIBLE);
            TagContainerLayout tagContainer = (TagContainerLayout) helper.getView(R.id.tagcontainerLayout_specially);
            tagContainer.setTags(tags);

        }else{
            helper.setVisibility(R.id.ll_specailty, View.GONE);
        }
    }
}
