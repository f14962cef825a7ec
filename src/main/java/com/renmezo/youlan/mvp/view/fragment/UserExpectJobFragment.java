/*
 * Shows the jobsexp string array as selectable tags, with the passed list preselected, and keeps
 * the current choice as a comma-joined string in mLabes. Saving requires at least one choice. The
 * string is then posted on EventBus, either inside the resume object when one was given or as a
 * new JobData, and the page closes.
 */
package com.renmezo.youlan.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.ChangeUserResume;
import com.renmezo.youlan.mvp.data.JobData;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.witgets.tagview.StringTagAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

/**
 * 选择岗位：从常见岗位中选，保存后以 JobData 发回（修改简历时写进 ChangeUserResume 再发回）
 */
public class UserExpectJobFragment extends BaseFragment {

    private String mTitle;
    /**
     * Kept as a field, not in the arguments, so it is present only on the instance built by
     * newInstance.
     */
    private ChangeUserResume mChangeUserResume;
    private ArrayList<String> mSelectList;
    /**
     * Starts empty; empty means nothing is chosen and blocks saving.
     */
    private String mLabes = "";

    /**
     * @param title      页面标题
     * @param resume     修改中的简历，不是修改简历时为 null
     * @param resumeId   简历id
     * @param selectList 已选的岗位
     */
    public static UserExpectJobFragment newInstance(String title, ChangeUserResume resume, String resumeId, ArrayList<String> selectList) {
        UserExpectJobFragment fragment = new UserExpectJobFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("resumeId", resumeId);
        args.putStringArrayList("selectList", selectList);
        fragment.setArguments(args);
        // Held directly on the instance; whether it is null later decides the selection limit and
        // what gets posted.
        fragment.mChangeUserResume = resume;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_expect_job, container, false);
        mTitle = getArguments().getString("title");
        mSelectList = getArguments().getStringArrayList("selectList");
        // A null list from the arguments becomes empty so the adapter and join always have a list
        // to read.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        ((TextView) view.findViewById(R.id.tv_toolbar_title)).setText(mTitle);
        ((TextView) view.findViewById(R.id.tv_title)).setText(Res.getString(R.string.select_you_want_job));
        view.findViewById(R.id.tv_next).setVisibility(View.GONE);
        view.findViewById(R.id.img_colose).setVisibility(View.GONE);
        TagFlowLayout flowLayout = (TagFlowLayout) view.findViewById(R.id.flow_layout);
        flowLayout.setMode(0);
        // 修改简历可选3个，其余只选一个岗位
        flowLayout.setMaxSelection(mChangeUserResume == null ? 1 : 3);
        // Copied into a new ArrayList, unlike the fixed-size list that Arrays.asList returns.
        List<String> jobs = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.jobsexp)));
        StringTagAdapter adapter = new StringTagAdapter(_mActivity, jobs, mSelectList);
        flowLayout.setAdapter(adapter);
        // Seeded from the preselection, so saving without touching any tag posts the earlier
        // choice.
        mLabes = join(mSelectList);
        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItem) {
                // Rebuilt on each selection change; for example, picking two jobs A and B gives
                // "A,B".
                mLabes = join(selectedItem);
            }
        });
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        view.findViewById(R.id.img_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Example: clearing all tags leaves mLabes as "" and shows the prompt instead of
                // posting.
                if (mLabes.isEmpty()) {
                    ToastUtil(Res.getString(R.string.plese_select_next));
                    return;
                }
                // The same resume object is updated and posted, so subscribers receive the edited
                // instance.
                if (mChangeUserResume != null) {
                    mChangeUserResume.setUserJobs(mLabes);
                    EventBus.getDefault().post(mChangeUserResume);
                } else {
                    EventBus.getDefault().post(new JobData(mLabes));
                }
                // Closes after posting, whichever path ran.
                _mActivity.onBackPressed();
            }
        });
        return view;
    }

    /**
     * Joins with commas and no spaces; an empty list gives "" and a single item gives that item
     * alone.
     */
    private static String join(List<String> items) {
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                labels.append(",");
            }
            labels.append(items.get(i));
        }
        return labels.toString();
    }
}
