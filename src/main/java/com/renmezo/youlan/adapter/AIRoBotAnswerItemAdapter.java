/*
 * Shows the option texts of a list of AiRobotAnswer objects in a RecyclerView through HFAdapter's
 * create, bind and count hooks. The item type given at construction picks one of two row layouts
 * and holder classes for every row. Binding then writes the same option text whichever holder was
 * built, so the two layouts differ only in appearance.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.AiRobotAnswer;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;

import java.util.List;

public class AIRoBotAnswerItemAdapter extends HFAdapter {


    /**
     * Zero selects the plain answer layout; any other value selects the G layout, and the choice
     * applies to all rows.
     */
    private int mItemType = 0;
    private Context mContext;
    public class AiRoBotAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView mTvItem;

        public AiRoBotAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class AiRoBotAnswerViewHolderG extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView mTvItem;

        public AiRoBotAnswerViewHolderG(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }






    private List<AiRobotAnswer> mList;
    public AIRoBotAnswerItemAdapter(Context context, List<AiRobotAnswer> list, int itemType) {
        this.mContext = context;
        this.mList = list;
        this.mItemType = itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // The viewType argument is not consulted; for example, an adapter built with itemType 1
        // inflates adapter_bestjob_answer_item_g for every row.
        if (mItemType != 0) {
            return new AiRoBotAnswerViewHolderG(LayoutInflater.from(mContext).inflate(R.layout.adapter_bestjob_answer_item_g, parent,false));
        } else {
            return new AiRoBotAnswerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_bestjob_answer_item_view, parent,false));
        }
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        // position indexes mList directly, so it must stay below the size that getItemCountHF
        // reports.
        final AiRobotAnswer answers = mList.get(position);
        // Any holder that is not the plain type is cast to the G type, which matches the two kinds
        // onCreateViewHolderHF can return.
        if (holder instanceof AiRoBotAnswerViewHolder) {
            AiRoBotAnswerViewHolder mHolder = (AiRoBotAnswerViewHolder) holder;
            mHolder.mTvItem.setText(answers.getOptionText());
        } else {
            AiRoBotAnswerViewHolderG mHolder = (AiRoBotAnswerViewHolderG) holder;
            mHolder.mTvItem.setText(answers.getOptionText());
        }
    }

    /**
     * Marks the answer checked and redraws every row, not just the changed one.
     */
    private void setCheck(AiRobotAnswer mAiRobotAnswer) {
        mAiRobotAnswer.setCheck(true);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCountHF() {
        // mList is the caller's own list object, so any change the caller makes to it must be
        // followed by a notify call before the row count is trusted.
        return mList.size();
    }


    private PostAnswer mPostAnswer;

    public interface PostAnswer {
        void postAnswer(String info, String jobQuestionOptionsId, String jobQuestionId);
    }

    public void setmPostAnswer(PostAnswer mPostAnswer) {
        this.mPostAnswer = mPostAnswer;
    }
}
