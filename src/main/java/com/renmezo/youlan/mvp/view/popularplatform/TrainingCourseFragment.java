/*
 * The training-course tab. onLazyInitView wires a horizontal list of course kinds, a vertical
 * course list inside a pull-to-refresh layout and a back-to-top button, then requests kinds and
 * labels and starts the first refresh. A refresh or a kind change loads page 1 for the current
 * mType. Load-more asks for mPage + 1, and mPage advances only when a page arrives. A RefreshUrl
 * event with REFRESH_COURSE restarts the refresh. onDestroyView unregisters from EventBus, cancels
 * both request tags and unbinds the views.
 */
package com.renmezo.youlan.mvp.view.popularplatform;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.renmezo.youlan.R;
import com.renmezo.youlan.mvp.base.fragmentation.BaseFragment;
import com.renmezo.youlan.mvp.data.RefreshUrl;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingCourseData;
import com.renmezo.youlan.mvp.model.enties.platform.TrainingCourseTypeData;
import com.renmezo.youlan.mvp.model.task.JoneBaseRequestTask;
import com.renmezo.youlan.mvp.task.Callback;
import com.renmezo.youlan.mvp.task.Code;
import com.renmezo.youlan.mvp.task.TaskHelper;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TrainingCourseAdapter;
import com.renmezo.youlan.mvp.view.popularplatform.adapter.TrainingCourseTypeAdapter;
import com.renmezo.youlan.util.CommonUtils;
import com.renmezo.youlan.util.MyVolley;
import com.renmezo.youlan.util.Res;
import com.renmezo.youlan.util.tagview.TagContainerLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能学堂的“培训课程”页：热门标签、课程分类，选中分类列出该分类的课程（下拉刷新、上拉加载），
 * 点课程进课程详情；右下角回到顶部。其他页面发 RefreshUrl 要求刷新时重新拉第一页。
 */
public class TrainingCourseFragment extends BaseFragment {

    /**
     * Response shape of the kind request: data fills the kind chips and labels fill the tag
     * container.
     */
    static class TypeResult {
        String status;
        String msg;
        List<TrainingCourseTypeData> data;
        List<String> labels;
    }

    /**
     * Response shape of one page of courses.
     */
    static class CourseResult {
        String status;
        String msg;
        List<TrainingCourseData> data;
    }

    private static final String TAG_TYPES = "trainingCourseTypes";
    private static final String TAG_COURSES = "trainingCourseList";
    /**
     * Sent with every course request. A page with fewer items than this is taken as the last one.
     */
    private static final int pageSize = 20;
    /** 要求本页刷新的 RefreshUrl 值 */
    public static final int REFRESH_COURSE = 3090001;

