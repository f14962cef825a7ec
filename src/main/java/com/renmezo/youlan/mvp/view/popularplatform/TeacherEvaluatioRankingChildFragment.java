/*
 * Shows the full teacher-evaluation ranking as a list. The overrides give the base
 * PlatformListFragment a title, the list endpoint, a Result type for the response, the row binding
 * and the row click. Each row shows avatar, video cover, teacher name, votes, number and course
 * name. Rows at the first three positions get a medal image instead of a rank number.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.platform.TeacherEvalu;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;

/**
 * 教师评价的完整排行榜：名次（前三名是奖牌）、老师、票数、课程，点一行进课程详情。
 */
public class TeacherEvaluatioRankingChildFragment extends PlatformListFragment<TeacherEvalu.TeacherEvaluInfo> {

    /**
     * A concrete subclass is needed so getResultClass can return a plain Class object for
     * ListResult of this element type, since generic type arguments are erased at runtime.
     */
    static class Result extends ListResult<TeacherEvalu.TeacherEvaluInfo> {
    }

    public static TeacherEvaluatioRankingChildFragment newInstance() {
        return new TeacherEvaluatioRankingChildFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.teacher_ranking_title);
    }

    /**
     * Returns true only when this fragment is not nested inside another fragment.
     */
    @Override
    protected boolean hasTitleBar() {
        return getParentFragment() == null;
    }

    @Override
    protected BGARecyclerViewAdapter<TeacherEvalu.TeacherEvaluInfo> createAdapter(RecyclerView recyclerView) {
        return new JoneBaseAdapter<TeacherEvalu.TeacherEvaluInfo>(recyclerView, R.layout.adapter_teacher_evalution_rank_item) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, TeacherEvalu.TeacherEvaluInfo item) {
                // When an image fails to load, Glide shows the local avatar or default cover
                // instead.
                Glide.with(_mActivity).load(item.getTeacherImg()).error(R.mipmap.icon_avatar).into(helper.getImageView(R.id.iv_rank_avatar));
                Glide.with(_mActivity).load(item.getVideoImg()).error(R.mipmap.default_bg_teacher_evalution).into(helper.getImageView(R.id.iv_rank_show));
                helper.setText(R.id.tv_rank_name, item.getTeacherName());
                helper.setText(R.id.tv_rank_vote_count, item.getVoteCount());
                helper.setText(R.id.tv_rank_serial_number, item.getNumber());
                helper.setText(R.id.tv_rank_show_desc, item.getName());
                // The medal is chosen from the adapter position, not from item.getNumber(). For
                // example, positions 0, 1 and 2 map to the three medal images, while position 3
                // hides the medal and shows the text "4".
                int[] medals = {R.mipmap.icon_rank_01, R.mipmap.icon_rank_02, R.mipmap.icon_rank_03};
                boolean medal = position < medals.length;
                helper.setVisibility(R.id.iv_rank_first, medal ? View.VISIBLE : View.GONE);
                helper.setVisibility(R.id.tv_rank_other, medal ? View.GONE : View.VISIBLE);
                if (medal) {
                    helper.setImageResource(R.id.iv_rank_first, medals[position]);
                } else {
                    helper.setText(R.id.tv_rank_other, String.valueOf(position + 1));
                }
            }
        };
    }

    @Override
    protected void onItemClick(TeacherEvalu.TeacherEvaluInfo item, int position) {
        // Pushes the course detail fragment for this row's id onto the fragment stack.
        start(TeacherEvaluatioDetailFragment.newInstance(item.getId()));
    }

    @Override
    protected String getListUrl() {
        return "https://c-appapi.vote-app.example/api/v1/vote/getCourseRankList";
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }
}
