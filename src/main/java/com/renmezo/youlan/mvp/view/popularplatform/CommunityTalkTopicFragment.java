/*
 * Lists topic circles for the category chosen in a horizontal row of category chips, on top of
 * PlatformListFragment. initHead builds the chips and the create button, then fetches the
 * categories; when they arrive, the first is selected and the list reloads. appendParams reads the
 * selected index on each list request to send the category id, so mSelectType and mTypeAdapter
 * decide what every load returns. Creating a circle is gated by a login/bind check that resumes in
 * refreshData.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.CircleCategoryData;
import com.renmezo.youlan.mvp.model.enties.platform.TopicCircleTypesList;
import com.renmezo.youlan.mvp.model.enties.platform.TopicListData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TopicListAdapter;
import com.renmezo.youlan.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.renmezo.youlan.util.IsLoginAndBindPhone;
import com.renmezo.youlan.util.MyVolley;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * 聊话题：上面一排话题分类，选中一个列出该分类的话题圈；右上角创建话题圈（要登录并绑定手机，
 * 登录回来由 refreshData 接着打开创建页）。
 */
public class CommunityTalkTopicFragment extends PlatformListFragment<TopicListData> {

    /**
     * The tag lets onDestroyView cancel the category request.
     */
    private static final String TAG_TYPES = "getCommunityTalkTopicTypes";
    /**
     * Login/bind codes for the create button; RefreshUrl events carrying other values are ignored.
     */
    private static final int mToLoginCreate = 3040001;
    private static final int mToBindCreate = 3040002;

    /**
     * A concrete subclass fixes the generic element type, so getResultClass can hand a plain Class
     * object to the list parsing.
     */
    static class Result extends ListResult<TopicListData> {
    }

    private JoneBaseAdapter<CircleCategoryData> mTypeAdapter;
    /**
     * Index of the highlighted chip in mTypeAdapter. It is 0 by default and reset to 0 whenever
     * new categories arrive.
     */
    private int mSelectType = 0;

    public static CommunityTalkTopicFragment newInstance() {
        return new CommunityTalkTopicFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the views first; registration is undone in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.community_talk_topic_title);
    }

    @Override
    protected void initHead(FrameLayout head) {
        // With attachToRoot true, inflate returns head itself, so the lookups below search the
        // whole head.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.head_community_talk_topic, head, true);
        view.findViewById(R.id.tv_create_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsLoginAndBindPhone.isLoginOrBind(true, _mActivity, mToLoginCreate, mToBindCreate)) {
                    start(PublishCircleFragment.newInstance());
                }
            }
        });
        RecyclerView rvType = view.findViewById(R.id.rv_circle_type);
        rvType.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mTypeAdapter = new JoneBaseAdapter<CircleCategoryData>(rvType, R.layout.item_community_talk_topic_type) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, CircleCategoryData model) {
                TextView tv = helper.getTextView(R.id.tv_circle_type);
                // The selected chip swaps colors: white text on the accent color, against accent
                // text on white for the others.
                boolean select = position == mSelectType;
                tv.setTextColor(ContextCompat.getColor(_mActivity, select ? R.color.white : R.color.color_26c4b6));
                tv.setBackgroundColor(ContextCompat.getColor(_mActivity, select ? R.color.color_26c4b6 : R.color.white));
                tv.setText(model.getName());
            }
        };
        rvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Tapping the chip that is already selected does not reload.
                if (position == mSelectType) {
                    return;
                }
                mSelectType = position;
                // The whole row is redrawn to move the highlight before the list reloads with the
                // new category.
                mTypeAdapter.notifyDataSetChanged();
                reload();
            }
        });
        // Categories are requested as soon as the head is built, so they load in parallel with the
        // base list's own first load.
        requestTypes();
    }

    /** 分类取回来后按第一个分类重新拉话题圈 */
    private void requestTypes() {
        TaskHelper<TopicCircleTypesList, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, Uri.parse("https://life-api.uat.example/api/platform/v1/queryCategoryList").buildUpon(),
                TAG_TYPES, 0, TopicCircleTypesList.class));
        task.setCallback(new Callback<TopicCircleTypesList, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TopicCircleTypesList list, String s) {
                // A failed or empty response leaves the chips and list as they are.
                if (mTypeAdapter == null || code != Code.SUCESS || list == null || list.getResponseKey() == null) {
                    return;
                }
                List<CircleCategoryData> types = list.getResponseKey();
                // The index goes back to 0 because the new list may be shorter than the old
                // selection.
                mSelectType = 0;
                mTypeAdapter.setData(types);
                // With no categories, nothing is reloaded.
                if (!types.isEmpty()) {
                    reload();
                }
            }
        });
        task.execute();
    }

    /** 在社区首页里作标签页时没有自己的标题栏 */
    @Override
    protected boolean hasTitleBar() {
        // It returns true only when the fragment has no parent fragment, i.e. when it is not
        // nested inside another fragment.
        return getParentFragment() == null;
    }

    @Override
    protected BGARecyclerViewAdapter<TopicListData> createAdapter(RecyclerView recyclerView) {
        return new TopicListAdapter(recyclerView);
    }

    @Override
    protected String getListUrl() {
        return "https://life-api.uat.example/api/platform/v1/queryCircleList";
    }

    @Override
    protected void appendParams(Uri.Builder builder) {
        // Before categories load, the count is 0 and 0 <= 0, so an empty circle_type is sent. Once
        // three categories are loaded with mSelectType 1, the second category's id is sent.
        String type = mTypeAdapter == null || mTypeAdapter.getItemCount() <= mSelectType ? "" : mTypeAdapter.getItem(mSelectType).getId();
        builder.appendQueryParameter("circle_type", type);
    }

    @Override
    protected Class<Result> getResultClass() {
        return Result.class;
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Only the create codes act, opening the publish page the button would have opened.
        switch (refreshUrl.getmValue()) {
            case mToLoginCreate:
            case mToBindCreate:
                start(PublishCircleFragment.newInstance());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Cancels the category request by its tag after unregistering from EventBus.
        MyVolley.cancleQueue(TAG_TYPES);
    }
}
