/*
 * Bottom-aligned dialog that lists interview start times and reports the tapped schedule, or a
 * cancel, to a listener. onCreate copies schedules from the serialized BrokerJobDetail into
 * mSchedules, choosing the source list by the from argument. onCreateView builds a parallel list
 * of start-time strings, so a row's position indexes the same schedule in mSchedules. The caller
 * sets the listener after newInstance.
 */
package com.renmezo.youlan.mvp.view.professionalbroker;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.broker.BrokerJobDetail;
import com.renmezo.youlan.mvp.model.enties.broker.InterviewSchedule;

import java.util.ArrayList;
import java.util.List;

/**
 * 面试日期选择：列出职位的面试安排，选中一项交给调用方。
 * from 为 0 时取职位详情的面试安排（帮报名），为 1 时取报名记录里的面试安排（超时后重新邀请）。
 */
public class InterviewDateChoiceDialogFragment extends DialogFragment {

    private static final String ARG_DATA = "data";
    private static final String ARG_FROM = "from";

    private OnClickListener onClickListener;
    /**
     * Filled once in onCreate and read by position in the item listener; it must stay in the same
     * order as the displayed times.
     */
    private final List<InterviewSchedule> mSchedules = new ArrayList<>();

    public static InterviewDateChoiceDialogFragment newInstance(BrokerJobDetail detail, int from) {
        InterviewDateChoiceDialogFragment fragment = new InterviewDateChoiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_DATA, detail);
        bundle.putInt(ARG_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Fullscreen);
        BrokerJobDetail detail = (BrokerJobDetail) getArguments().getSerializable(ARG_DATA);
        if (detail != null) {
            // from 1 reads dataTime.interviewSchedule and any other value reads interviewSchedule.
            // A missing list leaves mSchedules empty, and the dialog then shows no rows.
            if (getArguments().getInt(ARG_FROM) == 1) {
                if (detail.dataTime != null && detail.dataTime.interviewSchedule != null) {
                    mSchedules.addAll(detail.dataTime.interviewSchedule);
                }
            } else if (detail.interviewSchedule != null) {
                mSchedules.addAll(detail.interviewSchedule);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window full width, content height and pinned to the bottom before the layout
        // is inflated.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(attributes);
        View view = inflater.inflate(R.layout.dialog_interview_date_choice, container, false);
        List<String> times = new ArrayList<>();
        for (InterviewSchedule schedule : mSchedules) {
            times.add(schedule.getStartTime());
        }
        ListView lv_date = (ListView) view.findViewById(R.id.lv_interview_date);
        lv_date.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, times));
        lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The dialog dismisses first; the callback then receives the schedule object
                // itself, not its displayed string.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onSelcet(mSchedules.get(position));
                }
            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onCancle();
                }
            }
        });
        return view;
    }

    /**
     * The listener lives only in this field, not in the arguments, so a dialog re-created by the
     * system has none and taps just dismiss it.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 选择结果
     */
    public interface OnClickListener {
        /**
         * Called after the dialog dismisses from the cancel button.
         */
        void onCancle();

        void onSelcet(InterviewSchedule date);
    }
}