    @BindView(R.id.rv_type_list)
    RecyclerView mRvTypeList;
    @BindView(R.id.rv_course_list)
    RecyclerView mRvCourseList;
    @BindView(R.id.iv_home_top)
    ImageView mIvHomeTop;
    @BindView(R.id.ll_bottom_float_content)
    LinearLayout mLlBottomFloatContent;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.tagcontainerLayout)
    TagContainerLayout mTagcontainerLayout;

    private Unbinder unbinder;
    private TrainingCourseTypeAdapter mTypeAdapter;
    private TrainingCourseAdapter mCourseAdapter;
    /**
     * Stays empty until a kind is chosen, so the first load sends the type parameter with no
     * value.
     */
    private String mType = "";
    /**
     * The last page number that loaded successfully, counted from 1.
     */
    private int mPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training_course, container, false);
        // Bound here and released in onDestroyView, where unbind also sets the bound fields to
        // null.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mRvTypeList.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        mTypeAdapter = new TrainingCourseTypeAdapter(mRvTypeList);
        mRvTypeList.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                chooseType(position);
            }
        });
        mTypeAdapter.setOnItemChildClickListener((parent, childView, position) -> chooseType(position)); // the chip itself
        final LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false);
        mRvCourseList.setLayoutManager(layoutManager);
        mCourseAdapter = new TrainingCourseAdapter(mRvCourseList);
        mRvCourseList.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (!CommonUtils.isFastDoubleClick()) {
                    start(TrainingDetailFragment.newInstance());
                }
            }
        });
        mRvCourseList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The button shows once the first visible row index is above 5. For example, row 6
                // shows it and row 5 hides it.
                mIvHomeTop.setVisibility(layoutManager.findFirstVisibleItemPosition() > 5 ? View.VISIBLE : View.GONE);
            }
        });
        mRefreshLayout.setTargetView(mRvCourseList);
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always asks for page 1, whatever mPage currently is.
                requestCourses(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after pages 1 and 2 have loaded, mPage is 2 and load-more asks for
                // page 3.
                requestCourses(mPage + 1);
            }
        });
        // Kinds and the first course page load independently, and that first page uses the
        // still-empty mType.
        requestTypes();
        mRefreshLayout.startRefresh();
    }

    /** Marks the chosen kind's chip and lists that kind's courses. */
    private void chooseType(int position) {
        // Every item's flag is rewritten, true only at position, so exactly one kind ends up
        // selected.
        for (int i = 0; i < mTypeAdapter.getItemCount(); i++) mTypeAdapter.getItem(i).setSelect(i == position);
        mTypeAdapter.notifyDataSetChanged();
        // mType is set before startRefresh, so the refresh request carries the newly chosen kind.
        mType = mTypeAdapter.getItem(position).getType();
        mRefreshLayout.startRefresh();
    }

    private void requestTypes() {
        TaskHelper<TypeResult, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, Uri.parse("https://training.example/api/v1/edu/courseTypeList").buildUpon(),
                TAG_TYPES, 0, TypeResult.class));
        task.setCallback(new Callback<TypeResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, TypeResult result, String s) {
                // A failed kind request leaves the chips and tags as they were, without any
                // message.
                if (mTypeAdapter == null || code != Code.SUCESS || result == null) {
                    return;
                }
                if (result.data != null) {
                    mTypeAdapter.setData(result.data);
                }
                if (result.labels != null) {
                    mTagcontainerLayout.setTags(result.labels);
                }
            }
        });
        task.execute();
    }

    private void requestCourses(final int page) {
        Uri.Builder builder = Uri.parse("https://training.example/api/v1/edu/courseList").buildUpon();
        builder.appendQueryParameter("type", mType);
        builder.appendQueryParameter("pageNo", String.valueOf(page));
        builder.appendQueryParameter("pageSize", String.valueOf(pageSize));
        TaskHelper<CourseResult, String> task = new TaskHelper<>();
        task.setTask(new JoneBaseRequestTask<>(_mActivity, builder, TAG_COURSES, 0, CourseResult.class));
        task.setCallback(new Callback<CourseResult, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
            }

            @Override
            public void onPostExecute(Code code, Exception e, CourseResult result, String s) {
                // Bound fields are null after unbind in onDestroyView, so a late response does
                // nothing.
                if (mRefreshLayout == null) {
                    return;
                }
                // Both animations stop whatever the outcome, because one callback serves both
                // refresh and load-more.
                mRefreshLayout.finishRefreshing();
                mRefreshLayout.finishLoadmore();
                // On failure mPage is left unchanged, so the next load-more retries the same page.
                if (code != Code.SUCESS) {
                    ToastUtil(Res.getString(R.string.nrtwork_erro));
                    return;
                }
                // A missing body or missing data list counts as an empty page.
                List<TrainingCourseData> data = result == null || result.data == null ? new ArrayList<TrainingCourseData>() : result.data;
                mPage = page;
                // Page 1 replaces the whole list, and any later page is appended.
                if (page == 1) {
                    mCourseAdapter.setData(data);
                } else {
                    mCourseAdapter.addMoreData(data);
                }
                // For example, 20 items keep load-more on and 7 items turn it off. An exactly full
                // last page leaves it on until the next request returns fewer items.
                mRefreshLayout.setEnableLoadmore(data.size() >= pageSize);
            }
        });
        task.execute();
    }

    @OnClick(R.id.iv_home_top)
    public void onViewClicked(View view) {
        mRvCourseList.scrollToPosition(0);
    }

    @Subscribe
    public void refreshData(RefreshUrl refreshUrl) {
        // Other RefreshUrl values are ignored, and so are events that arrive while the views are
        // unbound.
        if (refreshUrl.getmValue() == REFRESH_COURSE && mRefreshLayout != null) {
            mRefreshLayout.startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MyVolley.cancleQueue(TAG_TYPES);
        MyVolley.cancleQueue(TAG_COURSES);
        // Runs last, after the requests are cancelled, and nulls the views that the callbacks
        // check.
        unbinder.unbind();
    }
}
