/*
 * Shows a chat between the user and an answer robot in a RecyclerView, with one row layout per
 * message type. getItemViewTypeHF reads each message's type (0 sent, 1 robot, 2 job question),
 * onCreateViewHolderHF inflates the matching layout, and onBindViewHolderHF fills it from the
 * AiRobotItemMessage at that position. Tapping an answer option passes the choice to the
 * BPostAnswer callback and flags the message as answered, so later taps on that message are
 * ignored. The message list is shared with the caller and grows through setData, and every change
 * triggers a full refresh.
 */
package com.renmezo.youlan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.AiRobotAnswer;
import com.renmezo.youlan.mvp.model.enties.AiRobotItemMessage;
import com.renmezo.youlan.mvp.recyclerview.HFAdapter;
import com.renmezo.youlan.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.renmezo.youlan.mvp.view.activity.CircledoingActivity;
import com.renmezo.youlan.mvp.view.dropmenu.library.FlowTagLayout;
import com.renmezo.youlan.mvp.view.dropmenu.view.doubleGrid.DoubleGridView;
import com.renmezo.youlan.util.AbSharedUtil;
import com.renmezo.youlan.util.MyApplication;
import com.renmezo.youlan.util.UserUtils;
import com.renmezo.youlan.util.tagview.TagContainerLayout;
import com.renmezo.youlan.witgets.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BestJobAdapter extends HFAdapter {
    /**
     * View-type codes. Each message's getmType() must return one of these three, since
     * onCreateViewHolderHF inflates nothing for any other value.
     */
    private static final int MESSAGE_SEND = 0;
    private static final int MESSAGE_ROBOT = 1;
    private static final int JOB_APPLY = 2;
    /**
     * Stores the caller's list itself, not a copy, so setData appends to the same list the caller
     * holds.
     */
    public BestJobAdapter(Context mContext, List<AiRobotItemMessage> mMessageList) {
        this.mMessageList = mMessageList;
        this.mContext = mContext;
        // Starts empty; creatData is its only reader.
        mData = new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Picks the layout by view type; any other type yields null.
        if (viewType == MESSAGE_SEND) {
            return new MessageSendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bestjob_answer, parent, false));
        } else if (viewType == MESSAGE_ROBOT) {
          return   new MessgaeRobotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bestjob_question_one, parent, false));
        }else if (viewType == JOB_APPLY) {
          return    new MessageJobQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bestjob_quesition_job, parent, false));
        }
        return null;
    }
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        // Every branch below reads this message, and the click listeners capture it as well. They
        // therefore act on the message bound at that moment, not on whatever later occupies this
        // position.
        final AiRobotItemMessage aiRobotItemMessage = mMessageList.get(position);
        if (aiRobotItemMessage.getmAiRobotabswer()!=null){
            // Logs the answer count and position, e.g. 3pos==5 for three answers at position 5.
            Log.d("userTYa",aiRobotItemMessage.getmAiRobotabswer().size()+"pos=="+position);
        }
        if (holder instanceof MessageSendViewHolder) {
            MessageSendViewHolder mMessageSendViewHolder= (MessageSendViewHolder) holder;
            // The user avatar comes from the path saved under USERIMGPATH in shared preferences;
            // the default avatar is shown when Glide fails to load it.
            Glide.with(mContext).load(AbSharedUtil.getString(mContext,"USERIMGPATH")).error(R.mipmap.icon_default_avatar).into(mMessageSendViewHolder.mIvUserhead);
            // A sent row shows only the first entry of getmSend(), so that list must be non-null
            // and non-empty for type 0 messages.
            mMessageSendViewHolder.mTvChatcontent.setText(aiRobotItemMessage.getmSend().get(0).getOptionText());
        } else if (holder instanceof MessgaeRobotViewHolder) {
            MessgaeRobotViewHolder mMessgaeRobotViewHolder= (MessgaeRobotViewHolder) holder;

            // The job card and its tag row are shown only when the question carries job info. Both
            // are hidden otherwise, so a recycled holder does not keep an earlier message's card.
            if (aiRobotItemMessage.getmQuestion()!=null&&aiRobotItemMessage.getmQuestion().getJobInfo()!=null){

                mMessgaeRobotViewHolder.mLinJobdetail.setVisibility(View.VISIBLE);
                mMessgaeRobotViewHolder.mTvJobCompany.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getCompanyName());
                mMessgaeRobotViewHolder.mTvJobName.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getJobName());
                mMessgaeRobotViewHolder.mTvJobSalary.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getSalaryDesc());
                // Opens the job page with a query built from the job's getId(), the stored token,
                // the device id and the schedule id, and passes a fixed page title.
                mMessgaeRobotViewHolder.mLinJobdetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserUtils.getWaparameter(mContext);
                        CircledoingActivity.newIntance(mContext, "https://app.m.jobboard.example/app/zhaopin_" + aiRobotItemMessage.getmQuestion().getJobInfo().getId() + ".html?appSource=android&token=" + AbSharedUtil.getString(mContext, "token") + "&client_id=" + UserUtils.getDeviceIds(mContext) + "&scheduleCode=" + aiRobotItemMessage.getmQuestion().getJobInfo().getScheduleId(), "职位详情", "getJobDetails");

                    }
                });
                // Tags arrive as one comma-separated string, so "a,b,c" becomes three tags; a null
                // or empty string hides the tag row.
                if ( !TextUtils.isEmpty(aiRobotItemMessage.getmQuestion().getJobInfo().getTags())){
                    mMessgaeRobotViewHolder.mLayout.setVisibility(View.VISIBLE);
                    String [] mData=aiRobotItemMessage.getmQuestion().getJobInfo().getTags().split(",");
                    mMessgaeRobotViewHolder.mLayout.setTags(mData);
                }else {
                    mMessgaeRobotViewHolder.mLayout.setVisibility(View.GONE);
                }

            }else {
                mMessgaeRobotViewHolder.mLinJobdetail.setVisibility(View.GONE);
                mMessgaeRobotViewHolder.mLayout.setVisibility(View.GONE);
            }
            // The text is cleared when there is no question, again so that recycled content does
            // not show through.
            if (aiRobotItemMessage.getmQuestion()!=null){
                mMessgaeRobotViewHolder.mTvChatcontent.setText(aiRobotItemMessage.getmQuestion().getContent());
            }else {
                mMessgaeRobotViewHolder.mTvChatcontent.setText("");
            }
            Glide.with(mContext).load("").error(R.mipmap.icon_robot_kf).into(mMessgaeRobotViewHolder.mImgRobortAvart);

            // The answer list is shown only when the message has a non-null, non-empty answer
            // list; otherwise it is hidden.
            if(aiRobotItemMessage.getmAiRobotabswer()!=null&&(aiRobotItemMessage.getmAiRobotabswer()==null||!aiRobotItemMessage.getmAiRobotabswer().isEmpty())){
              // Created on every bind but used only in the vertical-list case.
              final  LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
              final   AIRoBotAnswerItemAdapter mAIRoBotAnswerItem;
                mMessgaeRobotViewHolder.mRvAnswer.setVisibility(View.VISIBLE);
                  if (aiRobotItemMessage.getmAiRobotabswer() != null && !aiRobotItemMessage.getmAiRobotabswer().isEmpty()) {

                      // The layout depends on the number of options. Six or more go in a
                      // three-column grid (seven options give rows of 3, 3 and 1). Exactly two
                      // with job info go in a two-column grid, and anything else is a vertical
                      // list. The item adapter gets 1 for both grids and 0 for the list.
                      if (aiRobotItemMessage.getmAiRobotabswer().size() >= 6) {
                          GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                          mMessgaeRobotViewHolder.mRvAnswer.setLayoutManager(manager);
                          mAIRoBotAnswerItem = new AIRoBotAnswerItemAdapter(mContext, aiRobotItemMessage.getmAiRobotabswer(), 1);
                          mMessgaeRobotViewHolder.mRvAnswer.setAdapter(mAIRoBotAnswerItem);
                      } else if (aiRobotItemMessage.getmAiRobotabswer().size() == 2 && aiRobotItemMessage.getmQuestion().getJobInfo() != null) {
                          GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                          mMessgaeRobotViewHolder.mRvAnswer.setLayoutManager(manager);
                          mAIRoBotAnswerItem = new AIRoBotAnswerItemAdapter(mContext, aiRobotItemMessage.getmAiRobotabswer(), 1);
                          mMessgaeRobotViewHolder.mRvAnswer.setAdapter(mAIRoBotAnswerItem);
                      } else {
                          mAIRoBotAnswerItem = new AIRoBotAnswerItemAdapter(mContext, aiRobotItemMessage.getmAiRobotabswer(), 0);
                          mMessgaeRobotViewHolder.mRvAnswer.setLayoutManager(layoutManager);
                          mMessgaeRobotViewHolder.mRvAnswer.setAdapter(mAIRoBotAnswerItem);
                      }
                      // A new adapter and listener are created on every bind, so the listener
                      // always refers to the message bound here.
                      mAIRoBotAnswerItem.setOnItemClickListener(new OnItemClickListener() {
                          @Override
                          public void onItemClick(HFAdapter adapter, RecyclerView.ViewHolder vh, int position) {
                              // isChekOn is a once-only gate: the first tap posts the tapped
                              // option with an empty job id and marks the message, and later taps
                              // do nothing. setmBPostAnswer must have been called before any
                              // option can be tapped.
                              if (!aiRobotItemMessage.isChekOn()) {
                                  mBPostAnswer.bPostAnswer("", aiRobotItemMessage.getmAiRobotabswer().get(position).getOptionText(), aiRobotItemMessage.getmAiRobotabswer().get(position).getQuestion().getId(), aiRobotItemMessage.getmAiRobotabswer().get(position).getId(), true);
                                  // setCheck also refreshes the whole list.
                                  setCheck(aiRobotItemMessage);
                              }
                          }
                      });
                  }
            }else {
                // Hidden so a recycled holder drops an earlier message's option list.
                mMessgaeRobotViewHolder.mRvAnswer.setVisibility(View.GONE);
            }
        } else if (holder instanceof MessageJobQuestionViewHolder) {
            MessageJobQuestionViewHolder mMessageJobQuestionViewHolder= (MessageJobQuestionViewHolder) holder;

            // Same show/hide rule as the robot row, here using mTagcontainerLayout for the tags.
            if (aiRobotItemMessage.getmQuestion()!=null&&aiRobotItemMessage.getmQuestion().getJobInfo()!=null) {
                mMessageJobQuestionViewHolder.mLinJobDetail.setVisibility(View.VISIBLE);
                mMessageJobQuestionViewHolder.mTvJobCompany.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getCompanyName());
                mMessageJobQuestionViewHolder.mTvJobName.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getJobName());
                mMessageJobQuestionViewHolder.mTvJobSalary.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getSalaryDesc());
                if (!TextUtils.isEmpty(aiRobotItemMessage.getmQuestion().getJobInfo().getTags())){
                    mMessageJobQuestionViewHolder.mTagcontainerLayout.setVisibility(View.VISIBLE);
                    String [] mData=aiRobotItemMessage.getmQuestion().getJobInfo().getTags().split(",");
                    mMessageJobQuestionViewHolder.mTagcontainerLayout.setTags(mData);
                }else {
                    mMessageJobQuestionViewHolder.mTagcontainerLayout.setVisibility(View.GONE);
                }
            }else {
                mMessageJobQuestionViewHolder.mLinJobDetail.setVisibility(View.GONE);
                mMessageJobQuestionViewHolder.mTagcontainerLayout.setVisibility(View.GONE);
            }
            // This listener is set even when the card is hidden. A GONE card receives no taps, so
            // in practice taps only arrive when the card was shown for job info. The page id here
            // is getYlJobId() and the title is empty.
            mMessageJobQuestionViewHolder.mLinJobDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtils.getWaparameter(mContext);
                    CircledoingActivity.newIntance(mContext,"https://app.m.jobboard.example/app/zhaopin_"+aiRobotItemMessage.getmQuestion().getJobInfo().getYlJobId()+".html?appSource=android&token="+AbSharedUtil.getString(mContext,"token")+"&client_id="+UserUtils.getDeviceIds(mContext)+"&scheduleCode="+aiRobotItemMessage.getmQuestion().getJobInfo().getScheduleId(),"","getJobDetails");

                }
            });
            mMessageJobQuestionViewHolder.mTvChatcontent.setText(aiRobotItemMessage.getmQuestion()!=null?aiRobotItemMessage.getmQuestion().getContent():"");
            Glide.with(mContext).load("").error(R.mipmap.icon_robot_kf).into(mMessageJobQuestionViewHolder.mImgRobortAvart);
            // Without answers, both answer controls are hidden. With answers, the button shows
            // option 0 and the text view shows option 1.
            if(aiRobotItemMessage.getmAiRobotabswer()==null||aiRobotItemMessage.getmAiRobotabswer().isEmpty()){
                mMessageJobQuestionViewHolder.mBtnSignup.setVisibility(View.GONE);
                mMessageJobQuestionViewHolder.mTvOtherAnswer.setVisibility(View.GONE);
            }else {
                mMessageJobQuestionViewHolder.mBtnSignup.setVisibility(View.VISIBLE);
                mMessageJobQuestionViewHolder.mTvOtherAnswer.setVisibility(View.VISIBLE);
                int answerCount=aiRobotItemMessage.getmAiRobotabswer().size();
                // Only counts 1 and 2 set any text. With one answer, mTvOtherAnswer keeps its
                // earlier text, and its click handler ignores taps because of its size check. With
                // three or more answers, neither text is set here.
                switch (answerCount) {
                    case 1:
                        mMessageJobQuestionViewHolder.mBtnSignup.setText(aiRobotItemMessage.getmAiRobotabswer().get(0).getOptionText());
                        break;
                    case 2:
                        mMessageJobQuestionViewHolder.mBtnSignup.setText(aiRobotItemMessage.getmAiRobotabswer().get(0).getOptionText());
                        mMessageJobQuestionViewHolder.mTvOtherAnswer.setText(aiRobotItemMessage.getmAiRobotabswer().get(1).getOptionText());
                        break;
                }
            }
            // The button always posts option 0. Its job id is the question's getYlJobId() when job
            // info exists, otherwise empty.
            mMessageJobQuestionViewHolder.mBtnSignup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!aiRobotItemMessage.isChekOn()) {
                        String ylJobid=aiRobotItemMessage.getQuestion()!=null&&aiRobotItemMessage.getQuestion().getJobInfo()!=null?aiRobotItemMessage.getQuestion().getJobInfo().getYlJobId():"";
                        mBPostAnswer.bPostAnswer(ylJobid, aiRobotItemMessage.getmAiRobotabswer().get(0).getOptionText(),aiRobotItemMessage.getmAiRobotabswer().get(0).getQuestion().getId(),aiRobotItemMessage.getmAiRobotabswer().get(0).getId(),true);
                        setCheck(aiRobotItemMessage);
                    }
                }
            });
            mMessageJobQuestionViewHolder.mTvOtherAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size check stops a single-answer message from reading index 1.
                    if (!aiRobotItemMessage.isChekOn() && aiRobotItemMessage.getmAiRobotabswer().size() > 1) {
                        String ylJobid=aiRobotItemMessage.getQuestion()!=null&&aiRobotItemMessage.getQuestion().getJobInfo()!=null?aiRobotItemMessage.getQuestion().getJobInfo().getYlJobId():"";
                        mBPostAnswer.bPostAnswer(ylJobid, aiRobotItemMessage.getmAiRobotabswer().get(1).getOptionText(),aiRobotItemMessage.getmAiRobotabswer().get(1).getQuestion().getId(),aiRobotItemMessage.getmAiRobotabswer().get(1).getId(),true);
                        setCheck(aiRobotItemMessage);
                    }
                }
            });
        }
    }
    /**
     * Appends to the shared list and redraws every row; no range-specific notification is issued.
     */
    public void setData(List<AiRobotItemMessage> data) {
        mMessageList.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Flags the message so its click handlers ignore further taps, then rebinds all rows.
     */
    private void setCheck(AiRobotItemMessage aiRobotItemMessage) {
        aiRobotItemMessage.setChekOn(true);
       notifyDataSetChanged();
    }
    @Override
    public int getItemCountHF() {
        return mMessageList.size();
    }
    @Override
    public int getItemViewTypeHF(int position) {
        // The type comes straight from the message, so it must be 0, 1 or 2.
        return mMessageList.get(position).getmType();
    }
    /**
     * Holder for robot rows (type 1). ButterKnife.bind in the constructor fills the annotated
     * fields by their ids.
     */
    public class MessgaeRobotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.img_robort_avart)
        ImageView mImgRobortAvart;
        @BindView(R.id.tv_chatcontent)
        TextView mTvChatcontent;
        @BindView(R.id.tv_job_name)
        TextView mTvJobName;
        @BindView(R.id.tv_job_company)
        TextView mTvJobCompany;
        @BindView(R.id.tv_job_salary)
        TextView mTvJobSalary;
        @BindView(R.id.rv_answer)
        RecyclerView mRvAnswer;
        @BindView(R.id.lin_job_detail)
        LinearLayout mLinJobdetail;
        @BindView(R.id.tagcontainerLayout)
        TagContainerLayout mLayout;
        @BindView(R.id.ft_tag_dta)
        FlowTagLayout mFlTag;
        public MessgaeRobotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for job-question rows (type 2), which add a sign-up button and a second answer text.
     */
    public class MessageJobQuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.img_robort_avart)
        ImageView mImgRobortAvart;
        @BindView(R.id.tv_chatcontent)
        TextView mTvChatcontent;
        @BindView(R.id.tagcontainerLayout)
        TagContainerLayout mTagcontainerLayout;
        @BindView(R.id.tv_job_name)
        TextView mTvJobName;
        @BindView(R.id.tv_job_salary)
        TextView mTvJobSalary;
        @BindView(R.id.tv_job_company)
        TextView mTvJobCompany;
        @BindView(R.id.ft_tag_dta)
        FlowTagLayout mTTagDta;
        @BindView(R.id.btn_signup)
        Button mBtnSignup;
        @BindView(R.id.lin_job_detail)
        LinearLayout mLinJobDetail;
        @BindView(R.id.tv_other_answer)
        TextView mTvOtherAnswer;
        public MessageJobQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the user's own messages (type 0).
     */
    public class MessageSendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.timestamp)
        TextView mTimestamp;
        @BindView(R.id.iv_userhead)
        SelectableRoundedImageView mIvUserhead;
        @BindView(R.id.tv_chatcontent)
        TextView mTvChatcontent;
        public MessageSendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    private Context mContext;
    private List<String> mData;
    private List<AiRobotItemMessage> mMessageList;
    /**
     * Receives the chosen answers; it stays null until setmBPostAnswer is called.
     */
    private BPostAnswer mBPostAnswer;
     public interface BPostAnswer {
         /**
          * Parameters in order: job id (empty when there is none), option text, question id,
          * answer id, and a flag the adapter always passes as true.
          */
         void bPostAnswer(String jobId,String optionText,String questionId,String answerId,boolean checked);
    }

    public void setmBPostAnswer(BPostAnswer mBPostAnswer) {
        this.mBPostAnswer = mBPostAnswer;
    }

    /**
     * 数据源
     */
    private void creatData(FlowTagLayout flowTagLayout) {
        // Fills the given FlowTagLayout with the strings in mData as multi-select tags. It sets
        // MyApplication's number to 5 and hands mData to a new DoubleGridView as top grid data. It
        // then attaches a TagAdapter built with 4 and adds every string of mData to it.
        MyApplication.setmNumber(5);
        DoubleGridView mTopParentTagView = new DoubleGridView(mContext);
        //1.添加标签的提示文本
        mTopParentTagView.setTopGridData(mData);
        //2创建adapter对象
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        TagAdapter<String> adapter = new TagAdapter<>(mContext,4);
        flowTagLayout.setAdapter(adapter);
        adapter.onlyAddAll(mData);
    }
}
