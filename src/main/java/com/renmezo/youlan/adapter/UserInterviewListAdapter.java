/*
 * Binds interview entries to rows showing position, company, address and a start time reformatted
 * from "yyyy-MM-dd HH:mm:ss" into a labelled date. The result and an isCurrentDay flag are cached
 * on each model, so later binds skip parsing.
 */
package com.renmezo.youlan.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.model.enties.userresume.UserInterviewBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInterviewListAdapter extends BGARecyclerViewAdapter<UserInterviewBean.InterviewInfo> {

    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Captured once when the adapter is built, so isCurrentDay compares against that day, not the
     * day a row is bound.
     */
    private final Date currentDate = new Date();

    public UserInterviewListAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserInterviewBean.InterviewInfo model) {
        helper.setText(R.id.tv_position, model.demandName);
        helper.setText(R.id.tv_company, model.corpName);
        // A non-empty formatDate is reused as is, and isCurrentDay keeps the value from the first
        // successful parse.
        if(TextUtils.isEmpty(model.formatDate)){
            if (!TextUtils.isEmpty(model.interviewStartTime)) {
                try {

                    Date date = inputFormat.parse(model.interviewStartTime);
                    String s = sdf.format(date);
                    helper.setText(R.id.tv_date_time, s );
                    model.formatDate = s;
                    // Compares year, month and day of month only: an interview at any hour on the
                    // construction day sets true.
                    if (date.getYear() == currentDate.getYear() && date.getMonth() == currentDate.getMonth() && date.getDate() == currentDate.getDate()) {
                        model.isCurrentDay = true;
                    }else{
                        model.isCurrentDay = false;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    // A single space is shown for a bad time string. formatDate stays empty, so
                    // parsing is tried again on the next bind.
                    helper.setText(R.id.tv_date_time, " ");
                }

            } else {
                helper.setText(R.id.tv_date_time, " ");
            }
        }else{
            helper.setText(R.id.tv_date_time, model.formatDate );
        }
        helper.setText(R.id.tv_address, model.interviewAdress);
    }
}
